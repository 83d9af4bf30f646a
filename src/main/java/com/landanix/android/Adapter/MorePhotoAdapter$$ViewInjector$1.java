package com.landanix.android.Adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced listener that forwards instagrambtn clicks to the adapter's clickinstagrambtn.
 */
class MorePhotoAdapter$$ViewInjector$1 extends DebouncingOnClickListener {
    @Override
    public void doClick(View view) {
       adapter.clickinstagrambtn(view);

    }


    MorePhotoAdapter$$ViewInjector$1(MorePhotoAdapter$$ViewInjector finder, MorePhotoAdapter target) {
        this.outer = finder;
        this.adapter = target;
    }

    final MorePhotoAdapter$$ViewInjector outer;
    final MorePhotoAdapter adapter;
}
