// Stand-in for the video player library's media manager: the served library needs a native player
// that is not served, so this one plays over android.media.MediaPlayer. Its listener is the player
// view that shows the playback and hears its events.
package fm.jiecao.jcvideoplayer_lib;

import android.media.MediaPlayer;

public class JCMediaManager implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener {
    private static JCMediaManager instance;

    public final MediaPlayer mediaPlayer = new MediaPlayer();
    public JCVideoPlayer listener;

    private JCMediaManager() {
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
    }

    public static JCMediaManager instance() {
        if (instance == null) {
            instance = new JCMediaManager();
        }
        return instance;
    }

    void prepare(String url) {
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (Exception ex) {
            onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    void release() {
        mediaPlayer.reset();
        if (listener != null) {
            listener.setStateAndUi(JCVideoPlayer.STATE_NORMAL);
            listener = null;
        }
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
        if (listener != null) listener.setStateAndUi(JCVideoPlayer.STATE_PLAYING);
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if (listener != null) listener.setStateAndUi(JCVideoPlayer.STATE_AUTO_COMPLETE);
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        if (listener != null) listener.setStateAndUi(JCVideoPlayer.STATE_ERROR);
        return true;
    }
}
