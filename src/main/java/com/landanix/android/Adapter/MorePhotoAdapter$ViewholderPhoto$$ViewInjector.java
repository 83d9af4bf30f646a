/*
 * Fills the eight view fields of a ViewholderPhoto from its row layout for ButterKnife, and reset
 * sets the same eight fields back to null so the holder drops its view references.
 */
package com.landanix.android.Adapter;

import butterknife.ButterKnife;

import com.landanix.android.R;

public class MorePhotoAdapter$ViewholderPhoto$$ViewInjector implements ButterKnife.Injector<MorePhotoAdapter.ViewholderPhoto> {
    @Override
    public void inject(ButterKnife.Finder finder, MorePhotoAdapter.ViewholderPhoto target, Object source) {
        // Each field is set by a lookup and then a cast: findRequiredView throws when the id is
        // absent from source, and castView throws when the view is not of the field's type, naming
        // the quoted field in the message. A layout missing any of these ids therefore fails the
        // whole inject.
        target.SimpleDraweeView_profile_image = finder.castView(finder.findRequiredView(source, R.id.profile_image, "field 'SimpleDraweeView_profile_image'"), R.id.profile_image, "field 'SimpleDraweeView_profile_image'");
        target.userName = finder.castView(finder.findRequiredView(source, R.id.user_name, "field 'userName'"), R.id.user_name, "field 'userName'");
        target.downloadBtn = finder.castView(finder.findRequiredView(source, R.id.download_btn, "field 'downloadBtn'"), R.id.download_btn, "field 'downloadBtn'");
        target.mSimpleDraweeView = finder.castView(finder.findRequiredView(source, R.id.insta_photo, "field 'mSimpleDraweeView'"), R.id.insta_photo, "field 'mSimpleDraweeView'");
        target.facebooksharebtn = finder.castView(finder.findRequiredView(source, R.id.facebooksharebtn, "field 'facebooksharebtn'"), R.id.facebooksharebtn, "field 'facebooksharebtn'");
        target.googleplusbtn = finder.castView(finder.findRequiredView(source, R.id.googleplusbtn, "field 'googleplusbtn'"), R.id.googleplusbtn, "field 'googleplusbtn'");
        target.instagrambtn = finder.castView(finder.findRequiredView(source, R.id.instagrambtn, "field 'instagrambtn'"), R.id.instagrambtn, "field 'instagrambtn'");
        target.whatupbtn = finder.castView(finder.findRequiredView(source, R.id.whatupbtn, "field 'whatupbtn'"), R.id.whatupbtn, "field 'whatupbtn'");
    }

    /**
     * Only the references are cleared; the views themselves are left untouched.
     */
    @Override
    public void reset(MorePhotoAdapter.ViewholderPhoto target) {
        target.SimpleDraweeView_profile_image = null;
        target.userName = null;
        target.downloadBtn = null;
        target.mSimpleDraweeView = null;
        target.facebooksharebtn = null;
        target.googleplusbtn = null;
        target.instagrambtn = null;
        target.whatupbtn = null;
    }
}
