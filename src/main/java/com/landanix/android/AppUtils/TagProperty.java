/*
 * Bundles what a share click handler needs: the row's holder, its post item and an action code,
 * all fixed at construction.
 */
package com.landanix.android.AppUtils;

import android.support.v7.widget.RecyclerView;

import com.landanix.android.Database.ModelFileList;

/**
 * Tag of a row's share button: its holder, its item and the share action (1 to 4).
 */
public class TagProperty {
    /**
     * The holder can be rebound to another position after recycling, so readers should check its
     * current position before using it.
     */
    RecyclerView.ViewHolder viewHolder;
    ModelFileList item;
    int action;

    public TagProperty(RecyclerView.ViewHolder viewHolder, ModelFileList item, int action) {
        this.viewHolder = viewHolder;
        this.item = item;
        this.action = action;
    }

    public RecyclerView.ViewHolder getViewHolder() {
        return viewHolder;
    }

    public ModelFileList getItem() {
        return item;
    }

    public int getAction() {
        return action;
    }
}
