/*
 * Gives non-null typed references to the withdrawal result screen: a status image, paired text
 * views such as tvCardNo and tvCardNoDesc, a result text, an amount text, and a banner alongside a
 * frame container and a constraint layout. The constructor sets each field once from views passed
 * in by a subclass.
 */
package com.dallanex.agent.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tech.android.base.uikit.toolbar.XToolBar;
import com.tech.android.ui.banner.Banner;

/**
 * Typed view references for the agent withdrawal result: status, amount, card, time, order number and the banner.
 */
public abstract class ActivityWithDrawResultAgentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final Banner banner;

  /**
   * clAd is a ConstraintLayout separate from adContainer and banner, so it can be shown or hidden
   * without touching them.
   */
  @NonNull
  public final ConstraintLayout clAd;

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
   * Fourteen views are stored by position in sorted field order. Eight of them are TextViews, so
   * if a subclass passes them in another order the code still compiles but puts text views into
   * the wrong fields.
   */
  public ActivityWithDrawResultAgentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, Banner banner, ConstraintLayout clAd, ImageView ivResultStatus, View statusBarTitle, XToolBar toolBar, TextView tvAmount, TextView tvCardNo, TextView tvCardNoDesc, TextView tvFlowId, TextView tvFlowIdDesc, TextView tvResultDesc, TextView tvTime, TextView tvTimeDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.banner = banner;
    this.clAd = clAd;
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
