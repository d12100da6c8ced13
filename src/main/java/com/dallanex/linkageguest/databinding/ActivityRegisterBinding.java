/*
 * Declares the register screen's views and its BtnAvailableVM variable, which
 * ActivityRegisterBindingImpl fills and binds. The constructor stores the views by argument
 * position, the subclass implements setViewModel to record the model and schedule rebinding, and
 * getViewModel returns whatever model was last set.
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

public abstract class ActivityRegisterBinding extends ViewDataBinding {

    // 绑定ViewModel
    @Bindable
    public BtnAvailableVM viewModel;
    @NonNull
    public final CustomCheckBox protocolCheckBox;
    @NonNull
    public final AppCompatButton actionRegister;
    @NonNull
    public final TextView goLogin;
    @NonNull
    public final InputItemLayout phoneInput;
    @NonNull
    public final LinearLayout verifyLayout;
    @NonNull
    public final LinearLayout protocolLayout;
    @NonNull
    public final InputItemLayout confirmInput;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final TextView secondDesc;
    @NonNull
    public final FontTextView welcomeDesc;
    @NonNull
    public final TextView sendVerifyCode;
    @NonNull
    public final View topSpace;
    @NonNull
    public final View bottomSpace;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final InputItemLayout inviteCodeInput;
    @NonNull
    public final FontTextView titleDesc;
    @NonNull
    public final ImageView pageBackground;

    /**
     * Each argument goes to a field by its position, not by its parameter name: the third argument
     * becomes goLogin and the twelfth becomes sendVerifyCode. Anyone changing the argument order
     * in ActivityRegisterBindingImpl must follow this assignment list. _localFieldCount is the
     * number of observable slots the subclass uses.
     */
    public ActivityRegisterBinding(Object bindingComponent, View root, int _localFieldCount
            , CustomCheckBox actionCheckProtocol
            , AppCompatButton submitButton
            , TextView protocolText
            , InputItemLayout phoneInput
            , LinearLayout llProtocol
            , LinearLayout llVerifyCode
            , InputItemLayout passwordInput
            , ConstraintLayout registerContent
            , ImageView logoImage
            , TextView registerSecondDesc
            , FontTextView registerWelcomeDesc
            , TextView goLoginText
            , View spaceContentV
            , View topSpace
            , TextView protocolMainText
            , InputItemLayout confirmInput
            , FontTextView vpContentTitle
            , ImageView vpTitleIndicator) {
        super(bindingComponent, root, _localFieldCount);
        this.protocolCheckBox = actionCheckProtocol;
        this.actionRegister = submitButton;
        this.goLogin = protocolText;
        this.phoneInput = phoneInput;
        this.verifyLayout = llProtocol;
        this.protocolLayout = llVerifyCode;
        this.confirmInput = passwordInput;
        this.rootLayout = registerContent;
        this.logoImage = logoImage;
        this.secondDesc = registerSecondDesc;
        this.welcomeDesc = registerWelcomeDesc;
        this.sendVerifyCode = goLoginText;
        this.topSpace = spaceContentV;
        this.bottomSpace = topSpace;
        this.titleText = protocolMainText;
        this.inviteCodeInput = confirmInput;
        this.titleDesc = vpContentTitle;
        this.pageBackground = vpTitleIndicator;
    }

    /**
     * The implementation stores the model, marks it changed and requests a rebind; null is
     * accepted, and the next pass then leaves the inputs without text and the buttons disabled.
     */
    public abstract void setViewModel(@Nullable BtnAvailableVM viewModel);

    /**
     * Null until setViewModel has been called.
     */
    @Nullable
    public BtnAvailableVM getViewModel() {
        return viewModel;
    }
}
