package com.dallanex.common.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.dallanex.common.R;

/**
 * 自定义Marker
 */
@SuppressLint("ViewConstructor")
public class CountMarkerView extends MarkerView {

    public String mode = "Money";
    public final TextView contentText;

    /**
     * Constructor. Sets up the MarkerView with a custom layout resource.
     *
     * @param layoutResource the layout resource to use for the MarkerView
     * @param mode           统计模式
     */
    public CountMarkerView(Context context, int layoutResource, String mode) {
        super(context, layoutResource);
        contentText = findViewById(R.id.tvContent);
        this.mode = mode;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        // Candle entries show the high; others show y, truncated to an int outside "Money" mode.
        if (e instanceof CandleEntry) {
            CandleEntry ce = (CandleEntry) e;
            // "Money" appends 万元; any other mode, including null, appends 户.
            String word = "Money".equals(mode) ? "万元" : "户";
            contentText.setText(ce.getHigh() + word);
        } else {
            String word = "Money".equals(mode) ? e.getY() + "万元" : (int) e.getY() + "户";
            contentText.setText(word);
        }

        // Called after setting the text so the marker is measured with the new content.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Centers the marker horizontally on the point and places it above it.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
