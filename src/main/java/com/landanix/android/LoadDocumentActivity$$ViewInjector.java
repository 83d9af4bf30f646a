package com.landanix.android;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

public class LoadDocumentActivity$$ViewInjector
  implements ButterKnife.Injector<LoadDocumentActivity>
{
  /**
   * Runs from ButterKnife.inject(this). findRequiredView throws if the layout lacks webview or
   * backbtn, so both ids must exist.
   */
  public void inject(ButterKnife.Finder finder, LoadDocumentActivity target, Object source)
  {
    target.webview = ((WebView)finder.castView((View) finder.findRequiredView(source, R.id.webview, "field 'webview'"), R.id.webview, "field 'webview'"));
    ((View) finder.findRequiredView(source, R.id.backbtn, "method 'GoBack'")).setOnClickListener(new LoadDocumentActivity$$ViewInjector$1(this, target));
  }

  /**
   * Only webview is cleared; the back button keeps its listener.
   */
  public void reset(LoadDocumentActivity target)
  {
    target.webview = null;
  }
}
