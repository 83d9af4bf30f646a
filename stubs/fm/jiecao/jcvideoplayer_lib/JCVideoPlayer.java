// Stand-in for the video player library's player view: the served library needs a native player
// that is not served, so this one plays through JCMediaManager's android.media.MediaPlayer.
// Its start button prepares and starts the video, pauses and resumes it; a full-screen player
// either starts the video itself (fullscreenIsDirectly) or carries on the playback.
// Its full-screen button opens JCFullScreenActivity on the same URL and playback.
package fm.jiecao.jcvideoplayer_lib;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Keeps one playback state per view, and the start button's label follows it. Clicking Play makes
 * this view the listener of the shared JCMediaManager, adds a SurfaceView behind the controls and
 * prepares the URL. From then on, the manager's callbacks move the state to playing, complete or
 * error. Only the view that is the current listener hands its surface to the MediaPlayer as the
 * display, or takes it back.
 */
public class JCVideoPlayer extends FrameLayout implements View.OnClickListener, SurfaceHolder.Callback {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSE = 5;
    public static final int STATE_AUTO_COMPLETE = 6;
    public static final int STATE_ERROR = 7;

    public static boolean FULLSCREEN_CARRIES_ON;
    public boolean currentIsFullscreen;
    public boolean fullscreenIsDirectly;
    public Button startButton;
    Button fullScreen;
    SurfaceView surface;
    int state = STATE_NORMAL;
    String url;
    Object[] objects;

    public JCVideoPlayer(Context context) {
        this(context, null);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout controls = new LinearLayout(context);
        startButton = new Button(context);
        fullScreen = new Button(context);
        fullScreen.setText("Full screen");
        controls.addView(startButton);
        controls.addView(fullScreen);
        addView(controls, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        startButton.setOnClickListener(this);
        fullScreen.setOnClickListener(this);
        setStateAndUi(STATE_NORMAL);
    }

    public void setUp(String url, Object... objects) {
        this.url = url;
        this.objects = objects;
        setStateAndUi(STATE_NORMAL);
    }

    public void setStateAndUi(int state) {
        this.state = state;
        startButton.setText(state == STATE_PLAYING || state == STATE_PREPARING ? "Pause" : "Play");
    }

    @Override
    public void onClick(View view) {
        JCMediaManager manager = JCMediaManager.instance();
        if (view == fullScreen) {
            JCFullScreenActivity.startActivityFromNormal(getContext(), state, url, getClass(), objects);
        } else if (state == STATE_PLAYING) {
            manager.mediaPlayer.pause();
            setStateAndUi(STATE_PAUSE);
        } else if (state == STATE_PAUSE) {
            manager.mediaPlayer.start();
            setStateAndUi(STATE_PLAYING);
        } else if (state != STATE_PREPARING) {
            manager.listener = this;
            addSurfaceView();
            setStateAndUi(STATE_PREPARING);
            manager.prepare(url);
        }
    }

    public void addSurfaceView() {
        if (surface == null) {
            surface = new SurfaceView(getContext());
            surface.getHolder().addCallback(this);
            addView(surface, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void backFullscreen() {
        FULLSCREEN_CARRIES_ON = false;
        ((Activity) getContext()).finish();
    }

    public static void releaseAllVideos() {
        FULLSCREEN_CARRIES_ON = false;
        JCMediaManager.instance().release();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (JCMediaManager.instance().listener == this) {
            JCMediaManager.instance().mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (JCMediaManager.instance().listener == this) {
            JCMediaManager.instance().mediaPlayer.setDisplay(null);
        }
    }
}
