package com.landanix.android;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced listener for the back button. Rapid repeat taps are ignored, so finish is not
 * triggered twice.
 */
class SettingActivity$$ViewInjector$1 extends DebouncingOnClickListener {
    final SettingActivity$$ViewInjector injector;
    final SettingActivity activity;

    SettingActivity$$ViewInjector$1(SettingActivity$$ViewInjector injector, SettingActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.backbtn();
    }
}
