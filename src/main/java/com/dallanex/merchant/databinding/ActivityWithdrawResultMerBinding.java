/*
 * Exposes the withdraw result layout's twelve views as final, non-null fields on ViewDataBinding.
 * These are a button, a status ImageView, a plain View, the toolbar and eight TextViews, three of
 * which each have a matching Desc view. A subclass locates the views and passes them to the
 * constructor, which stores each one after the base setup.
 */
package com.dallanex.merchant.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.tech.android.base.uikit.toolbar.XToolBar;

public abstract class ActivityWithdrawResultMerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionReplayWithdraw;

  @NonNull
  public final ImageView ivResultStatus;

  @NonNull
  public final View statusBarTitle;

  @NonNull
  public final XToolBar toolBar;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCardNo;

  @NonNull
  public final TextView tvCardNoDesc;

  @NonNull
  public final TextView tvFlowId;

  @NonNull
  public final TextView tvFlowIdDesc;

  @NonNull
  public final TextView tvResultDesc;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeDesc;

  /**
   * Arguments follow alphabetical field order. With eight TextViews in the list, swapping two of
   * them, such as tvCardNo and tvCardNoDesc, still compiles but puts the text in the wrong view.
   */
  public ActivityWithdrawResultMerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionReplayWithdraw, ImageView ivResultStatus, View statusBarTitle,
      XToolBar toolBar, TextView tvAmount, TextView tvCardNo, TextView tvCardNoDesc,
      TextView tvFlowId, TextView tvFlowIdDesc, TextView tvResultDesc, TextView tvTime,
      TextView tvTimeDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionReplayWithdraw = actionReplayWithdraw;
    this.ivResultStatus = ivResultStatus;
    this.statusBarTitle = statusBarTitle;
    this.toolBar = toolBar;
    this.tvAmount = tvAmount;
    this.tvCardNo = tvCardNo;
    this.tvCardNoDesc = tvCardNoDesc;
    this.tvFlowId = tvFlowId;
    this.tvFlowIdDesc = tvFlowIdDesc;
    this.tvResultDesc = tvResultDesc;
    this.tvTime = tvTime;
    this.tvTimeDesc = tvTimeDesc;
  }
}
