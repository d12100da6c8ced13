// Stand-in for GSYVideoPlayer's base of custom GL renderers.
package com.shuyu.gsyvideoplayer.render.view;

public abstract class GSYVideoGLViewBaseRender {
}
