/*
 * Declares the view fields and the bindable view model for the merchant login screen, which
 * FragmentMerchantLoginBindingImpl fills in and keeps up to date. The subclass passes every view
 * to the constructor, and the constructor stores each one in a final field, so each field holds
 * the same view object for the life of the binding. The viewModel field is written only by the
 * subclass's setViewModel, which also schedules a rebind. getViewModel returns whatever was last
 * set, or null before any set.
 */
package com.dallanex.linkageguest.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallanex.common.ui.view.CustomCheckBox;
import com.dallanex.common.ui.view.FontTextView;
import com.dallanex.common.ui.view.InputItemLayout;
import com.dallanex.common.viewmodel.BtnAvailableVM;

public abstract class FragmentMerchantLoginBinding extends ViewDataBinding {
    @NonNull
    public final CustomCheckBox checkProtocol;

    @NonNull
    public final AppCompatButton btnLogin;

    @NonNull
    public final AppCompatButton actionLogin;

    @NonNull
    public final FontTextView tvContentTitle;

    @NonNull
    public final InputItemLayout inputAccount;

    @NonNull
    public final InputItemLayout inputPassword;

    @NonNull
    public final InputItemLayout inputVerifyCode;

    @NonNull
    public final LinearLayout llProtocol;

    @NonNull
    public final TextView actionForgotPassword;

    @NonNull
    public final TextView actionRegisterPosMer;

    @NonNull
    public final TextView sendVerifyCode;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView actionRegister;

    @NonNull
    public final ImageView ivTitleIndicator;

    @NonNull
    public final TextView tvVerifyHint;

    /**
     * Holds the current view model for bindings to read. It is null until setViewModel is first
     * called, and callers should assign it through setViewModel rather than directly so that a
     * rebind gets scheduled.
     */
    @Bindable
    public BtnAvailableVM viewModel;

    /**
     * The parameter order differs from the field order, so a caller must pass views by this
     * parameter list. localFieldCount is the number of observable slots the subclass registers,
     * which is 6 in FragmentMerchantLoginBindingImpl.
     */
    public FragmentMerchantLoginBinding(Object bindingComponent,
                                View root,
                                int localFieldCount,
                                CustomCheckBox checkProtocol,
                                TextView actionForgotPassword,
                                AppCompatButton actionLogin,
                                TextView actionRegister,
                                TextView actionRegisterPosMer,
                                AppCompatButton btnLogin,
                                InputItemLayout inputAccount,
                                LinearLayout llProtocol,
                                InputItemLayout inputPassword,
                                InputItemLayout inputVerifyCode,
                                ConstraintLayout rootLayout,
                                TextView sendVerifyCode,
                                TextView tvVerifyHint,
                                FontTextView tvContentTitle,
                                ImageView ivTitleIndicator
                                ) {
        super(bindingComponent, root, localFieldCount);
        this.checkProtocol = checkProtocol;
        this.actionForgotPassword = actionForgotPassword;
        this.actionLogin = actionLogin;
        this.actionRegister = actionRegister;
        this.actionRegisterPosMer = actionRegisterPosMer;
        this.btnLogin = btnLogin;
        this.inputAccount = inputAccount;
        this.llProtocol = llProtocol;
        this.inputPassword = inputPassword;
        this.inputVerifyCode = inputVerifyCode;
        this.rootLayout = rootLayout;
        this.sendVerifyCode = sendVerifyCode;
        this.tvVerifyHint = tvVerifyHint;
        this.tvContentTitle = tvContentTitle;
        this.ivTitleIndicator = ivTitleIndicator;
    }

    /**
     * Implementations store vm in viewModel and trigger a rebind; null is allowed and makes the
     * bound views fall back to their default values.
     */
    public abstract void setViewModel(@Nullable BtnAvailableVM vm);

    @Nullable
    public BtnAvailableVM getViewModel() {
        // Returns the last value given to setViewModel without any lock, or null if none was set.
        return viewModel;
    }
}
