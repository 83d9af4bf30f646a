package com.landanix.android;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced listener for the recent-downloads button. Rapid repeat taps don't open that screen
 * twice.
 */
class SettingActivity$$ViewInjector$5 extends DebouncingOnClickListener {
    final SettingActivity$$ViewInjector injector;
    final SettingActivity activity;

    SettingActivity$$ViewInjector$5(SettingActivity$$ViewInjector injector, SettingActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.recentDownload();
    }
}
