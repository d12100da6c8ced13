/*
 * Holds final references to the views of the frozen-transaction list screen, including the
 * progress bar, empty view, date text, query row, refresh layout, recycler list and toolbar. A
 * subclass supplies every reference once through the constructor, and none is reassigned
 * afterwards.
 */
package com.dallanex.merchant.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.tech.android.base.uikit.refresh.ExtRefreshLayout;
import com.tech.android.base.uikit.toolbar.XToolBar;
import com.dallanex.common.ui.view.EmptyView;
import com.dallanex.common.ui.view.UiRecyclerView;

public abstract class ActivityFrozenTransListBinding extends ViewDataBinding {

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
    public final View statusBarTitle;
    @NonNull
    public final ImageView tipImage;
    @NonNull
    public final XToolBar toolBar;

    /**
     * The parameter order differs from the field order: dateSelectText comes last, after toolBar,
     * so a caller must pass the date text in that final position or a different TextView would
     * land in the field.
     */
    public ActivityFrozenTransListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ContentLoadingProgressBar contentLoadingProgressBar, EmptyView emptyView
        , LinearLayout queryContentLayout, UiRecyclerView recyclerView
        , ExtRefreshLayout refreshLayout, View statusBarTitle, ImageView tipImage
        , XToolBar toolBar, TextView dateSelectText) {
        // The superclass records the root and the observed-field count before the view fields are
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLoadingProgressBar = contentLoadingProgressBar;
        this.emptyView = emptyView;
        this.queryContentLayout = queryContentLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.statusBarTitle = statusBarTitle;
        this.tipImage = tipImage;
        this.toolBar = toolBar;
        this.dateSelectText = dateSelectText;
    }

}
