package com.landanix.android;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MorePhotoActivity$$ViewInjector$2 extends DebouncingOnClickListener {
    final MorePhotoActivity$$ViewInjector injector;
    final MorePhotoActivity target;

    MorePhotoActivity$$ViewInjector$2(MorePhotoActivity$$ViewInjector injector, MorePhotoActivity target) {
        this.injector = injector;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.backbtn();
    }
}
