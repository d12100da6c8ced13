/*
 * Holds the bind-phone layout's views that code can reach, plus the slot for its BtnAvailableVM. A
 * subclass passes the seven views into the constructor and implements setViewModel, and
 * getViewModel returns whatever that setter last stored in mViewModel.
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

public abstract class ActivityBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionBindPhone;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final InputItemLayout inputPhone;

  @NonNull
  public final InputItemLayout inputVerifyCode;

  @NonNull
  public final ImageView ivActionBack;

  @NonNull
  public final LinearLayout llVerifyCode;

  @NonNull
  public final AppCompatButton sendVerifyCode;

  @Bindable
  public BtnAvailableVM mViewModel;

  public ActivityBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionBindPhone, TextView tvTitle, InputItemLayout inputPhone,
      InputItemLayout inputVerifyCode, ImageView ivActionBack, LinearLayout llVerifyCode,
      AppCompatButton sendVerifyCode) {
    // The first three arguments go straight to ViewDataBinding; _localFieldCount sizes its table
    // of observed fields, and the subclass passes four.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBindPhone = actionBindPhone;
    this.tvTitle = tvTitle;
    this.inputPhone = inputPhone;
    this.inputVerifyCode = inputVerifyCode;
    this.ivActionBack = ivActionBack;
    this.llVerifyCode = llVerifyCode;
    this.sendVerifyCode = sendVerifyCode;
  }

  /**
   * The subclass stores the model, flags every observable for re-reading and schedules a rebind;
   * null is accepted and leaves the views at their defaults.
   */
  public abstract void setViewModel(@Nullable BtnAvailableVM viewModel);

  @Nullable
  public BtnAvailableVM getViewModel() {
    return mViewModel;
  }
}
