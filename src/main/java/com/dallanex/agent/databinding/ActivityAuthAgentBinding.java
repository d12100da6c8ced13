/*
 * Exposes ten views as public final fields: a verify button, a description TextView, six
 * TitleInputItemLayout rows, a status bar View and a toolbar. A subclass maps them from the
 * inflated layout and passes them in through the single constructor. That constructor first hands
 * the binding component, root and observed-field count to ViewDataBinding, then stores each view.
 */
package com.dallanex.agent.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.tech.android.base.uikit.toolbar.XToolBar;
import com.dallanex.common.ui.view.TitleInputItemLayout;

public abstract class ActivityAuthAgentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionVerify;

  @NonNull
  public final TextView authTitleDesc;

  /**
   * The six TitleInputItemLayout fields share one type, so passing two of them in swapped
   * positions still compiles; only the argument position decides which field gets which view.
   */
  @NonNull
  public final TitleInputItemLayout itemAuthBankCard;

  @NonNull
  public final TitleInputItemLayout itemAuthBankName;

  @NonNull
  public final TitleInputItemLayout itemAuthBankPhone;

  @NonNull
  public final TitleInputItemLayout itemAuthIdCard;

  @NonNull
  public final TitleInputItemLayout itemAuthName;

  @NonNull
  public final TitleInputItemLayout itemAuthPhone;

  @NonNull
  public final View statusBarTitle;

  @NonNull
  public final XToolBar toolBar;

  /**
   * Subclasses must follow this parameter order, not the field declaration order; every view is
   * stored exactly as passed.
   */
  public ActivityAuthAgentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionVerify, TextView authTitleDesc, TitleInputItemLayout itemAuthBankCard,
      TitleInputItemLayout itemAuthBankName, TitleInputItemLayout itemAuthBankPhone,
      TitleInputItemLayout itemAuthIdCard, TitleInputItemLayout itemAuthName,
      TitleInputItemLayout itemAuthPhone, View statusBarTitle, XToolBar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionVerify = actionVerify;
    this.authTitleDesc = authTitleDesc;
    this.itemAuthBankCard = itemAuthBankCard;
    this.itemAuthBankName = itemAuthBankName;
    this.itemAuthBankPhone = itemAuthBankPhone;
    this.itemAuthIdCard = itemAuthIdCard;
    this.itemAuthName = itemAuthName;
    this.itemAuthPhone = itemAuthPhone;
    this.statusBarTitle = statusBarTitle;
    this.toolBar = toolBar;
  }
}
