/*
 * Fills the twelve view fields of a MainAdapter.Viewholder from the row passed as source, and
 * wires its click handlers. inject looks up each view by id, casts it to the field's type and
 * stores it. The four share buttons are routed to click_SHARE and the delete button to DeleteRow.
 * reset sets the same twelve fields back to null. The Viewholder constructor's ButterKnife.inject
 * call is what reaches inject, so the fields are set before any bind uses them.
 */
package com.landanix.android.Adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.landanix.android.R;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("unchecked")
public class MainAdapter$Viewholder$$ViewInjector<T extends MainAdapter.Viewholder> implements Injector<T> {
  /**
   * findRequiredView throws when the id is absent from the row, and the quoted description names
   * the field in that error. castView then casts to the field's declared type and fails if the
   * layout uses an incompatible view class.
   */
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.profile_image, "field 'SimpleDraweeView_profile_image'");
    target.SimpleDraweeView_profile_image = finder.castView(view, R.id.profile_image, "field 'SimpleDraweeView_profile_image'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.download_btn, "field 'downloadBtn'");
    target.downloadBtn = finder.castView(view, R.id.download_btn, "field 'downloadBtn'");
    view = finder.findRequiredView(source, R.id.insta_photo, "field 'mSimpleDraweeView'");
    target.mSimpleDraweeView = finder.castView(view, R.id.insta_photo, "field 'mSimpleDraweeView'");
    view = finder.findRequiredView(source, R.id.video_play_icon, "field 'videoPlayIcon'");
    target.videoPlayIcon = finder.castView(view, R.id.video_play_icon, "field 'videoPlayIcon'");
    view = finder.findRequiredView(source, R.id.number_progress_bar, "field 'number_progress_bar'");
    target.number_progress_bar = finder.castView(view, R.id.number_progress_bar, "field 'number_progress_bar'");
    view = finder.findRequiredView(source, R.id.facebooksharebtn, "field 'facebooksharebtn' and method 'click_SHARE'");
    target.facebooksharebtn = finder.castView(view, R.id.facebooksharebtn, "field 'facebooksharebtn'");
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap runs click_SHARE once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // All four share buttons call the same click_SHARE. The TagProperty that bind puts on the
        // clicked view decides which action runs.
        target.click_SHARE(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.googleplusbtn, "field 'googleplusbtn' and method 'click_SHARE'");
    target.googleplusbtn = finder.castView(view, R.id.googleplusbtn, "field 'googleplusbtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click_SHARE(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.instagrambtn, "field 'instagrambtn' and method 'click_SHARE'");
    target.instagrambtn = finder.castView(view, R.id.instagrambtn, "field 'instagrambtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click_SHARE(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.whatupbtn, "field 'whatupbtn' and method 'click_SHARE'");
    target.whatupbtn = finder.castView(view, R.id.whatupbtn, "field 'whatupbtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click_SHARE(p0);
      }
    });
    // DeleteRow reads the ModelFileList tag that bind puts on this view.
    view = finder.findRequiredView(source, R.id.delete, "field 'deleteBTN' and method 'DeleteRow'");
    target.deleteBTN = finder.castView(view, R.id.delete, "field 'deleteBTN'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.DeleteRow(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.count, "field 'photoset_count'");
    target.photoset_count = finder.castView(view, R.id.count, "field 'photoset_count'");
  }

  /**
   * Only the fields are cleared; the click listeners set by inject stay on the views.
   */
  @Override public void reset(T target) {
    target.SimpleDraweeView_profile_image = null;
    target.userName = null;
    target.downloadBtn = null;
    target.mSimpleDraweeView = null;
    target.videoPlayIcon = null;
    target.number_progress_bar = null;
    target.facebooksharebtn = null;
    target.googleplusbtn = null;
    target.instagrambtn = null;
    target.whatupbtn = null;
    target.deleteBTN = null;
    target.photoset_count = null;
  }
}
