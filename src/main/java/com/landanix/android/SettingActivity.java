/*
 * Shows the settings screen with a banner ad and handles back, usage guide, rate, share and
 * recent-downloads taps. ButterKnife.inject in onCreate wires the handlers through their @OnClick
 * ids. The handlers use the activity and context fields, which onCreate sets to this after inject.
 * Both rating and sharing build a Play Store details link from this app's package name.
 */
package com.landanix.android;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdView;
import com.landanix.android.AppUtils.Utils;

public class SettingActivity extends Activity implements Utils {
    /**
     * Both fields alias this and stay null until onCreate assigns them.
     */
    Activity activity;
    Context context;

    @OnClick({R.id.Duc_use})
    protected void ClickUseGuide() {
        Intent i = new Intent(this.activity, LoadDocumentActivity.class);
        startActivity(i);
    }

    public void loadAd() {
        ((AdView) findViewById(R.id.adView)).loadAd(App.buildAdRequest());
    }

    @OnClick({R.id.backbtn})
    protected void backbtn() {
        this.activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before inject, because inject looks up every clicked id in it and
        // throws if one is absent.
        setContentView(R.layout.activity_setting);
        ButterKnife.inject(this);
        this.context = this;
        this.activity = this;
        loadAd();
    }

    @OnClick({R.id.rate})
    protected void rateApp() {
        // Opens the Play Store details page for the package returned by getPackageName.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + this.activity.getPackageName()));
        this.context.startActivity(intent);
    }

    @OnClick({R.id.recentDownload})
    protected void recentDownload() {
        Intent i = new Intent(this.activity, RecentDownlaodActivity.class);
        startActivity(i);
    }

    @OnClick({R.id.shareApp})
    protected void shareAppbtn() {
        try {
            String shareBody = "https://play.google.com/store/apps/details?id=" + this.activity.getPackageName();
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/*");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, "DOWNLOAD AND SHARE Tumblr VIDEO & IMAGE WITH Downloader for tumblr ANDROID TO DOWNLOAD https://play.google.com/store/apps/details?id=com.landanix.android\n" + shareBody);
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Share App With Friends ");
            try {
                // If no app can handle ACTION_SEND, the inner catch shows a toast. Any other
                // exception in building or starting the intent is only logged by the outer catch.
                startActivity(Intent.createChooser(sharingIntent, "Share App With Friends "));
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(this.activity, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Log.v("message", "error on side menu share_withFrient " + e.toString());
        }
    }
}
