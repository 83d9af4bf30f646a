// Stand-in for the YouTube player API, which is not served and whose player runs inside the
// YouTube app. Like the real view, it hands the listener its player once the view is initialized,
// on a later pass of the main thread; the player shows the id of the video it was given.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class YouTubePlayerView extends TextView implements YouTubePlayer.Provider {
    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The developer key is ignored and success is always reported here, while the YouTube API
     * passes the key to the YouTube app, where initialization can fail.
     */
    public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationSuccess(YouTubePlayerView.this, new YouTubePlayer() {
                    @Override
                    public void cueVideo(String videoId) {
                        setText(videoId);
                    }
                }, false);
            }
        });
    }
}
