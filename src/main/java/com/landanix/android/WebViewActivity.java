/*
 * Plays the YouTube video named by the URL_VIDEO intent extra, with a banner ad. onCreate sets the
 * layout, binds youTubeView and loads the ad. onResume reads the extra, starts player
 * initialization with the API key and extracts the video id. onInitializationSuccess then cues
 * that id.
 */
package com.landanix.android;

import android.os.Bundle;
import android.util.Log;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.android.gms.ads.AdView;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

public class WebViewActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {
    String videoId;
    @InjectView(R.id.youtube_view)
    YouTubePlayerView youTubeView;

    // Returns the path segment just before the last "/" of the URL.
    public static String extractVideoId(String videoUrl) {
        String path = videoUrl.substring(0, videoUrl.lastIndexOf("/"));
        return path.substring(path.lastIndexOf("/") + 1, path.length());
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        Log.d("message", "inside onInitializationFailure");
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        Log.d("message", "inside onInitializationSuccess");
        // cueVideo loads the video without starting playback, using the videoId stored by
        // onResume.
        player.cueVideo(this.videoId);
    }

    public void loadAd() {
        ((AdView) this.findViewById(R.id.adView)).loadAd(App.buildAdRequest());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_web_view);
        ButterKnife.inject(this);
        this.loadAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // getStringExtra returns null when the extra is absent, and extractVideoId then throws.
        // The extra is read on every resume, so it must be present each time the activity comes
        // back to the foreground.
        String intentActionValue = this.getIntent().getStringExtra("URL_VIDEO");
        this.youTubeView.initialize(this.getResources().getString(R.string.youtubeapikey), this);
        this.videoId = WebViewActivity.extractVideoId(intentActionValue);
    }
}
