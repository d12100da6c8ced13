/*
 * Holds final references to the views of the balance screen: a loading bar, an empty view, a
 * description text, a refreshable recycler list, a status bar view and a toolbar. A subclass
 * assigns them once through the constructor.
 */
package com.dallanex.merchant.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.tech.android.base.uikit.refresh.ExtRefreshLayout;
import com.tech.android.base.uikit.toolbar.XToolBar;
import com.dallanex.common.ui.view.EmptyView;
import com.dallanex.common.ui.view.UiRecyclerView;

public abstract class ActivityHuiSBalanceBinding extends ViewDataBinding {

    @NonNull
    public final ContentLoadingProgressBar contentLoadingProgressBar;
    @NonNull
    public final EmptyView emptyView;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final UiRecyclerView recyclerView;
    @NonNull
    public final ExtRefreshLayout refreshLayout;
    @NonNull
    public final View statusBarTitle;
    @NonNull
    public final XToolBar toolBar;

    /**
     * descriptionText is the third argument, between emptyView and recyclerView, so a caller must
     * place the description view there.
     */
    public ActivityHuiSBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ContentLoadingProgressBar contentLoadingProgressBar, EmptyView emptyView
        , TextView descriptionText, UiRecyclerView recyclerView, ExtRefreshLayout refreshLayout
        , View statusBarTitle, XToolBar toolBar) {
        // The superclass must receive the root and field count before the view fields are
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLoadingProgressBar = contentLoadingProgressBar;
        this.emptyView = emptyView;
        this.descriptionText = descriptionText;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.statusBarTitle = statusBarTitle;
        this.toolBar = toolBar;
    }

}
