/*
 * Declares the views and the single bindable variable, a BtnAvailableVM, for the merchant
 * user-name change screen. A subclass supplies the views through the constructor and implements
 * setViewModel. getViewModel returns whatever mViewModel holds.
 */
package com.dallanex.merchant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallanex.common.viewmodel.BtnAvailableVM;

public abstract class ActivityChangeMerUserNameBinding extends ViewDataBinding {

    // variables
    @Bindable
    public BtnAvailableVM mViewModel;
    /**
     * Arguments are positional: here userNameInput comes before confirmNameInput, and both are
     * InputItemLayout, so swapping them would still compile.
     */
    public ActivityChangeMerUserNameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton submitButton
        , com.dallanex.common.ui.view.InputItemLayout userNameInput
        , com.dallanex.common.ui.view.InputItemLayout confirmNameInput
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
