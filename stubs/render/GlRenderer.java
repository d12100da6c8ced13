// Stand-in for the video player's custom GL renderer: keeps the watermark drawn over the video (no GL on a JVM).
package render;

import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLViewBaseRender;

public class GlRenderer extends GSYVideoGLViewBaseRender {

    private BitmapRenderer watermark;

    public void setWatermark(BitmapRenderer watermark) {
        this.watermark = watermark;
    }
}
