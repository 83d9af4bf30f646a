package com.landanix.android.Adapter;

import android.view.View;

import com.landanix.android.AppUtils.TapforMore;

/**
 * Facebook button: target 1 makes shareByTarget call shareToFacebook after the bitmap is loaded
 * and saved.
 */
class MorePhotoAdapter$2 implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        adapter.loadTappedPhoto(new TapforMore(photo,url,1));
    }

    MorePhotoAdapter$2(MorePhotoAdapter adapter, MorePhotoAdapter$ViewholderPhoto viewholderPhoto, String rowId) {
        this.adapter = adapter;
        this.photo = viewholderPhoto;
        this.url = rowId;
    }

    final MorePhotoAdapter adapter;
    final MorePhotoAdapter$ViewholderPhoto photo;
    final String url;
}
