/*
 * Binds the adapter's instagrambtn click for ButterKnife: inject looks up the required view in the
 * given source and attaches a debounced listener that forwards each click to the adapter's
 * clickinstagrambtn, while reset leaves everything as it is.
 */
package com.landanix.android.Adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.landanix.android.R;

public class MorePhotoAdapter$$ViewInjector implements ButterKnife.Injector<MorePhotoAdapter> {
    @Override
    public void inject(final ButterKnife.Finder finder, final MorePhotoAdapter target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.instagrambtn, "method 'clickinstagrambtn'");
        view.setOnClickListener(new InstagramClickListener(this, target));
    }

    @Override
    public void reset(MorePhotoAdapter target) {
    }

    /**
     * DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so doClick
     * only sees accepted taps.
     */
    static class InstagramClickListener extends DebouncingOnClickListener {
        @Override
        public void doClick(View view) {
           adapter.clickinstagrambtn(view);

        }


        InstagramClickListener(MorePhotoAdapter$$ViewInjector finder, MorePhotoAdapter target) {
            this.outer = finder;
            this.adapter = target;
        }

        final MorePhotoAdapter$$ViewInjector outer;
        final MorePhotoAdapter adapter;
    }
}
