/*
 * Holds one final, non-null reference for each view with an id in the store list layout, so screen
 * code reaches views without any lookups. A subclass finds the views and passes them to the
 * constructor. The constructor only stores them, after the base binding has taken the root.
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

/**
 * Base type for the 惠商 store list screen: a refreshable list with empty and loading
 * views under a toolbar.
 */
public abstract class ActivityLdHuishangBinding extends ViewDataBinding {

    @NonNull
    public final ContentLoadingProgressBar contentLoadingProgressBar;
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

    /**
     * _localFieldCount is how many observable fields the binding tracks; the one subclass shown
     * passes 0. The views must arrive in this parameter order, since statusBarTitle is a plain
     * View.
     */
    public ActivityLdHuishangBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ContentLoadingProgressBar contentLoadingProgressBar, EmptyView emptyView
        , UiRecyclerView recyclerView, ExtRefreshLayout refreshLayout, View statusBarTitle
        , XToolBar toolBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLoadingProgressBar = contentLoadingProgressBar;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.statusBarTitle = statusBarTitle;
        this.toolBar = toolBar;
    }

}
