// Stand-in for MPAndroidChart's BarDataSet: bars and how they look.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * BarChart here reads only entries, colour and shadow colour: a gradient draws as a flat bar in
 * its end colour, and the label, icon, value, highlight-alpha and formatter settings are stored
 * unused.
 */
public class BarDataSet implements IBarDataSet {

    private final List<BarEntry> values;
    private final String label;
    private boolean drawIcons = true;
    private boolean drawValues = true;
    private int color = Color.rgb(140, 234, 255);
    private int gradientStartColor = color;
    private int barShadowColor = Color.rgb(215, 215, 215);
    private int highLightAlpha = 120;
    private ValueFormatter valueFormatter;

    public BarDataSet(List<BarEntry> values, String label) {
        this.values = values != null ? values : new ArrayList<>();
        this.label = label;
    }

    @Override
    public int getEntryCount() { return values.size(); }

    @Override
    public BarEntry getEntryForIndex(int index) { return values.get(index); }

    /** The bar colour (the end colour of a gradient). */
    @Override
    public int getColor() { return color; }

    public void setGradientColor(int startColor, int endColor) {
        gradientStartColor = startColor;
        color = endColor;
    }

    @Override
    public int getBarShadowColor() { return barShadowColor; }
    public void setBarShadowColor(int color) { barShadowColor = color; }
    public void setDrawIcons(boolean enabled) { drawIcons = enabled; }
    public void setDrawValues(boolean enabled) { drawValues = enabled; }
    public void setHighLightAlpha(int alpha) { highLightAlpha = alpha; }
    public ValueFormatter getValueFormatter() { return valueFormatter; }
    public void setValueFormatter(ValueFormatter f) { valueFormatter = f; }
}
