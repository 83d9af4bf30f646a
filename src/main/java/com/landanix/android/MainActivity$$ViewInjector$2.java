package com.landanix.android;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Listener for textGuide. It forwards to ClicktextGuide, and debouncing drops a repeat click.
 */
class MainActivity$$ViewInjector$2 extends DebouncingOnClickListener {
    final MainActivity$$ViewInjector injector;
    final MainActivity target;

    MainActivity$$ViewInjector$2(MainActivity$$ViewInjector injector, MainActivity mainActivity) {
        this.injector = injector;
        target = mainActivity;
    }

    @Override
    public void doClick(View view) {
        target.ClicktextGuide();
    }
}
