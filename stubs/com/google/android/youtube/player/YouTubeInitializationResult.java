// Stand-in for the YouTube player API, which is not served: why a player could not start.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    /**
     * The YouTube API's enum has many more values.
     */
    SERVICE_MISSING
}
