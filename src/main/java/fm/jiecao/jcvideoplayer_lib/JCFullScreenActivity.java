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
    private JCVideoPlayer f;

    static int a = -1;
    static boolean c = false;
    public static String b;
    static Class d;
    static Object[] e;

    /**
     * Stores state, url, player class and args in statics for onCreate to read, so a later call
     * overwrites an earlier one.
     */
    static void a(Context context, int state, String url, Class playerClass, Object... args) {
        a = state;
        c = false;
        JCFullScreenActivity.b = url;
        JCFullScreenActivity.d = playerClass;
        JCFullScreenActivity.e = args;
        Intent intent = new Intent(context, JCFullScreenActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        f.p();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//横屏

        // Hides the navigation bar. Sticky immersive mode lets a swipe show it briefly before it
        // hides again.
        int uiOptions =   View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        try {
            // The player class must have a public constructor that takes a Context.
            f = (JCVideoPlayer) d.getConstructor(Context.class).newInstance(this);
            setContentView(f);
        } catch (InstantiationException e1) {
            e1.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A process started anew holds no setup and no playback, so there is nothing to show.
        if (f == null) {
            finish();
            return;
        }
        f.d = true;

        f.e = c;
        f.a(b, e);
        f.setStateAndUi(a);
        f.h();

        if (f.e) {
            f.i.performClick();
        } else {
            JCVideoPlayer.g = true;
            JCMediaManager.a().e = f;
            if (a == 5) {
                JCMediaManager.a().b.seekTo(JCMediaManager.a().b.getCurrentPosition());
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        JCVideoPlayer.q();

    }
}
