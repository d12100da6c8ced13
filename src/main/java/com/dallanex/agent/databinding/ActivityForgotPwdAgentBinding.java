/*
 * Holds the views of a form layout, including a phone input, a code input, a reset button and a
 * confirm button, as final fields, along with a bindable BtnAvailableVM. A subclass finds the
 * views in the inflated layout, passes them to the constructor and implements setViewModel to
 * store the model and refresh the views.
 */
package com.dallanex.agent.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallanex.common.ui.view.InputItemLayout;
import com.dallanex.common.viewmodel.BtnAvailableVM;

public abstract class ActivityForgotPwdAgentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final TextView forgotPasswordTitle;

  @NonNull
  public final InputItemLayout inputPhone;

  @NonNull
  public final InputItemLayout inputVerifyCode;

  @NonNull
  public final ImageView ivActionBack;

  @NonNull
  public final LinearLayout llVerifyCode;

  @NonNull
  public final AppCompatButton reset;

  @NonNull
  public final TextView tvForgotPasswordDesc;

  /**
   * Written by the subclass's setViewModel and read by getViewModel and by the subclass's
   * listeners and binding pass; it may be null.
   */
  @Bindable
  public BtnAvailableVM mViewModel;

  public ActivityForgotPwdAgentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnConfirm, TextView forgotPasswordTitle,
      InputItemLayout inputPhone, InputItemLayout inputVerifyCode, ImageView ivActionBack,
      LinearLayout llVerifyCode, AppCompatButton reset, TextView tvForgotPasswordDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.forgotPasswordTitle = forgotPasswordTitle;
    this.inputPhone = inputPhone;
    this.inputVerifyCode = inputVerifyCode;
    this.ivActionBack = ivActionBack;
    this.llVerifyCode = llVerifyCode;
    this.reset = reset;
    this.tvForgotPasswordDesc = tvForgotPasswordDesc;
  }

  /**
   * ActivityForgotPwdAgentBindingImpl stores the model, marks bit 0x10 dirty, notifies
   * BR.viewModel and requests a rebind.
   */
  public abstract void setViewModel(@Nullable BtnAvailableVM viewModel);

  /**
   * Returns the field as it stands, which is null until setViewModel is called with a value.
   */
  @Nullable
  public BtnAvailableVM getViewModel() {
    return mViewModel;
  }
}
