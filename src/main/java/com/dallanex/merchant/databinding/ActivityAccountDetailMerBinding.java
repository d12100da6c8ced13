/*
 * Holds non-null, final references to nine views of one screen layout. A subclass constructor
 * hands them in once, and callers read them as public fields. ViewDataBinding supplies the rebind
 * machinery, and this class adds only the view fields, passing the root and local field count up
 * to it.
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

public abstract class ActivityAccountDetailMerBinding extends ViewDataBinding {
    /**
     * Every field is final and set once in the constructor, so a binding never switches to a
     * different view; a new layout needs a new binding.
     */
    @NonNull
    public final ContentLoadingProgressBar loadingProgress;

    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final LinearLayout queryContent;

    @NonNull
    public final UiRecyclerView recyclerView;

    @NonNull
    public final ExtRefreshLayout refreshLayout;

    /**
     * Typed as a plain View, so callers get only View methods on it without a cast.
     */
    @NonNull
    public final View statusBarTitle;

    @NonNull
    public final XToolBar toolBar;

    @NonNull
    public final TextView tvDateSel;

    @NonNull
    public final TextView tvScreenCondition;

    /**
     * Arguments arrive in a fixed order, and the subclass must cast its slots to match it.
     * Swapping two views of the same type, such as tvDateSel and tvScreenCondition, would still
     * compile.
     */
    public ActivityAccountDetailMerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           ContentLoadingProgressBar loadingProgress, EmptyView emptyView,
                                           LinearLayout queryContent, UiRecyclerView recyclerView,
                                           ExtRefreshLayout refreshLayout, View statusBarTitle,
                                           XToolBar toolBar, TextView tvDateSel,
                                           TextView tvScreenCondition) {
        // _localFieldCount sizes the parent's table of observed fields; the Impl subclass passes
        // 0, so nothing is observed through it.
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingProgress = loadingProgress;
        this.emptyView = emptyView;
        this.queryContent = queryContent;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.statusBarTitle = statusBarTitle;
        this.toolBar = toolBar;
        this.tvDateSel = tvDateSel;
        this.tvScreenCondition = tvScreenCondition;
    }
}
