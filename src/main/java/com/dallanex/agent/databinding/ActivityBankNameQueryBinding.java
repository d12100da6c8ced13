/*
 * Holds nine views as public final fields set once in the constructor: a
 * ContentLoadingProgressBar, an EmptyView, an InputItemLayout, a LinearLayout, a UiRecyclerView,
 * an ExtRefreshLayout, a status bar View, a toolbar and a TextView. The binding component, root
 * and observed-field count go to ViewDataBinding before any view is stored.
 */
package com.dallanex.agent.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.tech.android.base.uikit.refresh.ExtRefreshLayout;
import com.tech.android.base.uikit.toolbar.XToolBar;
import com.dallanex.common.ui.view.EmptyView;
import com.dallanex.common.ui.view.InputItemLayout;
import com.dallanex.common.ui.view.UiRecyclerView;

public abstract class ActivityBankNameQueryBinding extends ViewDataBinding {
  @NonNull
  public final ContentLoadingProgressBar contentLoading;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final InputItemLayout inputSearchWord;

  @NonNull
  public final LinearLayout llQueryContent;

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
   * Subclasses must pass the views in this parameter order; each is stored unchanged in the field
   * of the same name.
   */
  public ActivityBankNameQueryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ContentLoadingProgressBar contentLoading, EmptyView emptyView,
      InputItemLayout inputSearchWord, LinearLayout llQueryContent, UiRecyclerView recyclerView,
      ExtRefreshLayout refreshLayout, View statusBarTitle, XToolBar toolBar, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLoading = contentLoading;
    this.emptyView = emptyView;
    this.inputSearchWord = inputSearchWord;
    this.llQueryContent = llQueryContent;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusBarTitle = statusBarTitle;
    this.toolBar = toolBar;
    this.tvSearch = tvSearch;
  }
}
