/*
 * Base for the forgot-password verify screen's binding. It holds the view-model variable and final
 * view references supplied by the subclass constructor, and declares setViewModel for the subclass
 * to implement.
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

public abstract class ActivityForgotPasswordVerifyBinding extends ViewDataBinding {

    /**
     * Marked Bindable, so notifyPropertyChanged for the view-model id reaches property observers.
     * It is read through getViewModel and written only by the subclass.
     */
    @Bindable
    public BtnAvailableVM mViewModel;

    @NonNull
    public final AppCompatButton actionVerifyCode;
    @NonNull
    public final TextView forgotPasswordTitle;
    @NonNull
    public final InputItemLayout codeInput;
    @NonNull
    public final InputItemLayout passwordInput;
    @NonNull
    public final ImageView ivActionBack;
    @NonNull
    public final LinearLayout verifyCodeLayout;
    @NonNull
    public final AppCompatButton sendVerifyCode;
    @NonNull
    public final TextView forgotPasswordDesc;


    /**
     * Parameters are named by role but stored under other names: actionButton goes into
     * actionVerifyCode and secondaryButton into sendVerifyCode, so callers must pass them in this
     * position order.
     */
    public ActivityForgotPasswordVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton actionButton
        , TextView forgotPasswordTitle
        , InputItemLayout codeInput
        , InputItemLayout passwordInput
        , ImageView ivActionBack
        , LinearLayout verifyCodeLayout
        , AppCompatButton secondaryButton
        , TextView forgotPasswordDesc
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionVerifyCode = actionButton;
        this.forgotPasswordTitle = forgotPasswordTitle;
        this.codeInput = codeInput;
        this.passwordInput = passwordInput;
        this.ivActionBack = ivActionBack;
        this.verifyCodeLayout = verifyCodeLayout;
        this.sendVerifyCode = secondaryButton;
        this.forgotPasswordDesc = forgotPasswordDesc;
    }

    @Nullable
    public BtnAvailableVM getViewModel() {
        return mViewModel;
    }

    /**
     * The subclass stores the model, marks it dirty and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable BtnAvailableVM viewModel);

}
