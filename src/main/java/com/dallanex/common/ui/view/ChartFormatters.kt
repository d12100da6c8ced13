package com.dallanex.common.ui.view

import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler
import app.common.ValidationUtils

/** The x axis of ChartView: one label under each bar. */
class MoneyAxisRenderer(viewPortHandler: ViewPortHandler, xAxis: XAxis, trans: Transformer) :
    XAxisRenderer(viewPortHandler, xAxis, trans)

/** Values of ChartView: chart type 0 shows money with two decimals, others whole counts. */
class ChartValueFormatter(private val chartType: Int) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String =
        if (chartType == 0) ValidationUtils.formatMoney(value.toString()) ?: "0.00" else value.toInt().toString()
}

/** Bars of ChartView with rounded tops. */
class RoundedBarRenderer(val chart: BarChart, animator: ChartAnimator, viewPortHandler: ViewPortHandler) :
    BarChartRenderer(chart, animator, viewPortHandler) {
    var radius = 0
        private set

    fun setCornerRadius(radius: Int) {
        this.radius = radius
    }
}

/** The x labels of a money chart: the bar's date. */
class MoneyLabelFormatter(val chart: BarChart, private val labels: List<String>) : ValueFormatter() {
    override fun getAxisLabel(value: Float, axis: AxisBase?): String = labels.getOrElse(value.toInt()) { "" }
}

/** The x labels of a count chart: the bar's date. */
class CountLabelFormatter(val chart: BarChart, private val labels: List<String>) : ValueFormatter() {
    override fun getAxisLabel(value: Float, axis: AxisBase?): String = labels.getOrElse(value.toInt()) { "" }
}
