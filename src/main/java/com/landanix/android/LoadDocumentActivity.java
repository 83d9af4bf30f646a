/*
 * Shows an HTML page bundled in the app's assets inside a WebView, with JavaScript and zoom turned
 * on. A banner ad is loaded again on every resume. The back button and system Back both finish the
 * activity.
 */
package com.landanix.android;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class LoadDocumentActivity extends Activity {
    /**
     * Set in onCreate after injection; GoBack and onBackPressed finish through it, so it must be
     * set before any click can arrive.
     */
    Activity activity;

    @InjectView(R.id.webview)
    WebView webview;

    @OnClick(R.id.backbtn)
    protected void GoBack() {
        activity.finish();
    }

    public void loadAd() {
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = App.buildAdRequest();
        mAdView.loadAd(adRequest);
    }

    public void setupWebView() {
        webview.setWebViewClient(new AppWebViewClients());
        webview.getSettings().setJavaScriptEnabled(true);
        // Starts the page at 140 percent scale.
        webview.setInitialScale(140);
        webview.getSettings().getBuiltInZoomControls();
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setSupportZoom(true);
        webview.getSettings().setDisplayZoomControls(true);
        // Loads the page from the app's assets/www folder rather than the network.
        webview.loadUrl("file:///android_asset/www/abc.html");

    }

    /**
     * Keeps link navigation inside this WebView.
     */
    public class AppWebViewClients extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Loading the URL here and returning true makes every clicked link open in this same
            // view instead of being handed to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

    @Override
    public void onBackPressed() {
        activity.finish();
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_document);
        ButterKnife.inject(this);
        activity = this;
        // Runs after ButterKnife.inject, because setupWebView uses the injected webview field.
        setupWebView();
    }

}
