/*
 * Holds the question-list screen's seven views as public final fields, so callers can use them
 * without looking them up. The constructor forwards the binding component, root and local field
 * count to ViewDataBinding, then assigns each view argument to its field. A subclass supplies the
 * views from its mapped array, matched by position.
 */
package com.dallanex.merchant.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.tech.android.base.uikit.refresh.ExtRefreshLayout;
import com.dallanex.common.ui.view.EmptyView;
import com.dallanex.common.ui.view.UiRecyclerView;

public abstract class FragmentQuestionListBinding extends ViewDataBinding {
  @NonNull
  public final Button feedbackButton;

  @NonNull
  public final ContentLoadingProgressBar contentLoading;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final FrameLayout listContentLayout;

  @NonNull
  public final UiRecyclerView recyclerView;

  @NonNull
  public final ExtRefreshLayout refreshLayout;

  @NonNull
  public final TextView questionTitle;

  /**
   * The view parameters run in field order. Changing the order requires the same change in the
   * subclass call, or views land in the wrong fields without any compile error where types match.
   */
  public FragmentQuestionListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button feedbackButton, ContentLoadingProgressBar contentLoading,
      EmptyView emptyView, FrameLayout listContentLayout, UiRecyclerView recyclerView,
      ExtRefreshLayout refreshLayout, TextView questionTitle) {
    // The subclass passes 0 here, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackButton = feedbackButton;
    this.contentLoading = contentLoading;
    this.emptyView = emptyView;
    this.listContentLayout = listContentLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.questionTitle = questionTitle;
  }
}
