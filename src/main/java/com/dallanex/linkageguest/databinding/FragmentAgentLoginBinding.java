/*
 * Declares the agent login screen's view handles and its bindable BtnAvailableVM. A subclass
 * passes every view through the constructor and implements setViewModel, and getViewModel returns
 * whatever was last stored. The fields cover the account, password and verify-code inputs, the
 * login and mode-switch buttons, the protocol checkbox area and the title views.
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

public abstract class FragmentAgentLoginBinding extends ViewDataBinding {

	@NonNull
	public final CustomCheckBox protocolCheckBox;

	@NonNull
	public final TextView actionForgotPassword;

	@NonNull
	public final AppCompatButton actionLogin;

	@NonNull
	public final TextView actionRegister;

	@NonNull
	public final AppCompatButton switchLoginButton;

	@NonNull
	public final InputItemLayout accountInput;

	@NonNull
	public final LinearLayout protocolContainer;

	@NonNull
	public final InputItemLayout passwordInput;

	@NonNull
	public final InputItemLayout verifyCodeInput;

	@NonNull
	public final ConstraintLayout pwdOrVerifyCodeLayout;

	@NonNull
	public final TextView sendVerifyCode;

	@NonNull
	public final TextView protocolText;

	@NonNull
	public final FontTextView contentTitle;

	@NonNull
	public final ImageView titleIndicator;

	@Bindable
	public BtnAvailableVM viewModel;

	/**
	 * Assigns the views in parameter order, after the base constructor records the component, the
	 * root and the observable slot count, which is 6 in FragmentAgentLoginBindingImpl. Several
	 * parameters share a type, so passing arguments in a different order would attach a handle to
	 * the wrong view.
	 */
	public FragmentAgentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
			CustomCheckBox protocolCheckBox, TextView actionForgotPassword, AppCompatButton actionLogin,
			TextView actionRegister, AppCompatButton switchLoginButton, InputItemLayout accountInput,
			LinearLayout protocolContainer, InputItemLayout passwordInput,
			InputItemLayout verifyCodeInput, ConstraintLayout pwdOrVerifyCodeLayout,
			TextView sendVerifyCode, TextView protocolText, FontTextView contentTitle,
			ImageView titleIndicator) {
		super(_bindingComponent, _root, _localFieldCount);
		this.protocolCheckBox = protocolCheckBox;
		this.actionForgotPassword = actionForgotPassword;
		this.actionLogin = actionLogin;
		this.actionRegister = actionRegister;
		this.switchLoginButton = switchLoginButton;
		this.accountInput = accountInput;
		this.protocolContainer = protocolContainer;
		this.passwordInput = passwordInput;
		this.verifyCodeInput = verifyCodeInput;
		this.pwdOrVerifyCodeLayout = pwdOrVerifyCodeLayout;
		this.sendVerifyCode = sendVerifyCode;
		this.protocolText = protocolText;
		this.contentTitle = contentTitle;
		this.titleIndicator = titleIndicator;
	}

	/**
	 * Implementations set the field, mark it dirty and request a rebind. After null is passed, the
	 * next pass treats every bound value as absent.
	 */
	public abstract void setViewModel(@Nullable BtnAvailableVM viewModel);

	@Nullable
	public BtnAvailableVM getViewModel() {
		return viewModel;
	}
}
