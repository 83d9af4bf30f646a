package com.landanix.android.Adapter;

import android.view.View;

import com.landanix.android.AppUtils.TapforMore;

/**
 * Google+ button: target 2 makes shareByTarget call shareToGooglePlus after the bitmap is loaded
 * and saved.
 */
class MorePhotoAdapter$3 implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        adapter.loadTappedPhoto(new TapforMore(photo,url,2));
    }

    MorePhotoAdapter$3(MorePhotoAdapter adapter, MorePhotoAdapter$ViewholderPhoto viewholderPhoto, String rowId) {
        this.adapter = adapter;
        this.photo = viewholderPhoto;
        this.url = rowId;
    }

    final MorePhotoAdapter adapter;
    final MorePhotoAdapter$ViewholderPhoto photo;
    final String url;
}
