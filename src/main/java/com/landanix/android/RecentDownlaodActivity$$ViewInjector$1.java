package com.landanix.android;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced handler for the back view; it calls ClickBak, which finishes the activity.
 */
class RecentDownlaodActivity$$ViewInjector$1 extends DebouncingOnClickListener {
    final RecentDownlaodActivity$$ViewInjector injector;
    final RecentDownlaodActivity target;

    RecentDownlaodActivity$$ViewInjector$1(RecentDownlaodActivity$$ViewInjector injector, RecentDownlaodActivity target) {
        this.injector = injector;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.ClickBak();
    }
}
