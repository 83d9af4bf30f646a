// Stand-in for the YouTube player API, which is not served: the player that cues a video.
package com.google.android.youtube.player;

public interface YouTubePlayer {
    /**
     * The only player method here; the YouTube API's player also loads, plays and seeks.
     */
    void cueVideo(String videoId);

    interface Provider {
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }
}
