package com.landanix.android;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Listener for the menu button. It forwards to ClickMenu, and debouncing drops a repeat click.
 */
class MainActivity$$ViewInjector$1 extends DebouncingOnClickListener {
    final   MainActivity$$ViewInjector injector;
    final MainActivity target;

    MainActivity$$ViewInjector$1(  MainActivity$$ViewInjector injector, MainActivity mainActivity) {
        this.injector = injector;
        target = mainActivity;
    }

    @Override
    public void doClick(View view) {
        target.ClickMenu();
    }
}
