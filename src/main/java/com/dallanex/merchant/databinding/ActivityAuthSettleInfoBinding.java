/*
 * Holds typed references to the views of the settlement card screen. These are an OCR area with
 * its title, description and card image, five TitleInputItemLayout input rows, several info texts
 * with a tip icon, the confirm button, a status bar spacer and the toolbar. The constructor
 * receives every view by position and stores it in a final field. Which view ends up in which
 * field is therefore decided entirely by the subclass that resolves the views and the order in
 * which it passes them.
 */
package com.dallanex.merchant.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dallanex.common.ui.view.FontTextView;
import com.dallanex.common.ui.view.TitleInputItemLayout;
import com.tech.android.base.uikit.toolbar.XToolBar;

/**
 * Holds the views of the real-name settlement card screen; the short field names follow the ids' alphabetical order.
 */
public abstract class ActivityAuthSettleInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionConfirm;

  @NonNull
  public final TextView authBankCardOcrDesc;

  @NonNull
  public final FontTextView authBankCardOcrTitle;

  @NonNull
  public final TextView authSettleInfo;

  @NonNull
  public final ConstraintLayout authSettleInfoCl;

  @NonNull
  public final TextView authSettleInfoEnd;

  @NonNull
  public final TextView authSettleInfoFirst;

  @NonNull
  public final ImageView authSettleInfoTip;

  @NonNull
  public final FontTextView bankCardInfoDesc;

  /**
   * itemBankArea, itemBankName, itemCardNo, itemPhoneNum and itemSubBankName all share the
   * TitleInputItemLayout type, so only their constructor order keeps them apart. A misordered
   * argument still compiles.
   */
  @NonNull
  public final TitleInputItemLayout itemBankArea;

  @NonNull
  public final TitleInputItemLayout itemBankName;

  @NonNull
  public final TitleInputItemLayout itemCardNo;

  @NonNull
  public final TitleInputItemLayout itemPhoneNum;

  @NonNull
  public final TitleInputItemLayout itemSubBankName;

  @NonNull
  public final ImageView settleBankCardImg;

  @NonNull
  public final ConstraintLayout settleBankCardOcrCl;

  @NonNull
  public final View statusBarTitle;

  @NonNull
  public final XToolBar toolBar;

  /**
   * Eighteen views follow the three base arguments. FontTextView and TextView both appear more
   * than once, so the parameter order is the contract a subclass has to follow.
   */
  public ActivityAuthSettleInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionConfirm,
      TextView authBankCardOcrDesc,
      FontTextView authBankCardOcrTitle,
      TextView authSettleInfo,
      ConstraintLayout authSettleInfoCl,
      TextView authSettleInfoEnd,
      TextView authSettleInfoFirst,
      ImageView authSettleInfoTip,
      FontTextView bankCardInfoDesc,
      TitleInputItemLayout itemBankArea,
      TitleInputItemLayout itemBankName,
      TitleInputItemLayout itemCardNo,
      TitleInputItemLayout itemPhoneNum,
      TitleInputItemLayout itemSubBankName,
      ImageView settleBankCardImg,
      ConstraintLayout settleBankCardOcrCl,
      View statusBarTitle,
      XToolBar toolBar) {
    // The ViewDataBinding constructor runs first, as Java requires, so the base holds the root and
    // binding component before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionConfirm = actionConfirm;
    this.authBankCardOcrDesc = authBankCardOcrDesc;
    this.authBankCardOcrTitle = authBankCardOcrTitle;
    this.authSettleInfo = authSettleInfo;
    this.authSettleInfoCl = authSettleInfoCl;
    this.authSettleInfoEnd = authSettleInfoEnd;
    this.authSettleInfoFirst = authSettleInfoFirst;
    this.authSettleInfoTip = authSettleInfoTip;
    this.bankCardInfoDesc = bankCardInfoDesc;
    this.itemBankArea = itemBankArea;
    this.itemBankName = itemBankName;
    this.itemCardNo = itemCardNo;
    this.itemPhoneNum = itemPhoneNum;
    this.itemSubBankName = itemSubBankName;
    this.settleBankCardImg = settleBankCardImg;
    this.settleBankCardOcrCl = settleBankCardOcrCl;
    this.statusBarTitle = statusBarTitle;
    this.toolBar = toolBar;
  }
}
