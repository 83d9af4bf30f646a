/*
 * Binds PhotoZoomActivity's zoomview field to the R.id.zoomview view on inject and clears it on
 * reset; inject needs the layout already set.
 */
package com.landanix.android;

import butterknife.ButterKnife;

public class PhotoZoomActivity$$ViewInjector implements ButterKnife.Injector<PhotoZoomActivity> {
    @Override
    public void inject(ButterKnife.Finder finder, PhotoZoomActivity target, Object source) {
        target.zoomview = finder.castView(finder.findRequiredView(source, R.id.zoomview, "field 'zoomview'"), R.id.zoomview, "field 'zoomview'");
    }

    @Override
    public void reset(PhotoZoomActivity target) {
        target.zoomview = null;
    }
}
