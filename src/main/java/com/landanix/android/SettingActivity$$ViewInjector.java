/*
 * Binds the settings screen's five clickable views to SettingActivity's handler methods. inject
 * looks up each view by id through the finder and attaches a small listener object that holds the
 * target activity and forwards the click to one handler. Every listener extends ButterKnife's
 * debouncing listener, so all five share its debounce. reset does nothing because no view is
 * stored on the target, only listeners on the views themselves.
 */
package com.landanix.android;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SettingActivity$$ViewInjector implements ButterKnife.Injector<SettingActivity> {
    /**
     * The third argument of findRequiredView is the description ButterKnife puts in its error when
     * the id is not in the layout. A layout that drops any of these ids therefore fails here,
     * during the activity's onCreate, rather than when a button is tapped. Each listener keeps a
     * strong reference to the target activity for as long as its view holds it.
     */
    @Override
    public void inject(ButterKnife.Finder finder, SettingActivity target, Object source)
    {
        ((View) finder.findRequiredView(source, R.id.backbtn, "method 'backbtn'")).setOnClickListener(new BackClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.Duc_use, "method 'ClickUseGuide'")).setOnClickListener(new UseGuideClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.rate, "method 'rateApp'")).setOnClickListener(new RateClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.shareApp, "method 'shareAppbtn'")).setOnClickListener(new ShareAppClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.recentDownload, "method 'recentDownload'")).setOnClickListener(new RecentDownloadClickListener(this, target));
    }


    /**
     * Left empty because inject assigns no fields on target, so there is nothing to null out.
     */
    @Override
    public void reset(SettingActivity target)
    {
    }

    /**
     * Routes a click on the back button to backbtn, using the activity captured when inject ran.
     */
    static class BackClickListener extends DebouncingOnClickListener {
        final SettingActivity$$ViewInjector injector;
        final SettingActivity activity;

        BackClickListener(SettingActivity$$ViewInjector injector, SettingActivity activity) {
            this.injector = injector;
            this.activity = activity;
        }

        /**
         * The debouncing base class calls doClick instead of onClick, so a rapid repeat tap inside
         * the debounce window is dropped rather than running the handler twice.
         */
        @Override
        public void doClick(View view) {
            this.activity.backbtn();
        }
    }

    /**
     * Same pattern as BackClickListener, routing to ClickUseGuide.
     */
    static class UseGuideClickListener extends DebouncingOnClickListener {
        final SettingActivity$$ViewInjector injector;
        final SettingActivity activity;

        UseGuideClickListener(SettingActivity$$ViewInjector injector, SettingActivity activity) {
            this.injector = injector;
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            this.activity.ClickUseGuide();
        }
    }

    /**
     * Same pattern, routing to rateApp.
     */
    static class RateClickListener extends DebouncingOnClickListener {
        final SettingActivity$$ViewInjector injector;
        final SettingActivity activity;

        RateClickListener(SettingActivity$$ViewInjector injector, SettingActivity activity) {
            this.injector = injector;
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            this.activity.rateApp();
        }
    }

    /**
     * Same pattern, routing to shareAppbtn.
     */
    static class ShareAppClickListener extends DebouncingOnClickListener {
        final SettingActivity$$ViewInjector injector;
        final SettingActivity activity;

        ShareAppClickListener(SettingActivity$$ViewInjector injector, SettingActivity activity) {
            this.injector = injector;
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            this.activity.shareAppbtn();
        }
    }

    /**
     * Same pattern, routing to recentDownload.
     */
    static class RecentDownloadClickListener extends DebouncingOnClickListener {
        final SettingActivity$$ViewInjector injector;
        final SettingActivity activity;

        RecentDownloadClickListener(SettingActivity$$ViewInjector injector, SettingActivity activity) {
            this.injector = injector;
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            this.activity.recentDownload();
        }
    }
}
