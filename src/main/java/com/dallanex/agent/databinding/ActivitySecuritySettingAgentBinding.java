/*
 * Gives non-null typed references to the security settings screen's two item rows, its status bar
 * view and its tool bar. The constructor stores each one once from views passed in by a subclass.
 */
package com.dallanex.agent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tech.android.base.uikit.toolbar.XToolBar;
import com.dallanex.common.ui.view.ImageContentItemLayout;

/**
 * Holds the agent security settings screen's views.
 */
public abstract class ActivitySecuritySettingAgentBinding extends ViewDataBinding {
  @NonNull
  public final ImageContentItemLayout itemModifyPayPwd;

  @NonNull
  public final ImageContentItemLayout itemModifyPwd;

  @NonNull
  public final View statusBarTitle;

  @NonNull
  public final XToolBar toolBar;

  /**
   * Views are stored by position in sorted field order, so a subclass must pass itemModifyPayPwd
   * before itemModifyPwd. Both rows share a type, so swapping them still compiles.
   */
  public ActivitySecuritySettingAgentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageContentItemLayout itemModifyPayPwd, ImageContentItemLayout itemModifyPwd,
      View statusBarTitle, XToolBar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemModifyPayPwd = itemModifyPayPwd;
    this.itemModifyPwd = itemModifyPwd;
    this.statusBarTitle = statusBarTitle;
    this.toolBar = toolBar;
  }
}
