package com.landanix.android.Adapter;

import android.view.View;

import com.landanix.android.AppUtils.TapforMore;

/**
 * Instagram button: target 3 makes shareByTarget call shareToInstagram, and $8 always passes
 * isTimeLine false.
 */
class MorePhotoAdapter$4 implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        adapter.loadTappedPhoto(new TapforMore(photo,url,3));
    }

    MorePhotoAdapter$4(MorePhotoAdapter adapter, MorePhotoAdapter$ViewholderPhoto viewholderPhoto, String rowId) {
        this.adapter = adapter;
        this.photo = viewholderPhoto;
        this.url = rowId;
    }

    final MorePhotoAdapter adapter;
    final MorePhotoAdapter$ViewholderPhoto photo;
    final String url;
}
