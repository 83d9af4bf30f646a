// Stand-in for the YouTube player API, which is not served and whose player runs inside the
// YouTube app: the base Activity of a screen with a YouTubePlayerView.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
