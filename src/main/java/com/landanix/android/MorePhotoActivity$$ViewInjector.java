/*
 * Binds MorePhotoActivity's views for ButterKnife. inject finds the RecyclerView and attaches
 * debounced click listeners that call the activity's ClickMenu and backbtn, and reset clears the
 * injected field. inject must run after the activity's layout is set, because findRequiredView
 * throws when a view id is not present.
 */
package com.landanix.android;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MorePhotoActivity$$ViewInjector implements ButterKnife.Injector<MorePhotoActivity> {
    @Override
    public void inject(ButterKnife.Finder finder, MorePhotoActivity target, Object source) {
        // The view is cast to the field's declared type, and the quoted description appears in the
        // error raised if R.id.recyclerView is missing.
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        ((View) finder.findRequiredView(source, R.id.menu, "method 'ClickMenu'")).setOnClickListener(new MenuClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.backbtn, "method 'backbtn'")).setOnClickListener(new BackClickListener(this, target));
    }

    @Override
    public void reset(MorePhotoActivity target) {
        // Only the field is cleared here; the click listeners set in inject stay attached to their
        // views.
        target.recyclerView = null;
    }

    /**
     * DebouncingOnClickListener ignores a click that arrives too soon after another, so a double
     * tap opens the settings screen once. doClick forwards to ClickMenu.
     */
    static class MenuClickListener extends DebouncingOnClickListener {
        final MorePhotoActivity$$ViewInjector injector;
        final MorePhotoActivity target;

        MenuClickListener(MorePhotoActivity$$ViewInjector injector, MorePhotoActivity target) {
            this.injector = injector;
            this.target = target;
        }

        @Override
        public void doClick(View view) {
            this.target.ClickMenu();
        }
    }

    /**
     * Same debouncing as the menu listener; doClick forwards to backbtn.
     */
    static class BackClickListener extends DebouncingOnClickListener {
        final MorePhotoActivity$$ViewInjector injector;
        final MorePhotoActivity target;

        BackClickListener(MorePhotoActivity$$ViewInjector injector, MorePhotoActivity target) {
            this.injector = injector;
            this.target = target;
        }

        @Override
        public void doClick(View view) {
            this.target.backbtn();
        }
    }
}
