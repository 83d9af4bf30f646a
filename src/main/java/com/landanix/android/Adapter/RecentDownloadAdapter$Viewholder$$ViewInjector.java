/*
 * Binds the six views of a RecentDownloadAdapter.Viewholder row by id and wires their clicks.
 * profile_image and file_name both call PlayVideo, downDElete calls deleteFile, and time, size and
 * rowClick are only stored. inject has to run before any holder field is used, which the
 * Viewholder constructor does through ButterKnife.inject. reset drops the stored view references.
 */
package com.landanix.android.Adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.landanix.android.R;

public class RecentDownloadAdapter$Viewholder$$ViewInjector implements ButterKnife.Injector<RecentDownloadAdapter.Viewholder> {

    @Override
    public void inject(final ButterKnife.Finder finder, final RecentDownloadAdapter.Viewholder viewholder, Object source) {
        View view;
        // findRequiredView fails when the id is missing from the row layout; the description
        // string names the field and method bound to that id, so the failure says which binding
        // broke.
        view = finder.findRequiredView(source, R.id.profile_image, "field 'profile_image' and method 'PlayVideo'");
        viewholder.profile_image = finder.castView(view, R.id.profile_image, "field 'profile_image'");
        // DebouncingOnClickListener ignores a click that arrives too soon after the previous one,
        // so a double tap does not start two activities. PlayVideo reads the view's tag, which
        // bindViewHolder sets.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                viewholder.PlayVideo(view);
            }
        });

        view = finder.findRequiredView(source, R.id.downDElete, "field 'downDElete' and method 'deleteFile'");
        viewholder.downDElete = finder.castView(view, R.id.downDElete, "field 'downDElete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                viewholder.deleteFile(view);
            }
        });

        view = finder.findRequiredView(source, R.id.file_name, "field 'file_name' and method 'PlayVideo'");
        viewholder.file_name = finder.castView(view, R.id.file_name, "field 'file_name'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                viewholder.PlayVideo(view);
            }
        });

        // time, size and rowClick get no click binding here; any rowClick listener is set in
        // bindViewHolder.
        view = finder.findRequiredView(source, R.id.time, "field 'time'");
        viewholder.time = finder.castView(view, R.id.time, "field 'time'");

        view = finder.findRequiredView(source, R.id.size, "field 'size'");
        viewholder.size = finder.castView(view, R.id.size, "field 'size'");

        view = finder.findRequiredView(source, R.id.rowClick, "field 'rowClick'");
        viewholder.rowClick = finder.castView(view, R.id.rowClick, "field 'rowClick'");

    }

    @Override
    public void reset(RecentDownloadAdapter.Viewholder target) {
        // Only the holder's references are cleared; listeners already set on the views stay
        // attached.
        target.profile_image = null;
        target.downDElete = null;
        target.file_name = null;
        target.time = null;
        target.size = null;
        target.rowClick = null;
    }
}
