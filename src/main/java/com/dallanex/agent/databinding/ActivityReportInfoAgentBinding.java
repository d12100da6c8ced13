/*
 * Gives non-null typed references to the identity report screen's views: the report button, an
 * agreement check box, two card images, three text views, the status bar view and the tool bar. A
 * subclass maps these views from the layout, and the constructor stores each one once.
 */
package com.dallanex.agent.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.tech.android.base.uikit.toolbar.XToolBar;

/**
 * Holds the identity report screen's views.
 */
public abstract class ActivityReportInfoAgentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionReport;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final ImageView imgAuthEnpIdCardBack;

  @NonNull
  public final ImageView imgAuthEnpIdCardFront;

  @NonNull
  public final TextView liveAuth;

  /**
   * Typed as a plain View, so only generic view calls apply to it without a cast.
   */
  @NonNull
  public final View statusBarTitle;

  @NonNull
  public final XToolBar toolBar;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvUserInfo;

  /**
   * Views are stored by position in sorted field order. Three parameters are TextViews, so if a
   * subclass passes them in another order the code still compiles but the views end up swapped.
   */
  public ActivityReportInfoAgentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionReport, CheckBox cbAgreement, ImageView imgAuthEnpIdCardBack,
      ImageView imgAuthEnpIdCardFront, TextView liveAuth, View statusBarTitle, XToolBar toolBar,
      TextView tvAgreement, TextView tvUserInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionReport = actionReport;
    this.cbAgreement = cbAgreement;
    this.imgAuthEnpIdCardBack = imgAuthEnpIdCardBack;
    this.imgAuthEnpIdCardFront = imgAuthEnpIdCardFront;
    this.liveAuth = liveAuth;
    this.statusBarTitle = statusBarTitle;
    this.toolBar = toolBar;
    this.tvAgreement = tvAgreement;
    this.tvUserInfo = tvUserInfo;
  }
}
