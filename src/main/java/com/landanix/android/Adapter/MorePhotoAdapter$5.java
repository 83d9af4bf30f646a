package com.landanix.android.Adapter;

import android.view.View;

import com.landanix.android.AppUtils.TapforMore;

/**
 * WhatsApp button: target 4 makes shareByTarget call shareToWhatsApp after the bitmap is loaded
 * and saved.
 */
class MorePhotoAdapter$5 implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        adapter.loadTappedPhoto(new TapforMore(photo,url,4));
    }

    MorePhotoAdapter$5(MorePhotoAdapter adapter, MorePhotoAdapter$ViewholderPhoto viewholderPhoto, String rowId) {
        this.adapter = adapter;
        this.photo = viewholderPhoto;
        this.url = rowId;
    }

    final MorePhotoAdapter adapter;
    final MorePhotoAdapter$ViewholderPhoto photo;
    final String url;
}
