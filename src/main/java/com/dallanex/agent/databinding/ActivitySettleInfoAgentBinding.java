/*
 * Gives non-null typed references to the settlement card list screen: a refresh layout and a
 * recycler view, an empty view, a loading bar, a frame layout, the status bar view and the tool
 * bar. The constructor stores each one once.
 */
package com.dallanex.agent.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.dallanex.common.ui.view.EmptyView;
import com.dallanex.common.ui.view.UiRecyclerView;
import com.tech.android.base.uikit.refresh.ExtRefreshLayout;
import com.tech.android.base.uikit.toolbar.XToolBar;

/**
 * Typed view references for the agent settlement card list.
 */
public abstract class ActivitySettleInfoAgentBinding extends ViewDataBinding {
  /**
   * A ContentLoadingProgressBar, whose show and hide calls enforce a minimum delay before
   * appearing and a minimum time on screen.
   */
  @NonNull
  public final ContentLoadingProgressBar contentLoading;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final UiRecyclerView recyclerView;

  @NonNull
  public final ExtRefreshLayout refreshLayout;

  @NonNull
  public final View statusBarTitle;

  @NonNull
  public final XToolBar toolBar;

  /**
   * Views are stored by position in sorted field order, so a subclass must pass contentLoading
   * first and toolBar last.
   */
  public ActivitySettleInfoAgentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentLoadingProgressBar contentLoading, EmptyView emptyView, FrameLayout frameLayout, UiRecyclerView recyclerView, ExtRefreshLayout refreshLayout, View statusBarTitle, XToolBar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLoading = contentLoading;
    this.emptyView = emptyView;
    this.frameLayout = frameLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusBarTitle = statusBarTitle;
    this.toolBar = toolBar;
  }
}
