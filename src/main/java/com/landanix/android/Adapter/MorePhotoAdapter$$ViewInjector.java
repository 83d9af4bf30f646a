package com.landanix.android.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.landanix.android.R;

/**
 * Finds instagrambtn in source and attaches the forwarding listener; findRequiredView fails if
 * that view is absent.
 */
public class MorePhotoAdapter$$ViewInjector implements ButterKnife.Injector<MorePhotoAdapter> {
    @Override
    public void inject(final ButterKnife.Finder finder, final MorePhotoAdapter target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.instagrambtn, "method 'clickinstagrambtn'");
        view.setOnClickListener(new MorePhotoAdapter$$ViewInjector$1(this, target));
    }

    @Override
    public void reset(MorePhotoAdapter target) {
    }
}
