/*
 * Holds non-null typed references to the data statistics fragment's views, which a subclass maps
 * from the layout and passes to the single constructor. They include a refresh layout and a
 * content layout, plus three TextView selectors and a LinearLayout selector. There are also two
 * ConstraintLayout sections, each with a title, and a merchant block of TextViews named in Add,
 * Desc and Unit triples. The last are four StatisticsItemView cells and two ChartView charts, each
 * paired with a SwitchView and a title.
 */
package com.dallanex.agent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract, and every field is final, so the view set is fixed once the constructor has run.
 */
public abstract class FragmentDataAgentBinding extends ViewDataBinding {

    /**
     * dataBrandTypeSelection, dataFeeTypeSelection and dataTermTypeSelection are TextViews, but
     * dataOtherTypeSelection is a LinearLayout. Code that handles the four selectors together can
     * therefore use only View methods.
     */
    @NonNull
    public final android.widget.TextView dataBrandTypeSelection;

    @NonNull
    public final android.widget.LinearLayout dataContentLayout;

    @NonNull
    public final android.widget.TextView dataFeeTypeSelection;

    @NonNull
    public final android.widget.LinearLayout dataOtherTypeSelection;

    /**
     * Each statistics section is a single ConstraintLayout with its own title TextView, so a whole
     * section can be shown or hidden through one view.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout dataStatisticsMerchantContent;

    @NonNull
    public final android.widget.TextView dataStatisticsMerchantTitle;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout dataStatisticsYkContent;

    @NonNull
    public final android.widget.TextView dataStatisticsYkTitle;

    @NonNull
    public final android.widget.TextView dataTermTypeSelection;

    /**
     * lineHorizontal, lineVertical and the two merchantLine views are plain Views, so only generic
     * calls such as visibility apply to them.
     */
    @NonNull
    public final android.view.View lineHorizontal;

    @NonNull
    public final android.view.View lineVertical;

    /**
     * merCountChart and transChart share the ChartView type, and each has its own SwitchView and
     * title field, so the two charts can be switched apart.
     */
    @NonNull
    public final com.dallanex.common.ui.view.ChartView merCountChart;

    @NonNull
    public final com.dallanex.common.ui.view.SwitchView merCountChartSwitch;

    @NonNull
    public final android.widget.TextView merCountChartTitle;

    /**
     * Merchant figures come as TextView triples named Today, Yestody and Total, each made of an
     * Add field, a Desc field and a Unit field that are set separately.
     */
    @NonNull
    public final android.widget.TextView merTodayNewAdd;

    @NonNull
    public final android.widget.TextView merTodayNewAddDesc;

    @NonNull
    public final android.widget.TextView merTodayNewAddUnit;

    @NonNull
    public final android.widget.TextView merTotalAdd;

    @NonNull
    public final android.widget.TextView merTotalDesc;

    @NonNull
    public final android.widget.TextView merTotalUnit;

    @NonNull
    public final android.widget.TextView merYestodyNewAdd;

    @NonNull
    public final android.widget.TextView merYestodyNewAddDesc;

    @NonNull
    public final android.widget.TextView merYestodyNewAddUnit;

    @NonNull
    public final android.view.View merchantLine1;

    @NonNull
    public final android.view.View merchantLine2;

    /**
     * No listener is attached here, so refreshing is wired by whatever code holds this binding.
     */
    @NonNull
    public final com.tech.android.base.uikit.refresh.ExtRefreshLayout refreshLayout;

    /**
     * teamCurMonth and teamLastMonth each have an AddMer cell and a Trans cell, all four of type
     * StatisticsItemView.
     */
    @NonNull
    public final com.dallanex.common.ui.view.StatisticsItemView teamCurMonthAddMer;

    @NonNull
    public final com.dallanex.common.ui.view.StatisticsItemView teamCurMonthTrans;

    @NonNull
    public final com.dallanex.common.ui.view.StatisticsItemView teamLastMonthAddMer;

    @NonNull
    public final com.dallanex.common.ui.view.StatisticsItemView teamLastMonthTrans;

    @NonNull
    public final com.dallanex.common.ui.view.ChartView transChart;

    @NonNull
    public final com.dallanex.common.ui.view.SwitchView transChartSwitch;

    @NonNull
    public final android.widget.TextView transChartTitle;

    /**
     * ykTotalAdd, ykTotalDesc and ykTotalUnit follow the same Add, Desc and Unit triple as the
     * merchant totals.
     */
    @NonNull
    public final android.widget.TextView ykTotalAdd;

    @NonNull
    public final android.widget.TextView ykTotalDesc;

    @NonNull
    public final android.widget.TextView ykTotalUnit;

    /**
     * Thirty-six views arrive sorted by field name and are stored by position. Many share the
     * TextView, View or ConstraintLayout type, so a misordered call still compiles and silently
     * puts views into the wrong fields.
     */
    public FragmentDataAgentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView dataBrandTypeSelection
        , android.widget.LinearLayout dataContentLayout
        , android.widget.TextView dataFeeTypeSelection
        , android.widget.LinearLayout dataOtherTypeSelection
        , androidx.constraintlayout.widget.ConstraintLayout dataStatisticsMerchantContent
        , android.widget.TextView dataStatisticsMerchantTitle
        , androidx.constraintlayout.widget.ConstraintLayout dataStatisticsYkContent
        , android.widget.TextView dataStatisticsYkTitle
        , android.widget.TextView dataTermTypeSelection
        , android.view.View lineHorizontal
        , android.view.View lineVertical
        , com.dallanex.common.ui.view.ChartView merCountChart
        , com.dallanex.common.ui.view.SwitchView merCountChartSwitch
        , android.widget.TextView merCountChartTitle
        , android.widget.TextView merTodayNewAdd
        , android.widget.TextView merTodayNewAddDesc
        , android.widget.TextView merTodayNewAddUnit
        , android.widget.TextView merTotalAdd
        , android.widget.TextView merTotalDesc
        , android.widget.TextView merTotalUnit
        , android.widget.TextView merYestodyNewAdd
        , android.widget.TextView merYestodyNewAddDesc
        , android.widget.TextView merYestodyNewAddUnit
        , android.view.View merchantLine1
        , android.view.View merchantLine2
        , com.tech.android.base.uikit.refresh.ExtRefreshLayout refreshLayout
        , com.dallanex.common.ui.view.StatisticsItemView teamCurMonthAddMer
        , com.dallanex.common.ui.view.StatisticsItemView teamCurMonthTrans
        , com.dallanex.common.ui.view.StatisticsItemView teamLastMonthAddMer
        , com.dallanex.common.ui.view.StatisticsItemView teamLastMonthTrans
        , com.dallanex.common.ui.view.ChartView transChart
        , com.dallanex.common.ui.view.SwitchView transChartSwitch
        , android.widget.TextView transChartTitle
        , android.widget.TextView ykTotalAdd
        , android.widget.TextView ykTotalDesc
        , android.widget.TextView ykTotalUnit
    ) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
        // The assignments below only copy view references.
        super(_bindingComponent, _root, _localFieldCount);
        this.dataBrandTypeSelection = dataBrandTypeSelection;
        this.dataContentLayout = dataContentLayout;
        this.dataFeeTypeSelection = dataFeeTypeSelection;
        this.dataOtherTypeSelection = dataOtherTypeSelection;
        this.dataStatisticsMerchantContent = dataStatisticsMerchantContent;
        this.dataStatisticsMerchantTitle = dataStatisticsMerchantTitle;
        this.dataStatisticsYkContent = dataStatisticsYkContent;
        this.dataStatisticsYkTitle = dataStatisticsYkTitle;
        this.dataTermTypeSelection = dataTermTypeSelection;
        this.lineHorizontal = lineHorizontal;
        this.lineVertical = lineVertical;
        this.merCountChart = merCountChart;
        this.merCountChartSwitch = merCountChartSwitch;
        this.merCountChartTitle = merCountChartTitle;
        this.merTodayNewAdd = merTodayNewAdd;
        this.merTodayNewAddDesc = merTodayNewAddDesc;
        this.merTodayNewAddUnit = merTodayNewAddUnit;
        this.merTotalAdd = merTotalAdd;
        this.merTotalDesc = merTotalDesc;
        this.merTotalUnit = merTotalUnit;
        this.merYestodyNewAdd = merYestodyNewAdd;
        this.merYestodyNewAddDesc = merYestodyNewAddDesc;
        this.merYestodyNewAddUnit = merYestodyNewAddUnit;
        this.merchantLine1 = merchantLine1;
        this.merchantLine2 = merchantLine2;
        this.refreshLayout = refreshLayout;
        this.teamCurMonthAddMer = teamCurMonthAddMer;
        this.teamCurMonthTrans = teamCurMonthTrans;
        this.teamLastMonthAddMer = teamLastMonthAddMer;
        this.teamLastMonthTrans = teamLastMonthTrans;
        this.transChart = transChart;
        this.transChartSwitch = transChartSwitch;
        this.transChartTitle = transChartTitle;
        this.ykTotalAdd = ykTotalAdd;
        this.ykTotalDesc = ykTotalDesc;
        this.ykTotalUnit = ykTotalUnit;
    }

}
