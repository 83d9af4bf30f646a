/*
 * Callback for loadBitmap: a copied bitmap on success, a message on failure.
 */
package com.landanix.android.AppUtils;

import android.graphics.Bitmap;

/**
 * Receives the bitmap that BitMapFromFressco fetched, or the failure's message.
 */
public interface BitMapLoader {
    void onBitmapLoaded(Bitmap bitmap);

    void onError(String error);
}
