/*
 * Holds final references to the views of the account-detail list screen, including two filter
 * texts for date and screen condition beside the query row, recycler list and refresh layout. A
 * subclass passes every view once through the constructor, and none is reassigned.
 */
package com.dallanex.merchant.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.tech.android.base.uikit.refresh.ExtRefreshLayout;
import com.tech.android.base.uikit.toolbar.XToolBar;
import com.dallanex.common.ui.view.EmptyView;
import com.dallanex.common.ui.view.UiRecyclerView;

public abstract class ActivityHuiSAccDetailBinding extends ViewDataBinding {

    @NonNull
    public final ContentLoadingProgressBar contentLoadingProgressBar;
    @NonNull
    public final EmptyView emptyView;
    @NonNull
    public final TextView dateSelectText;
    @NonNull
    public final LinearLayout queryContentLayout;
    @NonNull
    public final UiRecyclerView recyclerView;
    @NonNull
    public final ExtRefreshLayout refreshLayout;
    @NonNull
    public final TextView screenConditionText;
    @NonNull
    public final View statusBarTitle;
    @NonNull
    public final XToolBar toolBar;

    /**
     * The two TextViews come last and in this order: dateSelectText, then screenConditionText.
     * Swapping them compiles but shows each value in the other view.
     */
    public ActivityHuiSAccDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ContentLoadingProgressBar contentLoadingProgressBar, EmptyView emptyView
        , LinearLayout queryContentLayout, UiRecyclerView recyclerView
        , ExtRefreshLayout refreshLayout, View statusBarTitle, XToolBar toolBar
        , TextView dateSelectText, TextView screenConditionText) {
        // The superclass takes the root and the observed-field count before the view fields are
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLoadingProgressBar = contentLoadingProgressBar;
        this.emptyView = emptyView;
        this.queryContentLayout = queryContentLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.statusBarTitle = statusBarTitle;
        this.toolBar = toolBar;
        this.dateSelectText = dateSelectText;
        this.screenConditionText = screenConditionText;
    }

}
