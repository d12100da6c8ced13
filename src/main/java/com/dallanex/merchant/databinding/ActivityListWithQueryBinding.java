/*
 * Keeps the views a search-and-list screen needs: an InputItemLayout for the query with tvSearch
 * beside it, an ExtRefreshLayout around a UiRecyclerView, an EmptyView and a
 * ContentLoadingProgressBar, plus a status bar spacer and the toolbar. The constructor stores each
 * view it is given once in a final field, matched by argument position.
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
import com.dallanex.common.ui.view.InputItemLayout;
import com.dallanex.common.ui.view.UiRecyclerView;

/**
 * Holds the views of a list screen with a search bar above the list.
 */
public abstract class ActivityListWithQueryBinding extends ViewDataBinding {
    @NonNull
    public final ContentLoadingProgressBar contentLoading;

    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final InputItemLayout inputSearchWord;

    @NonNull
    public final UiRecyclerView recyclerView;

    @NonNull
    public final ExtRefreshLayout refreshLayout;

    @NonNull
    public final View statusBarTitle;

    @NonNull
    public final XToolBar toolBar;

    @NonNull
    public final TextView tvSearch;

    /**
     * Parameters are in alphabetical order by field name. This fixes the order in which a subclass
     * must pass views, which need not match the slot order it resolves them in.
     */
    public ActivityListWithQueryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ContentLoadingProgressBar contentLoading, EmptyView emptyView,
                                        InputItemLayout inputSearchWord, UiRecyclerView recyclerView,
                                        ExtRefreshLayout refreshLayout, View statusBarTitle,
                                        XToolBar toolBar, TextView tvSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLoading = contentLoading;
        this.emptyView = emptyView;
        this.inputSearchWord = inputSearchWord;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.statusBarTitle = statusBarTitle;
        this.toolBar = toolBar;
        this.tvSearch = tvSearch;
    }
}
