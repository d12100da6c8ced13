/*
 * Holds nine views as public final fields assigned once in the constructor: a Banner, a
 * ConstraintLayout, a ContentLoadingProgressBar, an EmptyView, a FrameLayout, a UiRecyclerView, an
 * ExtRefreshLayout, a status bar View and a toolbar. The binding component, root and
 * observed-field count are forwarded to ViewDataBinding before the views are stored.
 */
package com.dallanex.agent.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.tech.android.base.uikit.refresh.ExtRefreshLayout;
import com.tech.android.base.uikit.toolbar.XToolBar;
import com.tech.android.ui.banner.Banner;
import com.dallanex.common.ui.view.EmptyView;
import com.dallanex.common.ui.view.UiRecyclerView;

public abstract class ActivityBrandAccountAgentBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout constraintContainer;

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
  public final View statusBarView;

  @NonNull
  public final XToolBar toolBar;

  /**
   * The parameter list puts frameLayout first, ahead of banner, even though the fields are
   * declared with banner first. Subclasses must follow the parameter order, not the field order.
   */
  public ActivityBrandAccountAgentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout, Banner banner,
      ConstraintLayout constraintContainer, ContentLoadingProgressBar contentLoading,
      EmptyView emptyView, UiRecyclerView recyclerView, ExtRefreshLayout refreshLayout,
      View statusBarView, XToolBar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each argument is stored in the field of the same name in parameter order, so a mismatched
    // argument position would land in the wrong field only if the types also matched.
    this.frameLayout = frameLayout;
    this.banner = banner;
    this.constraintContainer = constraintContainer;
    this.contentLoading = contentLoading;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusBarView = statusBarView;
    this.toolBar = toolBar;
  }
}
