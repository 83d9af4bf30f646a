package com.landanix.android;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Back-button listener that forwards to GoBack. The debouncing base ignores a repeat click that
 * arrives before the previous one is handled.
 */
class LoadDocumentActivity$$ViewInjector$1 extends DebouncingOnClickListener {
  final LoadDocumentActivity$$ViewInjector injector;
  final LoadDocumentActivity target;

   LoadDocumentActivity$$ViewInjector$1(LoadDocumentActivity$$ViewInjector injector, LoadDocumentActivity loadDocumentActivity) {
    this.injector = injector;
    target = loadDocumentActivity;
  }

  @Override
  public void doClick(View view) {
    target.GoBack();
  }
}
