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

/**
 * Holds the bind-phone screen's views and its single viewModel variable. The subclass applies
 * viewModel values to these views.
 */
public abstract class ActivityBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final InputItemLayout inputPhone;

  @NonNull
  public final InputItemLayout inputVerifyCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llVerifyCode;

  @NonNull
  public final AppCompatButton btnConfirm;

  @Bindable
  public BtnAvailableVM mViewModel;

  public ActivityBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnNext, TextView tvTitle, InputItemLayout inputPhone,
      InputItemLayout inputVerifyCode, ImageView ivBack, LinearLayout llVerifyCode,
      AppCompatButton btnConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.tvTitle = tvTitle;
    this.inputPhone = inputPhone;
    this.inputVerifyCode = inputVerifyCode;
    this.ivBack = ivBack;
    this.llVerifyCode = llVerifyCode;
    this.btnConfirm = btnConfirm;
  }

  /**
   * Implementations store the value, mark the viewModel dirty and schedule a rebind. Null is
   * accepted; the bound inputs then show null and both buttons end up disabled.
   */
  public abstract void setViewModel(@Nullable BtnAvailableVM viewModel);

  @Nullable
  public BtnAvailableVM getViewModel() {
    return mViewModel;
  }
}
