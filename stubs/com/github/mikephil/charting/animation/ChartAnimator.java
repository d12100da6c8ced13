// Stand-in for MPAndroidChart's ChartAnimator: the animation phase (this stand-in does not animate).
package com.github.mikephil.charting.animation;

public class ChartAnimator {

    public float getPhaseY() { return 1f; }
}
