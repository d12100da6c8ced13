// Stand-in for the video player's bitmap layer: a picture and its opacity, drawn over the video (no GL on a JVM).
package render;

import android.graphics.Bitmap;

public class BitmapRenderer {

    private final Bitmap bitmap;
    private final float alpha;

    public BitmapRenderer(Bitmap bitmap, float alpha) {
        this.bitmap = bitmap;
        this.alpha = alpha;
    }
}
