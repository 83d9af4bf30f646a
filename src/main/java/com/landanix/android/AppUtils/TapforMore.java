/*
 * Carries the row holder, the single image URL and a target code from a click to its handler; the
 * constructor is the only writer.
 */
package com.landanix.android.AppUtils;

import android.support.v7.widget.RecyclerView;

/**
 * A tapped share button of a photoset row: its holder, its image URL and the share target (1 to 4).
 */
public class TapforMore {
    RecyclerView.ViewHolder holder;
    /**
     * The address of this one photo, not of the post.
     */
    String url;
    int shareTarget;

    public TapforMore(RecyclerView.ViewHolder holder, String url, int shareTarget) {
        this.holder = holder;
        this.url = url;
        this.shareTarget = shareTarget;
    }

    public RecyclerView.ViewHolder getHolder() {
        return holder;
    }

    public String getUrl() {
        return url;
    }

    public int getShareTarget() {
        return shareTarget;
    }
}
