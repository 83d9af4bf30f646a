package com.landanix.android.Adapter;

import android.view.View;

import com.landanix.android.AppUtils.BitMapFromFressco;

/**
 * Tapping the photo loads its bitmap through BitMapFromFressco, and $7$1 then opens the zoom
 * screen.
 */
class MorePhotoAdapter$7 implements View.OnClickListener {
    @Override
    public void onClick(View view) {


        BitMapFromFressco.loadBitmap(url,adapter.activity, photo.mSimpleDraweeView, new MorePhotoAdapter$7$1(this));

    }

    MorePhotoAdapter$7(MorePhotoAdapter adapter, String rowId, MorePhotoAdapter$ViewholderPhoto viewholderPhoto) {
        this.adapter = adapter;
        this.url = rowId;
        this.photo = viewholderPhoto;
    }

    final MorePhotoAdapter adapter;
    final String url;
    final MorePhotoAdapter$ViewholderPhoto photo;
}
