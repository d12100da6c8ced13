/*
 * Declares the view handles and the bindable viewModel for the set-new-password screen. A subclass
 * supplies the view instances through the constructor and implements setViewModel, which attaches
 * the BtnAvailableVM that drives the two password fields and the submit button.
 */
package com.dallanex.linkageguest.databinding;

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

public abstract class ActivitySetNewPasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionLogin;

  @NonNull
  public final InputItemLayout newPasswordInput;

  @NonNull
  public final InputItemLayout confirmPasswordInput;

  @NonNull
  public final ImageView ivActionBack;

  @NonNull
  public final LinearLayout confirmPasswordContainer;

  @NonNull
  public final LinearLayout newPasswordContainer;

  @NonNull
  public final TextView titleText;

  @Bindable
  public BtnAvailableVM viewModel;

  /**
   * Stores each view as received, after the base constructor records the component, the root and
   * the number of observable slots. The number of slots is 3 in ActivitySetNewPasswordBindingImpl.
   */
  public ActivitySetNewPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionLogin, InputItemLayout newPasswordInput,
      InputItemLayout confirmPasswordInput, ImageView ivActionBack,
      LinearLayout confirmPasswordContainer, LinearLayout newPasswordContainer,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLogin = actionLogin;
    this.newPasswordInput = newPasswordInput;
    this.confirmPasswordInput = confirmPasswordInput;
    this.ivActionBack = ivActionBack;
    this.confirmPasswordContainer = confirmPasswordContainer;
    this.newPasswordContainer = newPasswordContainer;
    this.titleText = titleText;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind. Null is accepted; the
   * next pass then reads null text and a false enabled state.
   */
  public abstract void setViewModel(@Nullable BtnAvailableVM viewModel);
}
