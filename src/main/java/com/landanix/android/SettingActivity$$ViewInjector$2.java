package com.landanix.android;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced listener for the use-guide button. Rapid repeat taps don't open the guide screen
 * twice.
 */
class SettingActivity$$ViewInjector$2 extends DebouncingOnClickListener {
    final SettingActivity$$ViewInjector injector;
    final SettingActivity activity;

    SettingActivity$$ViewInjector$2(SettingActivity$$ViewInjector injector, SettingActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.ClickUseGuide();
    }
}
