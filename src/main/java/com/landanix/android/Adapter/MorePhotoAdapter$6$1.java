package com.landanix.android.Adapter;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.Toast;

import com.landanix.android.AppUtils.BitMapLoader;

/**
 * Download callback: writes the loaded bitmap under DOWNLOAD_FOLDER with the name from
 * buildFileName(url), then toasts whether it was saved.
 */
class MorePhotoAdapter$6$1 implements BitMapLoader {
    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        Log.v("message", "file notn exist so  download");
        // saveBitmap returns null when nothing was written.
        if (downloadListener.adapter.saveBitmap(bitmap, downloadListener.url) != null)
            Toast.makeText(downloadListener.adapter.activity, "File Saved ", Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(downloadListener.adapter.activity, " error come ", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(String s) {
        // On a failed load only the toast is shown and no file is written.
        Toast.makeText(downloadListener.adapter.activity, " error come ", Toast.LENGTH_SHORT).show();
    }

    MorePhotoAdapter$6$1(MorePhotoAdapter$6 outer) {
        this.downloadListener = outer;
    }

    final MorePhotoAdapter$6 downloadListener;

}
