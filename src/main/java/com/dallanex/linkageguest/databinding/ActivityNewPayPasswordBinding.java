/*
 * Holds the new-pay-password screen's views as final fields, each set once by the constructor. A
 * subclass passes in views mapped from the layout together with the observable slot count, which
 * goes on to ViewDataBinding. No bindable variable is declared.
 */
package com.dallanex.linkageguest.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dallanex.common.keyboard.SecurityKeyBoard;
import com.dallanex.common.ui.view.PayPsdInputView;

public abstract class ActivityNewPayPasswordBinding extends ViewDataBinding {

    @NonNull
    public final TextView errorTipText;
    @NonNull
    public final ImageView ivActionBack;
    @NonNull
    public final SecurityKeyBoard keyboard;
    @NonNull
    public final PayPsdInputView passwordView;
    @NonNull
    public final TextView payPasswordTitle;
    @NonNull
    public final TextView setPasswordTitle;

    /**
     * Arguments are stored by position, so the order a subclass passes views in decides which
     * field each one lands in.
     */
    public ActivityNewPayPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView errorTipText
            , ImageView ivActionBack
            , SecurityKeyBoard keyboard
            , PayPsdInputView passwordView
            , TextView payPasswordTitle
            , TextView setPasswordTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorTipText = errorTipText;
        this.ivActionBack = ivActionBack;
        this.keyboard = keyboard;
        this.passwordView = passwordView;
        this.payPasswordTitle = payPasswordTitle;
        this.setPasswordTitle = setPasswordTitle;
    }
}
