// Stand-in for the video player library's media manager: the served library needs a native player
// that is not served, so this one plays over android.media.MediaPlayer. One-letter members, as the
// app's JCFullScreenActivity names them: a() the one manager, b its MediaPlayer, e the player view
// that shows the playback and hears its events.
package fm.jiecao.jcvideoplayer_lib;

import android.media.MediaPlayer;

public class JCMediaManager implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener {
    private static JCMediaManager instance;

    public final MediaPlayer b = new MediaPlayer();
    public JCVideoPlayer e;

    private JCMediaManager() {
        b.setOnPreparedListener(this);
        b.setOnCompletionListener(this);
        b.setOnErrorListener(this);
    }

    public static JCMediaManager a() {
        if (instance == null) {
            instance = new JCMediaManager();
        }
        return instance;
    }

    void prepare(String url) {
        try {
            b.reset();
            b.setDataSource(url);
            b.prepareAsync();
        } catch (Exception ex) {
            onError(b, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    void release() {
        b.reset();
        if (e != null) {
            e.setStateAndUi(JCVideoPlayer.STATE_NORMAL);
            e = null;
        }
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
        if (e != null) e.setStateAndUi(JCVideoPlayer.STATE_PLAYING);
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if (e != null) e.setStateAndUi(JCVideoPlayer.STATE_AUTO_COMPLETE);
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        if (e != null) e.setStateAndUi(JCVideoPlayer.STATE_ERROR);
        return true;
    }
}
