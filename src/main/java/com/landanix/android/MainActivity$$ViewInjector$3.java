package com.landanix.android;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Listener for VideoGuide. It forwards to ClickVideoGuide, and debouncing drops a repeat click.
 */
class MainActivity$$ViewInjector$3 extends DebouncingOnClickListener {
    final MainActivity$$ViewInjector injector;
    final MainActivity target;

    MainActivity$$ViewInjector$3(MainActivity$$ViewInjector injector, MainActivity mainActivity) {
        this.injector = injector;
        target = mainActivity;
    }

    @Override
    public void doClick(View view) {
        target.ClickVideoGuide();
    }
}
