/*
 * Shows a JCVideoPlayer in a full-screen, landscape, immersive window that keeps the screen on.
 * startActivityFromNormal stores the state, URL, player class and extra arguments in static fields
 * and launches the activity. onCreate then builds a player of that class by reflection, sets it up
 * from those fields and restores its state. When the activity pauses, all videos are released.
 */
package fm.jiecao.jcvideoplayer_lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Full-screen landscape host for a player. Its setup comes through static fields, not Intent
 * extras; without them the screen closes.
 */
public class JCFullScreenActivity extends Activity {
    private JCVideoPlayer videoPlayer;

    static int CURRENT_STATE = -1;
    static boolean DIRECT_FULLSCREEN = false;
    public static String URL;
    static Class VIDEO_PLAYER_CLASS;
    static Object[] OBJECTS;

    /**
     * Overwrites the shared static fields on each call, so the next onCreate sees only the latest
     * request. DIRECT_FULLSCREEN is reset to false here.
     */
    static void startActivityFromNormal(Context context, int state, String url, Class playerClass, Object... args) {
        CURRENT_STATE = state;
        DIRECT_FULLSCREEN = false;
        JCFullScreenActivity.URL = url;
        JCFullScreenActivity.VIDEO_PLAYER_CLASS = playerClass;
        JCFullScreenActivity.OBJECTS = args;
        Intent intent = new Intent(context, JCFullScreenActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back is handed to the player's backFullscreen instead of the default finish.
        videoPlayer.backFullscreen();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//横屏

        int uiOptions =   View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        try {
            // The class needs a public constructor taking only a Context. Any reflection error is
            // printed and leaves videoPlayer null.
            videoPlayer = (JCVideoPlayer) VIDEO_PLAYER_CLASS.getConstructor(Context.class).newInstance(this);
            setContentView(videoPlayer);
        } catch (InstantiationException e1) {
            e1.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A process started anew holds no setup and no playback, so there is nothing to show.
        if (videoPlayer == null) {
            finish();
            return;
        }
        videoPlayer.currentIsFullscreen = true;

        videoPlayer.fullscreenIsDirectly = DIRECT_FULLSCREEN;
        videoPlayer.setUp(URL, OBJECTS);
        videoPlayer.setStateAndUi(CURRENT_STATE);
        videoPlayer.addSurfaceView();

        // When opened directly in full screen, playback starts by clicking the start button.
        // Otherwise running playback carries over by pointing the shared JCMediaManager's listener
        // at this new player.
        if (videoPlayer.fullscreenIsDirectly) {
            videoPlayer.startButton.performClick();
        } else {
            JCVideoPlayer.FULLSCREEN_CARRIES_ON = true;
            JCMediaManager.instance().listener = videoPlayer;
            if (CURRENT_STATE == JCVideoPlayer.STATE_PAUSE) {
                // For a paused video the media player is sought to its own current position, so
                // its time does not change.
                JCMediaManager.instance().mediaPlayer.seekTo(JCMediaManager.instance().mediaPlayer.getCurrentPosition());
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Playback does not continue once the activity is paused.
        JCVideoPlayer.releaseAllVideos();

    }
}
