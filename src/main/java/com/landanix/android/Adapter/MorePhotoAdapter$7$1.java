package com.landanix.android.Adapter;

import android.content.Intent;
import android.graphics.Bitmap;

import com.landanix.android.App;
import com.landanix.android.AppUtils.BitMapLoader;
import com.landanix.android.PhotoZoomActivity;

/**
 * The bitmap reaches PhotoZoomActivity through the static App.defaultBitmap, not through the
 * Intent. The activity is started with FROM set to MAIN.
 */
class MorePhotoAdapter$7$1 implements BitMapLoader {
    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        App.defaultBitmap = bitmap;
        Intent i = new Intent(zoomListener.adapter.activity, PhotoZoomActivity.class);
        i.putExtra("FROM", "MAIN");
        zoomListener.adapter.activity.startActivity(i);
    }

    @Override
    public void onError(String s) {

    }

    MorePhotoAdapter$7$1(MorePhotoAdapter$7 outer) {
        this.zoomListener = outer;
    }

    final MorePhotoAdapter$7 zoomListener;

}
