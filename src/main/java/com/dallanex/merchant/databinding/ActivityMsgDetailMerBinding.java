/*
 * Exposes the toolbar and the three text views of the notice detail layout as final, non-null
 * fields over ViewDataBinding. A subclass looks the views up and passes them in through the
 * constructor, which stores each one after the base setup.
 */
package com.dallanex.merchant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import com.tech.android.base.uikit.toolbar.XToolBar;

/**
 * Holds the notice detail screen's views.
 */
public abstract class ActivityMsgDetailMerBinding extends ViewDataBinding {
  @NonNull
  public final XToolBar toolBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  public ActivityMsgDetailMerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XToolBar toolBar, TextView tvContent, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBar = toolBar;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }
}
