/*
 * Plays one video in a JCVideoPlayerStandard above a banner ad. onCreate only inflates and binds;
 * each onResume reloads the ad and starts playback according to the FROM extra. For "MAIN",
 * resolveLocalUri looks for a downloaded copy under DOWNLOAD_PATH and playVideo uses it, else
 * streams URL_VIDEO. Any other FROM streams URL_VIDEO. playVideo sets up the player and clicks its
 * start button.
 */
package com.landanix.android;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.android.gms.ads.AdView;
import com.landanix.android.AppUtils.Utils;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.File;

public class PlayerActivityPopUp extends Activity implements Utils {
    Activity activity;
    @InjectView(R.id.custom_videoplayer_standard)
    JCVideoPlayerStandard jcVideoPlayerStandard;
    String currentUrl = "";

    private void startPlayback(String from) {

        // FROM must be present, since equals is called on the extra.
        if (from.equals("MAIN")) {
            String videoUrl = getIntent().getStringExtra("URL_VIDEO");
            String mainUrl = getIntent().getStringExtra("MAIN_URL");
            jcVideoPlayerStandard.setVisibility(View.VISIBLE);
            String uri = resolveLocalUri(mainUrl);
            if (uri != "NULL")
                playVideo(uri, "");
            else
                playVideo(videoUrl, "");
        } else {
            jcVideoPlayerStandard.setVisibility(View.VISIBLE);
            playVideo(getIntent().getStringExtra("URL_VIDEO"), "");
        }
    }

    // Prefers an already downloaded copy of the video, under either file name
    public String resolveLocalUri(String mainUrl) {
        String uri;
        // DOWNLOAD_PATH comes from Utils and App.videoFileName derives the file name from mainUrl.
        // When neither name exists, the method returns the string "NULL" rather than null.
        File file = new File(DOWNLOAD_PATH + App.videoFileName(mainUrl));
        if (file.exists()) {
            uri = Uri.fromFile(file).toString();
        } else {
            File file_new_name = new File(DOWNLOAD_PATH + "delInsta" + App.videoFileName(mainUrl));
            if (file_new_name.exists()) {
                uri = Uri.fromFile(file_new_name).toString();
            } else {
                uri = "NULL";
            }

        }

        return uri;

    }


    public void loadAd() {
        AdView adView = (AdView) this.findViewById(R.id.adView);
        adView.loadAd(App.buildAdRequest());
    }

    public void playVideo(String source, String name) {
        // The name is passed as the only element of the player's extra-argument array.
        jcVideoPlayerStandard.setUp(source, new Object[]{name});
        // Clicking the start button programmatically begins playback without waiting for the user
        // to tap.
        jcVideoPlayerStandard.startButton.performClick();


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clears the shared bitmap on leaving, as the zoom screen does.
        App.defaultBitmap = null;
        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_activity_pop_up);
        ButterKnife.inject(this);
        activity = this;

    }

    @Override
    protected void onResume() {
        super.onResume();
        loadAd();
        // Running playback here instead of onCreate means it is set up and started again each time
        // the activity returns to the foreground.
        startPlayback(getIntent().getStringExtra("FROM"));

    }

}
