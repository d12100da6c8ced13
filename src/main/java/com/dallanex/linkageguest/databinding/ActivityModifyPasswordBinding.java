/*
 * Declares this layout's views as final fields, plus a bindable BtnAvailableVM. A subclass
 * supplies the views through the constructor and implements setViewModel, while getViewModel
 * returns the viewModel field.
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

/**
 * Abstract base for the change-login-password views: old, new and confirmed password inputs.
 */
public abstract class ActivityModifyPasswordBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton actionConfirm;
    @NonNull
    public final InputItemLayout confirmPasswordInput;
    @NonNull
    public final InputItemLayout newPasswordInput;
    @NonNull
    public final InputItemLayout originPasswordInput;
    @NonNull
    public final ImageView ivActionBack;
    @NonNull
    public final LinearLayout llInputConfirmPassword;
    @NonNull
    public final LinearLayout llInputModifyPassword;
    @NonNull
    public final LinearLayout llInputOriginPassword;
    @NonNull
    public final TextView originPwdTitle;
    @NonNull
    public final TextView titleText;

    /**
     * Public, unlike the protected mViewModel in ActivityBindPosMerBinding, so any code can read
     * or assign it directly; an assignment made that way goes around setViewModel.
     */
    @Bindable
    public BtnAvailableVM viewModel;

    /**
     * Three InputItemLayout, three LinearLayout and two TextView parameters share types, so
     * callers must keep this order. A swap compiles yet wires the wrong view, for example
     * exchanging the new and confirmed password inputs.
     */
    public ActivityModifyPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton actionConfirm
        , InputItemLayout confirmPasswordInput
        , InputItemLayout newPasswordInput
        , InputItemLayout originPasswordInput
        , ImageView ivActionBack
        , LinearLayout llInputConfirmPassword
        , LinearLayout llInputModifyPassword
        , LinearLayout llInputOriginPassword
        , TextView originPwdTitle
        , TextView titleText
    ) {
        // The base is set up before the fields, and each final field is assigned exactly once
        // here.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionConfirm = actionConfirm;
        this.confirmPasswordInput = confirmPasswordInput;
        this.newPasswordInput = newPasswordInput;
        this.originPasswordInput = originPasswordInput;
        this.ivActionBack = ivActionBack;
        this.llInputConfirmPassword = llInputConfirmPassword;
        this.llInputModifyPassword = llInputModifyPassword;
        this.llInputOriginPassword = llInputOriginPassword;
        this.originPwdTitle = originPwdTitle;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable BtnAvailableVM viewModel);

    /**
     * Returns null until a view model has been stored.
     */
    @Nullable
    public BtnAvailableVM getViewModel() {
        return viewModel;
    }
}
