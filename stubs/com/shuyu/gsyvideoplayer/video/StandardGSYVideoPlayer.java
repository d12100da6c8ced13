// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer: a view that keeps its GL renderer settings and its video, and shows the video's title (no playback on a JVM).
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLViewBaseRender;

public class StandardGSYVideoPlayer extends FrameLayout {

    private GSYVideoGLViewBaseRender customGLRenderer;
    private int glRenderMode;
    private String url;
    private TextView titleTextView;
    private boolean playing;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCustomGLRenderer(GSYVideoGLViewBaseRender renderer) {
        customGLRenderer = renderer;
    }

    public void setGLRenderMode(int mode) {
        glRenderMode = mode;
    }

    /** Takes the video to play; the title shows at the top of the player. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        playing = false;
        if (titleTextView == null) {
            titleTextView = new TextView(getContext());
            titleTextView.setTextColor(Color.WHITE);
            addView(titleTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        }
        titleTextView.setText(title);
        return true;
    }

    /** Starts the video given to setUp. */
    public void startPlayLogic() {
        playing = url != null;
    }
}
