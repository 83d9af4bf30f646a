/*
 * ButterKnife injector for MainActivity, run by ButterKnife.inject in onCreate. It binds
 * recyclerView and the empty-list layout to their fields. It also attaches debounced click
 * listeners that forward taps on menu, textGuide and VideoGuide to ClickMenu, ClicktextGuide and
 * ClickVideoGuide. findRequiredView fails when an id is missing from the layout, so the layout
 * must define all five ids.
 */
package com.landanix.android;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MainActivity$$ViewInjector
        implements ButterKnife.Injector<MainActivity> {
    public void inject(ButterKnife.Finder finder, MainActivity target, Object source) {
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        target.defaultviewempltylist = finder.castView(finder.findRequiredView(source, R.id.defaultviewempltylist, "field 'defaultviewempltylist'"), R.id.defaultviewempltylist, "field 'defaultviewempltylist'");
        ((View) finder.findRequiredView(source, R.id.menu, "method 'ClickMenu'")).setOnClickListener(new MenuClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.textGuide, "method 'ClicktextGuide'")).setOnClickListener(new TextGuideClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.VideoGuide, "method 'ClickVideoGuide'")).setOnClickListener(new VideoGuideClickListener(this, target));
    }

    /**
     * Nulls only the two bound fields; the click listeners stay attached to their views.
     */
    public void reset(MainActivity target) {
        target.recyclerView = null;
        target.defaultviewempltylist = null;
    }

    /**
     * Each listener keeps the injector and the target activity, and doClick forwards one debounced
     * tap to one activity method.
     */
    static class MenuClickListener extends DebouncingOnClickListener {
        final MainActivity$$ViewInjector injector;
        final MainActivity target;

        MenuClickListener(MainActivity$$ViewInjector injector, MainActivity mainActivity) {
            this.injector = injector;
            target = mainActivity;
        }

        @Override
        public void doClick(View view) {
            target.ClickMenu();
        }
    }

    static class TextGuideClickListener extends DebouncingOnClickListener {
        final MainActivity$$ViewInjector injector;
        final MainActivity target;

        TextGuideClickListener(MainActivity$$ViewInjector injector, MainActivity mainActivity) {
            this.injector = injector;
            target = mainActivity;
        }

        @Override
        public void doClick(View view) {
            target.ClicktextGuide();
        }
    }

    static class VideoGuideClickListener extends DebouncingOnClickListener {
        final MainActivity$$ViewInjector injector;
        final MainActivity target;

        VideoGuideClickListener(MainActivity$$ViewInjector injector, MainActivity mainActivity) {
            this.injector = injector;
            target = mainActivity;
        }

        @Override
        public void doClick(View view) {
            target.ClickVideoGuide();
        }
    }
}
