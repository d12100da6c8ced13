/*
 * Declares the views and the single bindable BtnAvailableVM variable for the user-name
 * verification screen. A subclass supplies the views through the constructor and implements
 * setViewModel. getViewModel returns the stored mViewModel.
 */
package com.dallanex.merchant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallanex.common.viewmodel.BtnAvailableVM;

public abstract class ActivityChangeMerUserNameVerifyBinding extends ViewDataBinding {

    // variables
    @Bindable
    public BtnAvailableVM mViewModel;
    /**
     * Arguments are positional: here confirmNameInput comes before userNameInput, and both are
     * InputItemLayout, so a subclass must pass them in this order.
     */
    public ActivityChangeMerUserNameVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton submitButton
        , com.dallanex.common.ui.view.InputItemLayout confirmNameInput
        , com.dallanex.common.ui.view.InputItemLayout userNameInput
        , androidx.appcompat.widget.AppCompatButton verifyButton
        , android.view.View statusBarTitle
        , com.tech.android.base.uikit.toolbar.XToolBar toolBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.confirmNameInput = confirmNameInput;
        this.userNameInput = userNameInput;
        this.verifyButton = verifyButton;
        this.statusBarTitle = statusBarTitle;
        this.toolBar = toolBar;
    }
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton submitButton;
    @NonNull
    public final com.dallanex.common.ui.view.InputItemLayout userNameInput;
    @NonNull
    public final com.dallanex.common.ui.view.InputItemLayout confirmNameInput;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton verifyButton;
    @NonNull
    public final android.view.View statusBarTitle;
    @NonNull
    public final com.tech.android.base.uikit.toolbar.XToolBar toolBar;
    public abstract void setViewModel(@Nullable BtnAvailableVM viewModel);
    @Nullable
    public BtnAvailableVM getViewModel() {
        return mViewModel;
    }
}
