package com.landanix.android;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced listener for the share button. Rapid repeat taps don't open the share chooser twice.
 */
class SettingActivity$$ViewInjector$4 extends DebouncingOnClickListener {
    final SettingActivity$$ViewInjector injector;
    final SettingActivity activity;

    SettingActivity$$ViewInjector$4(SettingActivity$$ViewInjector injector, SettingActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.shareAppbtn();
    }
}
