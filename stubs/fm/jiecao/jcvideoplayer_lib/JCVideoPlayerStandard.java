// Stand-in for the video player library's standard player, over JCVideoPlayer (see there): it
// adds the title, the first of the objects given to setUp(url, objects), above the video.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class JCVideoPlayerStandard extends JCVideoPlayer {
    TextView title;

    public JCVideoPlayerStandard(Context context) {
        this(context, null);
    }

    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        title = new TextView(context);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    @Override
    public void setUp(String url, Object... objects) {
        super.setUp(url, objects);
        title.setText(objects.length > 0 ? String.valueOf(objects[0]) : "");
    }
}
