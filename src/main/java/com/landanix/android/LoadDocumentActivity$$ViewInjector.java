/*
 * ButterKnife injector for LoadDocumentActivity, run by ButterKnife.inject in onCreate. It binds
 * the webview field and routes taps on backbtn to GoBack through a debounced listener; reset
 * clears the field.
 */
package com.landanix.android;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class LoadDocumentActivity$$ViewInjector
  implements ButterKnife.Injector<LoadDocumentActivity>
{
  public void inject(ButterKnife.Finder finder, LoadDocumentActivity target, Object source)
  {
    target.webview = finder.castView(finder.findRequiredView(source, R.id.webview, "field 'webview'"), R.id.webview, "field 'webview'");
    ((View) finder.findRequiredView(source, R.id.backbtn, "method 'GoBack'")).setOnClickListener(new BackClickListener(this, target));
  }

  public void reset(LoadDocumentActivity target)
  {
    target.webview = null;
  }

  /**
   * Debounced click listener that ignores rapid repeat taps and calls GoBack on the activity it
   * was created with.
   */
  static class BackClickListener extends DebouncingOnClickListener {
    final LoadDocumentActivity$$ViewInjector injector;
    final LoadDocumentActivity target;

    BackClickListener(LoadDocumentActivity$$ViewInjector injector, LoadDocumentActivity loadDocumentActivity) {
      this.injector = injector;
      target = loadDocumentActivity;
    }

    @Override
    public void doClick(View view) {
      target.GoBack();
    }
  }
}
