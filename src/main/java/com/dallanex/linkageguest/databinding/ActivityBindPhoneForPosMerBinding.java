/*
 * Holds the views of a bind-phone layout with phone, verify-code and two password inputs, plus the
 * slot for its BtnAvailableVM. A subclass passes sixteen views into the constructor and implements
 * setViewModel, and getViewModel returns what that setter last stored.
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

public abstract class ActivityBindPhoneForPosMerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionBindPhone;

  @NonNull
  public final TextView tvAgainPwdTitle;

  @NonNull
  public final TextView tvBindPhoneTitle;

  @NonNull
  public final TextView tvFirstPwdTitle;

  /**
   * Its text comes from viewModel.confirmPassword, and edits are written back there.
   */
  @NonNull
  public final InputItemLayout inputPhoneNum;

  /**
   * Its text comes from viewModel.newPassword, and edits are written back there.
   */
  @NonNull
  public final InputItemLayout inputVerifyCode;

  /**
   * Its text comes from viewModel.phone, and edits are written back there.
   */
  @NonNull
  public final InputItemLayout inputFirstPwd;

  /**
   * Its text comes from viewModel.password, and edits are written back there.
   */
  @NonNull
  public final InputItemLayout inputAgainPwd;

  @NonNull
  public final ImageView ivActionBack;

  @NonNull
  public final LinearLayout llInputAgainPwd;

  @NonNull
  public final LinearLayout llInputFirstPwd;

  @NonNull
  public final LinearLayout llInputPhoneNum;

  @NonNull
  public final LinearLayout llVerifyCode;

  @NonNull
  public final TextView tvPhoneNumTitle;

  @NonNull
  public final AppCompatButton sendVerifyCode;

  @NonNull
  public final TextView tvVerifyCodeTitle;

  @Bindable
  public BtnAvailableVM mViewModel;

  /**
   * The subclass passes these arguments from its bindings array, where the slots follow a
   * different order (actionBindPhone at 6, tvAgainPwdTitle at 16). Any change to this parameter
   * list must keep that mapping in step.
   */
  public ActivityBindPhoneForPosMerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton actionBindPhone, TextView tvAgainPwdTitle,
      TextView tvBindPhoneTitle, TextView tvFirstPwdTitle, InputItemLayout inputPhoneNum,
      InputItemLayout inputVerifyCode, InputItemLayout inputFirstPwd,
      InputItemLayout inputAgainPwd, ImageView ivActionBack, LinearLayout llInputAgainPwd,
      LinearLayout llInputFirstPwd, LinearLayout llInputPhoneNum, LinearLayout llVerifyCode,
      TextView tvPhoneNumTitle, AppCompatButton sendVerifyCode, TextView tvVerifyCodeTitle) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass passes 6.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBindPhone = actionBindPhone;
    this.tvAgainPwdTitle = tvAgainPwdTitle;
    this.tvBindPhoneTitle = tvBindPhoneTitle;
    this.tvFirstPwdTitle = tvFirstPwdTitle;
    this.inputPhoneNum = inputPhoneNum;
    this.inputVerifyCode = inputVerifyCode;
    this.inputFirstPwd = inputFirstPwd;
    this.inputAgainPwd = inputAgainPwd;
    this.ivActionBack = ivActionBack;
    this.llInputAgainPwd = llInputAgainPwd;
    this.llInputFirstPwd = llInputFirstPwd;
    this.llInputPhoneNum = llInputPhoneNum;
    this.llVerifyCode = llVerifyCode;
    this.tvPhoneNumTitle = tvPhoneNumTitle;
    this.sendVerifyCode = sendVerifyCode;
    this.tvVerifyCodeTitle = tvVerifyCodeTitle;
  }

  /**
   * The subclass stores the model, raises flag 0x40 so all six observables are re-read, and
   * schedules a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable BtnAvailableVM viewModel);

  @Nullable
  public BtnAvailableVM getViewModel() {
    return mViewModel;
  }
}
