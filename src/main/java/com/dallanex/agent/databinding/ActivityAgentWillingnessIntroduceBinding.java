/*
 * Holds six views (a button, two text views, a plain View, a toolbar and a CheckBox) as public
 * final fields. A subclass fills them once through the constructor, which first forwards the
 * binding component, root and observed-field count to ViewDataBinding.
 */
package com.dallanex.agent.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.tech.android.base.uikit.toolbar.XToolBar;

public abstract class ActivityAgentWillingnessIntroduceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionWillingness;

  @NonNull
  public final TextView descTitle;

  @NonNull
  public final View statusBarTitle;

  @NonNull
  public final XToolBar toolBar;

  @NonNull
  public final TextView tvWillingnessAgree;

  @NonNull
  public final CheckBox willingnessProtocol;

  public ActivityAgentWillingnessIntroduceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton actionWillingness, TextView descTitle,
      View statusBarTitle, XToolBar toolBar, TextView tvWillingnessAgree,
      CheckBox willingnessProtocol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionWillingness = actionWillingness;
    this.descTitle = descTitle;
    this.statusBarTitle = statusBarTitle;
    this.toolBar = toolBar;
    this.tvWillingnessAgree = tvWillingnessAgree;
    this.willingnessProtocol = willingnessProtocol;
  }
}
