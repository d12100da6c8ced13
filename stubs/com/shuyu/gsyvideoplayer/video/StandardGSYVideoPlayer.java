// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer: an empty view that keeps its GL renderer settings (no playback on a JVM).
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLViewBaseRender;

public class StandardGSYVideoPlayer extends FrameLayout {

    private GSYVideoGLViewBaseRender customGLRenderer;
    private int glRenderMode;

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
}
