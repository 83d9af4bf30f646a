package com.landanix.android;

import android.view.View;

import butterknife.ButterKnife;

public class SettingActivity$$ViewInjector implements ButterKnife.Injector {
    public void inject(ButterKnife.Finder finder, SettingActivity target, Object source)
    {
        // Each view id must exist in the layout. findRequiredView throws otherwise, and the quoted
        // text names the binding in that error.
        ((View) finder.findRequiredView(source, R.id.backbtn, "method \'backbtn\'")).setOnClickListener(new SettingActivity$$ViewInjector$1(this, target));
        ((View) finder.findRequiredView(source, R.id.Duc_use, "method \'ClickUseGuide\'")).setOnClickListener(new SettingActivity$$ViewInjector$2(this, target));
        ((View) finder.findRequiredView(source, R.id.rate, "method \'rateApp\'")).setOnClickListener(new SettingActivity$$ViewInjector$3(this, target));
        ((View) finder.findRequiredView(source, R.id.shareApp, "method \'shareAppbtn\'")).setOnClickListener(new SettingActivity$$ViewInjector$4(this, target));
        ((View) finder.findRequiredView(source, R.id.recentDownload, "method \'recentDownload\'")).setOnClickListener(new SettingActivity$$ViewInjector$5(this, target));
    }

    /**
     * The untyped entry point casts the target, so a target that is not a SettingActivity throws
     * ClassCastException.
     */
    @Override
    public void inject(ButterKnife.Finder finder, Object target, Object source)
    {
        this.inject(finder, ((SettingActivity) target), source);
    }

    /**
     * Left empty because only click listeners are bound here and there are no view fields to
     * clear.
     */
    public void reset(SettingActivity target)
    {
    }

    @Override
    public void reset(Object target)
    {
        this.reset(((SettingActivity) target));
    }
}
