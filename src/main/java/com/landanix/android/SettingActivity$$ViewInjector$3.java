package com.landanix.android;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced listener for the rate button. Rapid repeat taps don't launch the store view twice.
 */
class SettingActivity$$ViewInjector$3 extends DebouncingOnClickListener {
    final SettingActivity$$ViewInjector injector;
    final SettingActivity activity;

    SettingActivity$$ViewInjector$3(SettingActivity$$ViewInjector injector, SettingActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.rateApp();
    }
}
