/*
 * Shows one image full screen in a zoomable TouchImageView above a banner ad. The image comes from
 * the shared App.defaultBitmap when the intent's FROM extra is "MAIN", and otherwise from the URL
 * extra parsed as a URI. Leaving with back clears App.defaultBitmap.
 */
package com.landanix.android;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.android.gms.ads.AdView;
import com.landanix.android.AppUtils.TouchImageView;

public class PhotoZoomActivity extends Activity {
    @InjectView(R.id.zoomview)
    TouchImageView zoomview;

    public void loadAd() {
        AdView adView = (AdView) this.findViewById(R.id.adView);
        adView.loadAd(App.buildAdRequest());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Drops the shared bitmap reference after the screen closes, so a later "MAIN" launch must
        // set it again.
        App.defaultBitmap = null;
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_zoom);
        ButterKnife.inject(this);
        loadAd();
        // FROM must be present: getStringExtra returns null for a missing extra, and calling
        // equals on it throws.
        if (getIntent().getStringExtra("FROM").equals("MAIN"))
            zoomview.setImageBitmap(App.defaultBitmap);
        else {
            zoomview.setImageURI(Uri.parse(getIntent().getStringExtra("URL")));
        }
    }

}
