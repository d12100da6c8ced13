/*
 * Holds thirteen final view references assigned once in the constructor after the ViewDataBinding
 * base is set up. Five fields are TitleInputItemLayout and four are ImageView. Only argument
 * position therefore tells apart the account, ID card, phone, card number and bank rows, and the
 * authorisation, ID card and card photos.
 */
package com.dallanex.agent.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.dallanex.common.ui.view.TitleInputItemLayout;
import com.tech.android.base.uikit.toolbar.XToolBar;

/**
 * Typed view references for adding or resubmitting an agent settlement card: ID card, card and authorization letter photos, card data, the template link and submit.
 */
public abstract class ActivityOtherSettleInfoBinding extends ViewDataBinding {
  /**
   * actionNextStep is an AppCompatButton, the only button-typed field.
   */
  @NonNull
  public final AppCompatButton actionNextStep;

  @NonNull
  public final TitleInputItemLayout barAccountName;

  @NonNull
  public final TitleInputItemLayout barIdcard;

  @NonNull
  public final TitleInputItemLayout barPhone;

  @NonNull
  public final TitleInputItemLayout etBankCardNo;

  @NonNull
  public final ImageView imgAuthLetterAuthorization;

  @NonNull
  public final ImageView imgIdCardBack;

  @NonNull
  public final ImageView imgIdCardFront;

  @NonNull
  public final TitleInputItemLayout itemBankName;

  @NonNull
  public final ImageView ivBankCard;

  /**
   * statusBarTitle is a plain View, so only View methods reach it without a cast.
   */
  @NonNull
  public final View statusBarTitle;

  @NonNull
  public final XToolBar toolBar;

  @NonNull
  public final TextView tvCheckExample;

  /**
   * Parameters follow field-name order. A caller who swaps imgIdCardBack and imgIdCardFront, or
   * any two input rows, still compiles but shows each view in the other's place.
   */
  public ActivityOtherSettleInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionNextStep, TitleInputItemLayout barAccountName, TitleInputItemLayout barIdcard, TitleInputItemLayout barPhone, TitleInputItemLayout etBankCardNo, ImageView imgAuthLetterAuthorization, ImageView imgIdCardBack, ImageView imgIdCardFront, TitleInputItemLayout itemBankName, ImageView ivBankCard, View statusBarTitle, XToolBar toolBar, TextView tvCheckExample) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionNextStep = actionNextStep;
    this.barAccountName = barAccountName;
    this.barIdcard = barIdcard;
    this.barPhone = barPhone;
    this.etBankCardNo = etBankCardNo;
    this.imgAuthLetterAuthorization = imgAuthLetterAuthorization;
    this.imgIdCardBack = imgIdCardBack;
    this.imgIdCardFront = imgIdCardFront;
    this.itemBankName = itemBankName;
    this.ivBankCard = ivBankCard;
    this.statusBarTitle = statusBarTitle;
    this.toolBar = toolBar;
    this.tvCheckExample = tvCheckExample;
  }
}
