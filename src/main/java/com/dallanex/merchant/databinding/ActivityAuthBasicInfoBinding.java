/*
 * Declares the identity screen's views as final fields for a layout with no bindable variable. A
 * subclass passes all twenty-six views to the constructor, which stores each one after setting up
 * ViewDataBinding. The views form three image groups, a user-info group and six input rows, plus
 * actionNext, statusBarTitle and toolBar.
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
 * Holds the views of the real-name identity screen; the short field names follow the ids' alphabetical order.
 */
public abstract class ActivityAuthBasicInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionNext;

  /**
   * The three groups authIdCardBack, authIdCardHandle and authIdCard each have the same four
   * parts: an ImageView, a ConstraintLayout, a TextView description and a FontTextView title.
   */
  @NonNull
  public final ImageView authIdCardBackImg;

  @NonNull
  public final ConstraintLayout authIdCardBackOcrCl;

  @NonNull
  public final TextView authIdCardBackOcrDesc;

  /**
   * FontTextView applies the number font from Fonts when it is constructed and keeps the layout's
   * style; if loading the font throws, it stays on the default face.
   */
  @NonNull
  public final FontTextView authIdCardBackOcrTitle;

  @NonNull
  public final ImageView authIdCardHandleImg;

  @NonNull
  public final ConstraintLayout authIdCardHandleOcrCl;

  @NonNull
  public final TextView authIdCardHandleOcrDesc;

  @NonNull
  public final FontTextView authIdCardHandleOcrTitle;

  @NonNull
  public final ImageView authIdCardImg;

  @NonNull
  public final ConstraintLayout authIdCardOcrCl;

  @NonNull
  public final TextView authIdCardOcrDesc;

  @NonNull
  public final FontTextView authIdCardOcrTitle;

  /**
   * The authUserInfo group has a TextView, its ConstraintLayout, two more TextViews named End and
   * First, and an ImageView tip.
   */
  @NonNull
  public final TextView authUserInfo;

  @NonNull
  public final ConstraintLayout authUserInfoCl;

  @NonNull
  public final TextView authUserInfoEnd;

  @NonNull
  public final TextView authUserInfoFirst;

  @NonNull
  public final ImageView authUserInfoTip;

  /**
   * Six TitleInputItemLayout rows follow; the valid-date start and end are two separate rows.
   */
  @NonNull
  public final TitleInputItemLayout itemEmailAddress;

  @NonNull
  public final TitleInputItemLayout itemIdCardAddress;

  @NonNull
  public final TitleInputItemLayout itemIdCardName;

  @NonNull
  public final TitleInputItemLayout itemIdCardNo;

  @NonNull
  public final TitleInputItemLayout itemValidDateEnd;

  @NonNull
  public final TitleInputItemLayout itemValidDateStart;

  /**
   * Typed only as View, so callers cannot use any subclass methods on it without a cast.
   */
  @NonNull
  public final View statusBarTitle;

  @NonNull
  public final XToolBar toolBar;

  /**
   * Same-typed parameters sit next to each other, for example the six TitleInputItemLayouts. A
   * swapped pair still compiles but binds a field to the wrong row, so the order must match the
   * field list.
   */
  public ActivityAuthBasicInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionNext,
      ImageView authIdCardBackImg,
      ConstraintLayout authIdCardBackOcrCl,
      TextView authIdCardBackOcrDesc,
      FontTextView authIdCardBackOcrTitle,
      ImageView authIdCardHandleImg,
      ConstraintLayout authIdCardHandleOcrCl,
      TextView authIdCardHandleOcrDesc,
      FontTextView authIdCardHandleOcrTitle,
      ImageView authIdCardImg,
      ConstraintLayout authIdCardOcrCl,
      TextView authIdCardOcrDesc,
      FontTextView authIdCardOcrTitle,
      TextView authUserInfo,
      ConstraintLayout authUserInfoCl,
      TextView authUserInfoEnd,
      TextView authUserInfoFirst,
      ImageView authUserInfoTip,
      TitleInputItemLayout itemEmailAddress,
      TitleInputItemLayout itemIdCardAddress,
      TitleInputItemLayout itemIdCardName,
      TitleInputItemLayout itemIdCardNo,
      TitleInputItemLayout itemValidDateEnd,
      TitleInputItemLayout itemValidDateStart,
      View statusBarTitle,
      XToolBar toolBar) {
    // Each final field is assigned here and nowhere else.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionNext = actionNext;
    this.authIdCardBackImg = authIdCardBackImg;
    this.authIdCardBackOcrCl = authIdCardBackOcrCl;
    this.authIdCardBackOcrDesc = authIdCardBackOcrDesc;
    this.authIdCardBackOcrTitle = authIdCardBackOcrTitle;
    this.authIdCardHandleImg = authIdCardHandleImg;
    this.authIdCardHandleOcrCl = authIdCardHandleOcrCl;
    this.authIdCardHandleOcrDesc = authIdCardHandleOcrDesc;
    this.authIdCardHandleOcrTitle = authIdCardHandleOcrTitle;
    this.authIdCardImg = authIdCardImg;
    this.authIdCardOcrCl = authIdCardOcrCl;
    this.authIdCardOcrDesc = authIdCardOcrDesc;
    this.authIdCardOcrTitle = authIdCardOcrTitle;
    this.authUserInfo = authUserInfo;
    this.authUserInfoCl = authUserInfoCl;
    this.authUserInfoEnd = authUserInfoEnd;
    this.authUserInfoFirst = authUserInfoFirst;
    this.authUserInfoTip = authUserInfoTip;
    this.itemEmailAddress = itemEmailAddress;
    this.itemIdCardAddress = itemIdCardAddress;
    this.itemIdCardName = itemIdCardName;
    this.itemIdCardNo = itemIdCardNo;
    this.itemValidDateEnd = itemValidDateEnd;
    this.itemValidDateStart = itemValidDateStart;
    this.statusBarTitle = statusBarTitle;
    this.toolBar = toolBar;
  }
}
