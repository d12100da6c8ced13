/*
 * Exposes eleven views of the report layout as final, non-null fields on a ViewDataBinding. They
 * are a button, two image views with their description texts, three more text views, a checkbox,
 * the toolbar and a plain View. A subclass finds them in the inflated tree and passes them to the
 * constructor. The parameter order must match the field order so that each view lands in its own
 * field.
 */
package com.dallanex.merchant.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.tech.android.base.uikit.toolbar.XToolBar;

/**
 * Holds the views of the identity report before withdrawing; the short field names follow the ids' alphabetical order.
 */
public abstract class ActivityReportInfoMerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionReport;

  @NonNull
  public final ImageView imgAuthEnpIdCardBack;

  @NonNull
  public final ImageView imgAuthEnpIdCardFront;

  @NonNull
  public final TextView liveAuth;

  /**
   * Typed as a plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View statusBarTitle;

  @NonNull
  public final XToolBar toolBar;

  @NonNull
  public final TextView tvAuthEnpIdCardBackDesc;

  @NonNull
  public final TextView tvAuthEnpIdCardFrontDesc;

  @NonNull
  public final TextView tvWithdrawAgree;

  @NonNull
  public final TextView tvWithdrawUserInfo;

  @NonNull
  public final CheckBox withdrawProtocol;

  /**
   * Parameters come in alphabetical order. Five TextViews share one type, so swapping two of them
   * still compiles but binds the views to the wrong fields.
   */
  public ActivityReportInfoMerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionReport,
      ImageView imgAuthEnpIdCardBack,
      ImageView imgAuthEnpIdCardFront,
      TextView liveAuth,
      View statusBarTitle,
      XToolBar toolBar,
      TextView tvAuthEnpIdCardBackDesc,
      TextView tvAuthEnpIdCardFrontDesc,
      TextView tvWithdrawAgree,
      TextView tvWithdrawUserInfo,
      CheckBox withdrawProtocol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionReport = actionReport;
    this.imgAuthEnpIdCardBack = imgAuthEnpIdCardBack;
    this.imgAuthEnpIdCardFront = imgAuthEnpIdCardFront;
    this.liveAuth = liveAuth;
    this.statusBarTitle = statusBarTitle;
    this.toolBar = toolBar;
    this.tvAuthEnpIdCardBackDesc = tvAuthEnpIdCardBackDesc;
    this.tvAuthEnpIdCardFrontDesc = tvAuthEnpIdCardFrontDesc;
    this.tvWithdrawAgree = tvWithdrawAgree;
    this.tvWithdrawUserInfo = tvWithdrawUserInfo;
    this.withdrawProtocol = withdrawProtocol;
  }
}
