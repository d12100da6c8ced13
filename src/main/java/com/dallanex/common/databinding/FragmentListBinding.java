package com.dallanex.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.dallanex.common.ui.view.EmptyView;
import com.dallanex.common.ui.view.UiRecyclerView;
import com.tech.android.base.uikit.refresh.ExtRefreshLayout;

/**
 * Abstract base for the paged-list page's views, named after their ids. It declares no variables.
 */
public abstract class FragmentListBinding extends ViewDataBinding {

    @NonNull
    public final ContentLoadingProgressBar contentLoading;
    @NonNull
    public final EmptyView emptyView;
    @NonNull
    public final UiRecyclerView recyclerView;
    @NonNull
    public final ExtRefreshLayout refreshLayout;

    public FragmentListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ContentLoadingProgressBar contentLoading
        , EmptyView emptyView
        , UiRecyclerView recyclerView
        , ExtRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLoading = contentLoading;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

}
