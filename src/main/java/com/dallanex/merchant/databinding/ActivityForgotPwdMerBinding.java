/*
 * Declares the views and the BtnAvailableVM variable for a layout with two InputItemLayout inputs,
 * two buttons, a back icon, a LinearLayout and text views. ActivityForgotPwdMerBindingImpl
 * supplies the views and all binding behavior.
 */
package com.dallanex.merchant.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallanex.common.viewmodel.BtnAvailableVM;

public abstract class ActivityForgotPwdMerBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton confirmButton;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final com.dallanex.common.ui.view.InputItemLayout accountInput;
    @NonNull
    public final com.dallanex.common.ui.view.InputItemLayout passwordInput;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final LinearLayout verifyCodeLayout;
    @NonNull
    public final AppCompatButton submitButton;
    @NonNull
    public final android.widget.TextView descriptionText;
    /**
     * The Impl's setViewModel writes this field and marks the binding dirty; assigning it directly
     * skips that step, so the views would not refresh.
     */
    @Bindable
    public BtnAvailableVM mViewModel;

    public ActivityForgotPwdMerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton confirmButton, TextView titleText, com.dallanex.common.ui.view.InputItemLayout accountInput
        , com.dallanex.common.ui.view.InputItemLayout passwordInput, ImageView backIcon, LinearLayout verifyCodeLayout
        , AppCompatButton submitButton, TextView descriptionText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.accountInput = accountInput;
        this.passwordInput = passwordInput;
        this.backIcon = backIcon;
        this.verifyCodeLayout = verifyCodeLayout;
        this.submitButton = submitButton;
        this.descriptionText = descriptionText;
    }
    /**
     * Abstract so that the Impl can pair storing the value with dirty-flag and rebind work. Null
     * is allowed and leaves the inputs with null text and both buttons disabled on the next pass.
     */
    public abstract void setViewModel(@Nullable com.dallanex.common.viewmodel.BtnAvailableVM viewModel);
    @Nullable
    public com.dallanex.common.viewmodel.BtnAvailableVM getViewModel() {
        return mViewModel;
    }
}
