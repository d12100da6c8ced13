/*
 * Holds non-null typed references to the agent home fragment's views, which a subclass passes in
 * and the constructor stores once. They include a banner and a message strip with an
 * auto-scrolling list. There are also three statistics rows, each a LinearLayout with a
 * FontTextView count, a RadioGroup with three RadioButtons, and two RecyclerViews. A data market
 * entry is made of a ConstraintLayout and two images.
 */
package com.dallanex.agent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract, and every field is final, so the set of views is fixed once built.
 */
public abstract class FragmentHomeAgentBinding extends ViewDataBinding {

    /**
     * accAllRb, monthRb and todayRb are the three RadioButtons and rbGrounp is the RadioGroup.
     * Whether the buttons sit inside that group is decided by the layout, not by this class.
     */
    @NonNull
    public final android.widget.RadioButton accAllRb;

    @NonNull
    public final com.tech.android.ui.banner.Banner banner;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout funcItemMsg;

    @NonNull
    public final android.widget.LinearLayout homeActiveMerchant;

    /**
     * The counts and the statistics title use FontTextView from the common UI package rather than
     * a plain TextView.
     */
    @NonNull
    public final com.dallanex.common.ui.view.FontTextView homeActiveMerchantCount;

    @NonNull
    public final android.widget.ImageView homeDataMarketArrIv;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout homeDataMarketFab;

    @NonNull
    public final android.widget.ImageView homeDataMarketIv;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout homeIncrDataContent;

    @NonNull
    public final android.widget.ImageView homeMsgArrow;

    @NonNull
    public final android.widget.TextView homeMsgCenterContent;

    /**
     * homeMsgTitle is an ImageView, not a text view, so it takes an image rather than text.
     */
    @NonNull
    public final android.widget.ImageView homeMsgTitle;

    /**
     * Only homeScrollMsg has the AutoScrollRecyclerView type. rvBaseFunc and rvZzfw are plain
     * RecyclerViews.
     */
    @NonNull
    public final com.dallanex.common.ui.view.AutoScrollRecyclerView homeScrollMsg;

    @NonNull
    public final android.widget.LinearLayout homeStatisticsDataContent;

    @NonNull
    public final com.dallanex.common.ui.view.FontTextView homeStatisticsDataTitle;

    @NonNull
    public final android.widget.LinearLayout homeStatisticsProfit;

    @NonNull
    public final com.dallanex.common.ui.view.FontTextView homeStatisticsProfitCount;

    @NonNull
    public final android.widget.LinearLayout homeStatisticsTrans;

    @NonNull
    public final com.dallanex.common.ui.view.FontTextView homeStatisticsTransCount;

    @NonNull
    public final android.widget.RadioButton monthRb;

    @NonNull
    public final android.widget.RadioGroup rbGrounp;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvBaseFunc;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvZzfw;

    @NonNull
    public final android.widget.RadioButton todayRb;

    @NonNull
    public final android.widget.TextView tvOtherServDesc;

    /**
     * Typed as a plain View, so it offers no text methods without a cast.
     */
    @NonNull
    public final android.view.View tvOtherServTitle;

    /**
     * Twenty-six views are stored by position in sorted field order. Several parameters share the
     * ImageView, LinearLayout, RadioButton and FontTextView types, so a misordered call still
     * compiles and swaps views silently.
     */
    public FragmentHomeAgentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RadioButton accAllRb
        , com.tech.android.ui.banner.Banner banner
        , androidx.constraintlayout.widget.ConstraintLayout funcItemMsg
        , android.widget.LinearLayout homeActiveMerchant
        , com.dallanex.common.ui.view.FontTextView homeActiveMerchantCount
        , android.widget.ImageView homeDataMarketArrIv
        , androidx.constraintlayout.widget.ConstraintLayout homeDataMarketFab
        , android.widget.ImageView homeDataMarketIv
        , androidx.constraintlayout.widget.ConstraintLayout homeIncrDataContent
        , android.widget.ImageView homeMsgArrow
        , android.widget.TextView homeMsgCenterContent
        , android.widget.ImageView homeMsgTitle
        , com.dallanex.common.ui.view.AutoScrollRecyclerView homeScrollMsg
        , android.widget.LinearLayout homeStatisticsDataContent
        , com.dallanex.common.ui.view.FontTextView homeStatisticsDataTitle
        , android.widget.LinearLayout homeStatisticsProfit
        , com.dallanex.common.ui.view.FontTextView homeStatisticsProfitCount
        , android.widget.LinearLayout homeStatisticsTrans
        , com.dallanex.common.ui.view.FontTextView homeStatisticsTransCount
        , android.widget.RadioButton monthRb
        , android.widget.RadioGroup rbGrounp
        , androidx.recyclerview.widget.RecyclerView rvBaseFunc
        , androidx.recyclerview.widget.RecyclerView rvZzfw
        , android.widget.RadioButton todayRb
        , android.widget.TextView tvOtherServDesc
        , android.view.View tvOtherServTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accAllRb = accAllRb;
        this.banner = banner;
        this.funcItemMsg = funcItemMsg;
        this.homeActiveMerchant = homeActiveMerchant;
        this.homeActiveMerchantCount = homeActiveMerchantCount;
        this.homeDataMarketArrIv = homeDataMarketArrIv;
        this.homeDataMarketFab = homeDataMarketFab;
        this.homeDataMarketIv = homeDataMarketIv;
        this.homeIncrDataContent = homeIncrDataContent;
        this.homeMsgArrow = homeMsgArrow;
        this.homeMsgCenterContent = homeMsgCenterContent;
        this.homeMsgTitle = homeMsgTitle;
        this.homeScrollMsg = homeScrollMsg;
        this.homeStatisticsDataContent = homeStatisticsDataContent;
        this.homeStatisticsDataTitle = homeStatisticsDataTitle;
        this.homeStatisticsProfit = homeStatisticsProfit;
        this.homeStatisticsProfitCount = homeStatisticsProfitCount;
        this.homeStatisticsTrans = homeStatisticsTrans;
        this.homeStatisticsTransCount = homeStatisticsTransCount;
        this.monthRb = monthRb;
        this.rbGrounp = rbGrounp;
        this.rvBaseFunc = rvBaseFunc;
        this.rvZzfw = rvZzfw;
        this.todayRb = todayRb;
        this.tvOtherServDesc = tvOtherServDesc;
        this.tvOtherServTitle = tvOtherServTitle;
    }

}
