/*
 * Declares typed view references for a layout with a logout button, five ImageContentItemLayout
 * rows, a status-bar view and a toolbar. The concrete subclass finds the views and passes them in.
 * The constructor hands the binding component, root and local field count to ViewDataBinding, then
 * stores each view in a final field.
 */
package com.dallanex.merchant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.tech.android.base.uikit.toolbar.XToolBar;
import com.dallanex.common.ui.view.ImageContentItemLayout;

public abstract class ActivitySettingMerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionLogout;

  @NonNull
  public final ImageContentItemLayout itemChangePhoneNum;

  @NonNull
  public final ImageContentItemLayout itemCheckUpdate;

  @NonNull
  public final ImageContentItemLayout itemDelAcc;

  @NonNull
  public final ImageContentItemLayout itemSecuritySetting;

  @NonNull
  public final ImageContentItemLayout itemTest;

  @NonNull
  public final View statusBarTitle;

  @NonNull
  public final XToolBar toolBar;

  public ActivitySettingMerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionLogout, ImageContentItemLayout itemChangePhoneNum,
      ImageContentItemLayout itemCheckUpdate, ImageContentItemLayout itemDelAcc,
      ImageContentItemLayout itemSecuritySetting, ImageContentItemLayout itemTest,
      View statusBarTitle, XToolBar toolBar) {
    // Every field is final and non-null, so the subclass must supply all eight views at
    // construction, and none can be swapped later.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLogout = actionLogout;
    this.itemChangePhoneNum = itemChangePhoneNum;
    this.itemCheckUpdate = itemCheckUpdate;
    this.itemDelAcc = itemDelAcc;
    this.itemSecuritySetting = itemSecuritySetting;
    this.itemTest = itemTest;
    this.statusBarTitle = statusBarTitle;
    this.toolBar = toolBar;
  }
}
