/*
 * Stores five final view references set once by the constructor;
 * ActivityGradeArchivesAgentBindingImpl is the subclass that pulls them out of the inflated layout
 * and passes them in.
 */
package com.dallanex.agent.databinding;

import android.view.View;
import androidx.core.widget.ContentLoadingProgressBar;
import com.dallanex.common.ui.view.EmptyView;
import com.dallanex.common.ui.view.UiRecyclerView;
import com.tech.android.base.uikit.refresh.ExtRefreshLayout;
import com.tech.android.base.uikit.toolbar.XToolBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view references for the growth archive: title bar, year list, empty view and loading bar.
 */
public abstract class ActivityGradeArchivesAgentBinding extends ViewDataBinding {
  @NonNull
  public final ContentLoadingProgressBar contentLoading;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final UiRecyclerView recyclerView;

  @NonNull
  public final ExtRefreshLayout refreshLayout;

  @NonNull
  public final XToolBar toolBar;

  /**
   * Arguments follow field-name order, not layout order: contentLoading comes first here but sits
   * at index 5 of the Impl's bindings array, and toolBar comes last but is index 1.
   */
  public ActivityGradeArchivesAgentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentLoadingProgressBar contentLoading, EmptyView emptyView, UiRecyclerView recyclerView, ExtRefreshLayout refreshLayout, XToolBar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLoading = contentLoading;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolBar = toolBar;
  }
}
