/*
 * Sets up a bar chart whose mode comes from the chartType attribute: 0 gives money mode, with 0.01
 * axis granularity and a "Money" marker, and any other value gives count mode, with step 1 and a
 * "Count" marker. Both setSevenDaysData and setCountData build one entry per label at x = 0, 1,
 * 2…, clear the chart, then hand the entries to setChartData. setChartData wraps them in a single
 * gradient data set and highlights the tallest bar. setColors only stores the colours, so they
 * show after the next data call.
 */
package com.dallanex.common.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.dallanex.common.R
import app.common.MoneyFormatter

open class ChartView : BarChart {
    private var startColor = Color.parseColor("#FFFCFA")
    private var endColor = Color.parseColor("#FF6200")
    private var moneyMode = false
    private var chartType = 0

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        // chartType must be read first because the granularity, marker label and both value
        // formatters below depend on it.
        context.obtainStyledAttributes(attrs, R.styleable.ChartView).apply {
            chartType = getInt(R.styleable.ChartView_chartType, 0)
            recycle()
        }

        setScaleEnabled(false)
        setDrawBarShadow(true)
        setDrawValueAboveBar(true)
        description.isEnabled = false
        setPinchZoom(false)
        setDrawGridBackground(false)
        legend.isEnabled = false
        axisLeft.apply {
            setStartAtZero(true)
            granularity =
                if (chartType == 0)
                    0.01f
                else
                    1f
            isGranularityEnabled = true;
        }

        axisRight.isEnabled = false
        legend.isEnabled = false
        setNoDataText("")

        val mv: MarkerView = CountMarkerView(
            context, R.layout.count_marker_view, if (chartType == 0)
                "Money"
            else
                "Count"
        )
        mv.setChartView(this)
        // set the marker to the chart
        marker = mv
        setExtraBottomOffset(20f)
        setXAxisRenderer(MoneyAxisRenderer(viewPortHandler, xAxis, getTransformer(YAxis.AxisDependency.LEFT)))
        axisLeft.valueFormatter = ChartValueFormatter(chartType)

        xAxis.setDrawGridLines(false);
        axisLeft.setDrawGridLines(false)
        axisRight.setDrawGridLines(false)
        renderer = RoundedBarRenderer(this, animator, viewPortHandler).apply {
            setCornerRadius(30)
        }

        // Draws placeholder bars at once: with no values every bar is 0, so highlightMax
        // highlights nothing.
        setSevenDaysData()
    }

    private fun setChartData(values: ArrayList<BarEntry>) {
        val pieChartDataSet = BarDataSet(values, "")
        pieChartDataSet.setDrawIcons(false)
        pieChartDataSet.barShadowColor = Color.parseColor("#F5F7FB")
        // Uses the colours stored at this moment; a later setColors needs another data call to
        // take effect.
        pieChartDataSet.setGradientColor(startColor, endColor)
        pieChartDataSet.valueFormatter = ChartValueFormatter(chartType)
        pieChartDataSet.setDrawValues(false)
        pieChartDataSet.setHighLightAlpha(10)

        val dataSets = ArrayList<IBarDataSet>()
        dataSets.add(pieChartDataSet)

        val data = BarData(dataSets)
        data.setValueTextSize(10f)
        // Entries sit one x-unit apart, so a width of 0.45 leaves a gap a little wider than each
        // bar.
        data.barWidth = 0.45f
        this.data = data
        highlightMax(values)
    }

    /**
     * Scans for the largest y; the >= lets later ties win, so y values 3, 5, 5 highlight the bar
     * at x = 2. The Highlight targets data set 0 with stack index -1, and any exception leaves the
     * chart unhighlighted.
     */
    fun highlightMax(values: ArrayList<BarEntry>) {
        try {
            var maxValue = -1F
            var index = -1F
            values.forEach {
                if (it.y >= maxValue) {
                    maxValue = it.y
                    index = it.x
                }
            }

            // Skips the highlight when every value is zero or negative, which covers the empty
            // placeholder chart.
            if (maxValue > 0F)
                highlightValue(Highlight(index, 0, -1), true)
        } catch (e: Exception) {

        }
    }

    open fun setColors(start: Int, end: Int) {
        startColor = start
        endColor = end
    }

    /**
     * Labels default to the recent days. When values are given, each one is parsed with toFloat
     * and looked up by label index, so values must be numeric and at least as long as the labels.
     */
    open fun setSevenDaysData(labels: List<String>? = null, values: List<String>? = null) {
        val xLabels = labels ?: MoneyFormatter.getRecentDays()
        val formatter = MoneyLabelFormatter(this, xLabels)
        xAxis.apply {
            yOffset = 10.0f;
            position = XAxis.XAxisPosition.BOTTOM
            valueFormatter = formatter;
        }

        val arrayList = ArrayList<BarEntry>();
        if (values == null) {
            xLabels?.forEachIndexed { index, _ ->
                arrayList.add(BarEntry(index.toFloat(), 0f))
            }
        } else {
            xLabels?.forEachIndexed { index, _ ->
                arrayList.add(BarEntry(index.toFloat(), values[index].toFloat()))
            }
        }

        clear()
        moneyMode = true
        setChartData(arrayList)
    }

    open fun setCountData(labels: List<String>?, values: List<String>?) {
        val xLabels = labels ?: MoneyFormatter.getRecentMonths()
        val formatter: CountLabelFormatter = CountLabelFormatter(this, xLabels)
        xAxis.apply {
            yOffset = 10.0f;
            position = XAxis.XAxisPosition.BOTTOM
            valueFormatter = formatter;
        }
        val arrayList = ArrayList<BarEntry>();
        if (values == null) {
            // Without values every bar is 1, so all bars tie and highlightMax highlights the last
            // one.
            xLabels?.forEachIndexed { index, _ ->
                arrayList.add(BarEntry(index.toFloat(), 1f))
            }
        } else {
            xLabels?.forEachIndexed { index, _ ->
                arrayList.add(BarEntry(index.toFloat(), values[index].toFloat()))
            }
        }

        clear()
        moneyMode = false
        setChartData(arrayList)
    }
}
