/*
 * Holds typed references to the views of the auth info screen: the confirm button, the auth
 * status, user name, ID and phone texts, and the bank logo, bank name and card number shown over a
 * settle card background image. It also holds a modify-settle-info text, the content LinearLayout,
 * a status bar spacer and the toolbar. A subclass resolves the views and passes them to the
 * constructor, which stores each one in a final field, so a field keeps the same view for the life
 * of the binding.
 */
package com.dallanex.merchant.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.tech.android.base.uikit.toolbar.XToolBar;

public abstract class ActivityAuthInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionConfirm;

  @NonNull
  public final TextView authInfoAuthSettleCard;

  @NonNull
  public final TextView authInfoAuthStatus;

  @NonNull
  public final TextView authInfoBankCardNo;

  @NonNull
  public final ImageView authInfoBankLogo;

  @NonNull
  public final TextView authInfoBankName;

  @NonNull
  public final LinearLayout authInfoContent;

  @NonNull
  public final TextView authInfoIdNo;

  @NonNull
  public final TextView authInfoModifySettleInfo;

  @NonNull
  public final TextView authInfoPhoneNo;

  @NonNull
  public final ImageView authInfoSettleCardBg;

  @NonNull
  public final TextView authInfoUserName;

  @NonNull
  public final View statusBarTitle;

  @NonNull
  public final XToolBar toolBar;

  /**
   * Java matches arguments by position, not by name, so a subclass must pass views in exactly this
   * order. Swapping two TextView arguments would still compile and put each view in the other's
   * field.
   */
  public ActivityAuthInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionConfirm, TextView authInfoAuthSettleCard, TextView authInfoAuthStatus,
      TextView authInfoBankCardNo, ImageView authInfoBankLogo, TextView authInfoBankName,
      LinearLayout authInfoContent, TextView authInfoIdNo, TextView authInfoModifySettleInfo,
      TextView authInfoPhoneNo, ImageView authInfoSettleCardBg, TextView authInfoUserName,
      View statusBarTitle, XToolBar toolBar) {
    // The local field count goes to ViewDataBinding, which sizes its tracking of observable fields
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionConfirm = actionConfirm;
    this.authInfoAuthSettleCard = authInfoAuthSettleCard;
    this.authInfoAuthStatus = authInfoAuthStatus;
    this.authInfoBankCardNo = authInfoBankCardNo;
    this.authInfoBankLogo = authInfoBankLogo;
    this.authInfoBankName = authInfoBankName;
    this.authInfoContent = authInfoContent;
    this.authInfoIdNo = authInfoIdNo;
    this.authInfoModifySettleInfo = authInfoModifySettleInfo;
    this.authInfoPhoneNo = authInfoPhoneNo;
    this.authInfoSettleCardBg = authInfoSettleCardBg;
    this.authInfoUserName = authInfoUserName;
    this.statusBarTitle = statusBarTitle;
    this.toolBar = toolBar;
  }
}
