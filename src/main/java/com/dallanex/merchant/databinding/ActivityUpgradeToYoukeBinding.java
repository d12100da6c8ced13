/*
 * Declares typed view references for a form layout, plus a bindable mVm slot for a BtnAvailableVM.
 * The views are merchant info rows, four TitleInputItemLayout inputs, a send-code button, a
 * confirm button, the verification-code and phone-verify containers, a toolbar and a status-bar
 * view. The concrete subclass finds the views, passes them to the constructor, and fills mVm
 * through setVariable or setVm. The views are fixed at construction, while mVm may change
 * afterwards.
 */
package com.dallanex.merchant.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tech.android.base.uikit.toolbar.XToolBar;
import com.dallanex.common.ui.view.FontTextView;
import com.dallanex.common.ui.view.TitleInputItemLayout;
import com.dallanex.common.viewmodel.BtnAvailableVM;

public abstract class ActivityUpgradeToYoukeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionConfirm;

  @NonNull
  public final ImageView merchantInfoArrow;

  @NonNull
  public final LinearLayout merchantInfoLayout;

  @NonNull
  public final AppCompatButton sendVerifyCode;

  @NonNull
  public final View statusBarTitle;

  @NonNull
  public final XToolBar toolBar;

  @NonNull
  public final FontTextView upgradeMerchantName;

  @NonNull
  public final TitleInputItemLayout upgradeMerchantPhoneNum;

  @NonNull
  public final TitleInputItemLayout upgradeMerchantPhoneVerify;

  @NonNull
  public final TitleInputItemLayout upgradeMerchantSn;

  @NonNull
  public final TitleInputItemLayout upgradeMerchantVerifyCode;

  @NonNull
  public final FontTextView upgradeModify;

  @NonNull
  public final LinearLayout upgradePhoneVerifyLayout;

  @NonNull
  public final LinearLayout upgradeVerifyCodeLayout;

  @Bindable
  public BtnAvailableVM mVm;

  public ActivityUpgradeToYoukeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionConfirm, ImageView merchantInfoArrow, LinearLayout merchantInfoLayout,
      AppCompatButton sendVerifyCode, View statusBarTitle, XToolBar toolBar,
      FontTextView upgradeMerchantName, TitleInputItemLayout upgradeMerchantPhoneNum,
      TitleInputItemLayout upgradeMerchantPhoneVerify, TitleInputItemLayout upgradeMerchantSn,
      TitleInputItemLayout upgradeMerchantVerifyCode, FontTextView upgradeModify,
      LinearLayout upgradePhoneVerifyLayout, LinearLayout upgradeVerifyCodeLayout) {
    // Each view argument is stored exactly once, and the fourteen final fields cannot be
    // reassigned later.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionConfirm = actionConfirm;
    this.merchantInfoArrow = merchantInfoArrow;
    this.merchantInfoLayout = merchantInfoLayout;
    this.sendVerifyCode = sendVerifyCode;
    this.statusBarTitle = statusBarTitle;
    this.toolBar = toolBar;
    this.upgradeMerchantName = upgradeMerchantName;
    this.upgradeMerchantPhoneNum = upgradeMerchantPhoneNum;
    this.upgradeMerchantPhoneVerify = upgradeMerchantPhoneVerify;
    this.upgradeMerchantSn = upgradeMerchantSn;
    this.upgradeMerchantVerifyCode = upgradeMerchantVerifyCode;
    this.upgradeModify = upgradeModify;
    this.upgradePhoneVerifyLayout = upgradePhoneVerifyLayout;
    this.upgradeVerifyCodeLayout = upgradeVerifyCodeLayout;
  }
}
