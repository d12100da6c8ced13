/*
 * Declares typed references to a layout's action button, two text views, a check box, a status-bar
 * view and a toolbar. The concrete subclass locates the views and passes them to the constructor.
 * The constructor forwards the binding component, root and field count to ViewDataBinding and
 * keeps each view in a final field.
 */
package com.dallanex.merchant.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.tech.android.base.uikit.toolbar.XToolBar;

public abstract class ActivityWillingnessIntroduceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionWillingness;

  @NonNull
  public final TextView descTitleText;

  @NonNull
  public final View statusBarTitle;

  @NonNull
  public final XToolBar toolBar;

  @NonNull
  public final TextView willingnessAgreeText;

  @NonNull
  public final CheckBox willingnessProtocol;

  public ActivityWillingnessIntroduceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton actionWillingness, TextView descTitleText,
      View statusBarTitle, XToolBar toolBar, TextView willingnessAgreeText,
      CheckBox willingnessProtocol) {
    // The six views are stored exactly once and cannot be replaced afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionWillingness = actionWillingness;
    this.descTitleText = descTitleText;
    this.statusBarTitle = statusBarTitle;
    this.toolBar = toolBar;
    this.willingnessAgreeText = willingnessAgreeText;
    this.willingnessProtocol = willingnessProtocol;
  }
}
