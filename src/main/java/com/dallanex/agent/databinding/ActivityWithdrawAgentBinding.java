/*
 * Gives non-null typed references to the withdrawal screen's eighteen views. They include a
 * settlement info row with bank logo, tag image and card text, an amount input with an all-amount
 * control, and limit, unit, fee and description texts. The rest are an agreement check box with
 * its text, a card change view, the withdraw button, the status bar view and the tool bar. The
 * constructor stores each view once, in the order a subclass passes them.
 */
package com.dallanex.agent.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dallanex.common.ui.view.InputItemLayout;
import com.tech.android.base.uikit.toolbar.XToolBar;

/**
 * Typed view references for the agent withdrawal screen: settlement card row, amount, limits, fee, agreement.
 */
public abstract class ActivityWithdrawAgentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionWithdraw;

  /**
   * Typed as a TextView rather than a button, so clicks reach it through the generic View
   * listener.
   */
  @NonNull
  public final TextView btnAllAmount;

  @NonNull
  public final ConstraintLayout clWithdrawContent;

  /**
   * imgHasOtherCard, ivBankLogo and ivBankUnpayTag are the only ImageViews. They share a type, so
   * their order in the constructor matters.
   */
  @NonNull
  public final ImageView imgHasOtherCard;

  @NonNull
  public final InputItemLayout inputWithDrawAmount;

  @NonNull
  public final ImageView ivBankLogo;

  @NonNull
  public final ImageView ivBankUnpayTag;

  @NonNull
  public final LinearLayout llSettleInfo;

  @NonNull
  public final View statusBarTitle;

  @NonNull
  public final XToolBar toolBar;

  @NonNull
  public final TextView tvAmountLimitDesc;

  @NonNull
  public final TextView tvAmountUnitYuan;

  @NonNull
  public final TextView tvBankCardInfo;

  @NonNull
  public final TextView tvWithDrawDesc;

  @NonNull
  public final TextView tvWithdrawAgree;

  @NonNull
  public final TextView tvWithdrawFeeDesc;

  /**
   * A plain View with no subclass type, so only generic calls such as click listeners and
   * visibility apply.
   */
  @NonNull
  public final View viewChangeCard;

  /**
   * A CheckBox, so the agreement state is read directly with isChecked.
   */
  @NonNull
  public final CheckBox withdrawProtocol;

  /**
   * Views are stored by position in sorted field order. Seven parameters are TextViews and two are
   * plain Views, so if they are passed in another order the code still compiles and the views are
   * silently swapped.
   */
  public ActivityWithdrawAgentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionWithdraw, TextView btnAllAmount, ConstraintLayout clWithdrawContent, ImageView imgHasOtherCard, InputItemLayout inputWithDrawAmount, ImageView ivBankLogo, ImageView ivBankUnpayTag, LinearLayout llSettleInfo, View statusBarTitle, XToolBar toolBar, TextView tvAmountLimitDesc, TextView tvAmountUnitYuan, TextView tvBankCardInfo, TextView tvWithDrawDesc, TextView tvWithdrawAgree, TextView tvWithdrawFeeDesc, View viewChangeCard, CheckBox withdrawProtocol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionWithdraw = actionWithdraw;
    this.btnAllAmount = btnAllAmount;
    this.clWithdrawContent = clWithdrawContent;
    this.imgHasOtherCard = imgHasOtherCard;
    this.inputWithDrawAmount = inputWithDrawAmount;
    this.ivBankLogo = ivBankLogo;
    this.ivBankUnpayTag = ivBankUnpayTag;
    this.llSettleInfo = llSettleInfo;
    this.statusBarTitle = statusBarTitle;
    this.toolBar = toolBar;
    this.tvAmountLimitDesc = tvAmountLimitDesc;
    this.tvAmountUnitYuan = tvAmountUnitYuan;
    this.tvBankCardInfo = tvBankCardInfo;
    this.tvWithDrawDesc = tvWithDrawDesc;
    this.tvWithdrawAgree = tvWithdrawAgree;
    this.tvWithdrawFeeDesc = tvWithdrawFeeDesc;
    this.viewChangeCard = viewChangeCard;
    this.withdrawProtocol = withdrawProtocol;
  }
}
