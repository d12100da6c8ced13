// Stand-in for MPAndroidChart's AxisBase: settings shared by both axes.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Stores axis settings; of these, only the formatter is read when BarChart draws.
 */
public abstract class AxisBase extends ComponentBase {

    private float granularity = 1f;
    private boolean granularityEnabled;
    private boolean drawGridLines = true;
    private ValueFormatter valueFormatter = new ValueFormatter() { };

    public float getGranularity() { return granularity; }
    public void setGranularity(float granularity) { this.granularity = granularity; }
    public boolean isGranularityEnabled() { return granularityEnabled; }
    public void setGranularityEnabled(boolean enabled) { this.granularityEnabled = enabled; }
    public boolean isDrawGridLinesEnabled() { return drawGridLines; }
    public void setDrawGridLines(boolean enabled) { this.drawGridLines = enabled; }
    public ValueFormatter getValueFormatter() { return valueFormatter; }
    public void setValueFormatter(ValueFormatter f) { this.valueFormatter = f != null ? f : new ValueFormatter() { }; }
}
