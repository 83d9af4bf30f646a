/*
 * Two-method callback: implementers handle either the frame bitmap or an error string.
 */
package com.landanix.android.AppUtils;

import android.graphics.Bitmap;

/**
 * Receives a video's first frame, or the reason it could not be read.
 */
public interface FrameInterface {
    void onFrameLoaded(Bitmap bitmap);

    void onError(String error);
}
