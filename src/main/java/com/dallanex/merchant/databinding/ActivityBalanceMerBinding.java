/*
 * Holds non-null, final references to six views of a list screen: a status bar spacer, a toolbar,
 * a refresh layout, a list, an empty view and a loading indicator. The subclass passes them in
 * once, in the constructor's parameter order.
 */
package com.dallanex.merchant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.tech.android.base.uikit.refresh.ExtRefreshLayout;
import com.tech.android.base.uikit.toolbar.XToolBar;
import com.dallanex.common.ui.view.EmptyView;
import com.dallanex.common.ui.view.UiRecyclerView;

public abstract class ActivityBalanceMerBinding extends ViewDataBinding {
    @NonNull
    public final ContentLoadingProgressBar loadingProgress;

    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final UiRecyclerView recyclerView;

    @NonNull
    public final ExtRefreshLayout refreshLayout;

    @NonNull
    public final View statusBarTitle;

    @NonNull
    public final XToolBar toolBar;

    public ActivityBalanceMerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ContentLoadingProgressBar loadingProgress, EmptyView emptyView,
                                     UiRecyclerView recyclerView, ExtRefreshLayout refreshLayout,
                                     View statusBarTitle, XToolBar toolBar) {
        // Compared with the account detail binding, the views come in the same order but without
        // the query row and its two labels, with the status bar and toolbar last.
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingProgress = loadingProgress;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.statusBarTitle = statusBarTitle;
        this.toolBar = toolBar;
    }
}
