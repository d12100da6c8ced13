// Stand-in for MPAndroidChart's Transformer: maps values of an axis onto the drawing area.
package com.github.mikephil.charting.utils;

public class Transformer {

    private final ViewPortHandler viewPortHandler;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    public ViewPortHandler getViewPortHandler() { return viewPortHandler; }
}
