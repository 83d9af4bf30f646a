package com.landanix.android;

import android.view.View;

import butterknife.ButterKnife;

import com.landanix.android.AppUtils.TouchImageView;

/**
 * Binds zoomview; findRequiredView fails if it is missing, and reset clears only this field.
 */
public class PhotoZoomActivity$$ViewInjector implements ButterKnife.Injector<PhotoZoomActivity> {
    @Override
    public void inject(ButterKnife.Finder finder, PhotoZoomActivity target, Object source) {
        target.zoomview = (TouchImageView) finder.castView((View) finder.findRequiredView(source, R.id.zoomview, "field 'zoomview'"), R.id.zoomview, "field 'zoomview'");
    }

    @Override
    public void reset(PhotoZoomActivity target) {
        target.zoomview = null;
    }
}
