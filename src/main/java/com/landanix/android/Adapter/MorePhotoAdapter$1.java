package com.landanix.android.Adapter;

import android.view.View;

/**
 * A tap on the user name opens blogUrl, in Tumblr when it is installed.
 */
class MorePhotoAdapter$1 implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    adapter.openInTumblr(adapter.blogUrl);
    }

    MorePhotoAdapter$1(MorePhotoAdapter adapter) {
        this.adapter = adapter;
    }

    final MorePhotoAdapter adapter;
}
