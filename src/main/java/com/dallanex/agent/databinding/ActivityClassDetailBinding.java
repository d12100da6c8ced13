/*
 * Holds the views of a class-detail layout as final fields, filled once by the constructor with
 * views a subclass finds in the inflated layout; it declares no bindable variables.
 */
package com.dallanex.agent.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.tech.android.base.uikit.toolbar.XToolBar;
import com.dallanex.common.ui.view.EmptyView;

public abstract class ActivityClassDetailBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView className;

  @NonNull
  public final ContentLoadingProgressBar contentLoading;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View statusBarTitle;

  @NonNull
  public final XToolBar toolBar;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observables that may be registered.
   * ActivityClassDetailBindingImpl passes 0, so nothing in this layout is observed.
   */
  public ActivityClassDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, TextView className, ContentLoadingProgressBar contentLoading,
      EmptyView emptyView, PDFView pdfView, ProgressBar progressBar, View statusBarTitle,
      XToolBar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.className = className;
    this.contentLoading = contentLoading;
    this.emptyView = emptyView;
    this.pdfView = pdfView;
    this.progressBar = progressBar;
    this.statusBarTitle = statusBarTitle;
    this.toolBar = toolBar;
  }
}
