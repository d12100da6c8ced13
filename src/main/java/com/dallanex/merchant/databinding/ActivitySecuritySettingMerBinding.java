/*
 * Exposes the security settings layout's two ImageContentItemLayout rows, a plain View and the
 * toolbar as final, non-null fields on ViewDataBinding. A subclass looks them up and passes them
 * to the constructor, which stores each one after the base setup. The two rows share a type, so
 * their argument order alone decides which field gets which row.
 */
package com.dallanex.merchant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tech.android.base.uikit.toolbar.XToolBar;
import com.dallanex.common.ui.view.ImageContentItemLayout;

/**
 * Holds the security settings screen's views.
 */
public abstract class ActivitySecuritySettingMerBinding extends ViewDataBinding {
  @NonNull
  public final ImageContentItemLayout itemForgotPassword;

  @NonNull
  public final ImageContentItemLayout itemModifyPassword;

  @NonNull
  public final View statusBarTitle;

  @NonNull
  public final XToolBar toolBar;

  public ActivitySecuritySettingMerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageContentItemLayout itemForgotPassword, ImageContentItemLayout itemModifyPassword,
      View statusBarTitle, XToolBar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemForgotPassword = itemForgotPassword;
    this.itemModifyPassword = itemModifyPassword;
    this.statusBarTitle = statusBarTitle;
    this.toolBar = toolBar;
  }
}
