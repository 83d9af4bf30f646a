package com.landanix.android;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

public class MainActivity$$ViewInjector
        implements ButterKnife.Injector<MainActivity> {
    /**
     * Runs from ButterKnife.inject(this) in onCreate. findRequiredView throws if recyclerView,
     * defaultviewempltylist, menu, textGuide or VideoGuide is missing from the layout. Each button
     * gets its own listener that calls the matching MainActivity method.
     */
    public void inject(ButterKnife.Finder finder, MainActivity target, Object source) {
        target.recyclerView = ((RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'"));
        target.defaultviewempltylist = ((LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.defaultviewempltylist, "field 'defaultviewempltylist'"), R.id.defaultviewempltylist, "field 'defaultviewempltylist'"));
        ((View) finder.findRequiredView(source, R.id.menu, "method 'ClickMenu'")).setOnClickListener(new MainActivity$$ViewInjector$1(this, target));
        ((View) finder.findRequiredView(source, R.id.textGuide, "method 'ClicktextGuide'")).setOnClickListener(new MainActivity$$ViewInjector$2(this, target));
        ((View) finder.findRequiredView(source, R.id.VideoGuide, "method 'ClickVideoGuide'")).setOnClickListener(new MainActivity$$ViewInjector$3(this, target));
    }

    /**
     * Clears only the two view fields; the click listeners stay attached.
     */
    public void reset(MainActivity target) {
        target.recyclerView = null;
        target.defaultviewempltylist = null;
    }
}
