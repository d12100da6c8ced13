/*
 * Gives non-null typed references to the protocols screen's tool bar and two row layouts, which
 * the constructor stores once from views passed in by a subclass.
 */
package com.dallanex.agent.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tech.android.base.uikit.toolbar.XToolBar;

/**
 * Typed view references for the protocols screen: the tool bar and the two link rows.
 */
public abstract class ActivityProtocolAgentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llProtocol;

  @NonNull
  public final XToolBar toolBar;

  /**
   * Views are stored by position, so a subclass must pass them in this order: llAgreement, then
   * llProtocol, then toolBar.
   */
  public ActivityProtocolAgentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAgreement, LinearLayout llProtocol, XToolBar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAgreement = llAgreement;
    this.llProtocol = llProtocol;
    this.toolBar = toolBar;
  }
}
