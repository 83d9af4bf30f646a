package com.landanix.android.Adapter;

import android.graphics.Bitmap;
import android.net.Uri;

import com.landanix.android.AppUtils.BitMapLoader;
import com.landanix.android.AppUtils.TapforMore;

/**
 * Saves the bitmap, or reuses an existing file, and shares the resulting URI to the tapped target.
 * The URI is null if the save failed.
 */
class MorePhotoAdapter$8 implements BitMapLoader {
    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        Uri uri =adapter.saveBitmap(bitmap,url);

        adapter.shareByTarget(uri, false, more.getShareTarget());
    }

    @Override
    public void onError(String s) {

    }

    MorePhotoAdapter$8(MorePhotoAdapter adapter, String s, TapforMore tapforMore) {
        this.adapter = adapter;
        this.url = s;
        this.more = tapforMore;
    }

    final String url;
    final MorePhotoAdapter adapter;
    final TapforMore more;
}
