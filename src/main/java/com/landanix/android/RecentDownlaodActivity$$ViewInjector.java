/*
 * Binds RecentDownlaodActivity's views for ButterKnife. inject fills the RecyclerView and the
 * empty-list LinearLayout, and attaches a debounced listener that calls ClickBak. reset clears
 * both fields. inject must run after the layout is set, since a missing view id makes
 * findRequiredView throw.
 */
package com.landanix.android;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RecentDownlaodActivity$$ViewInjector implements ButterKnife.Injector<RecentDownlaodActivity> {
    @Override
    public void inject(ButterKnife.Finder finder, RecentDownlaodActivity target, Object source) {
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        target.defaultviewempltylist = finder.castView(finder.findRequiredView(source, R.id.defaultviewempltylist, "field 'defaultviewempltylist'"), R.id.defaultviewempltylist, "field 'defaultviewempltylist'");
        ((View) finder.findRequiredView(source, R.id.backbtn, "method 'ClickBak'")).setOnClickListener(new BackClickListener(this, target));
    }

    @Override
    public void reset(RecentDownlaodActivity target) {
        target.recyclerView = null;
        // Both fields are cleared, but the back button listener stays on its view.
        target.defaultviewempltylist = null;
    }

    /**
     * Debouncing drops a click arriving right after another; doClick forwards to ClickBak.
     */
    static class BackClickListener extends DebouncingOnClickListener {
        final RecentDownlaodActivity$$ViewInjector injector;
        final RecentDownlaodActivity target;

        BackClickListener(RecentDownlaodActivity$$ViewInjector injector, RecentDownlaodActivity target) {
            this.injector = injector;
            this.target = target;
        }

        @Override
        public void doClick(View view) {
            this.target.ClickBak();
        }
    }
}
