/*
 * Holds typed references to the views of the settlement card info screen: a bank logo, the
 * tvBankName and tvBankNo texts, the itemName and itemIdCardNo texts, a change-bank-info button, a
 * status bar spacer and the toolbar. The constructor stores each view it is given in a final field
 * once. A subclass decides which view goes where by argument position.
 */
package com.dallanex.merchant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base type exposing the 惠商 settlement card views: bank, card number, holder, ID number and the
 * change button. Every field is final and set once in the constructor.
 */
public abstract class ActivityHuiSSettleInfoBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton actionChangeBankInfo;
    @NonNull
    public final android.widget.TextView itemIdCardNo;
    @NonNull
    public final android.widget.TextView itemName;
    @NonNull
    public final android.widget.ImageView ivBankLogo;
    @NonNull
    public final android.view.View statusBarTitle;
    @NonNull
    public final com.tech.android.base.uikit.toolbar.XToolBar toolBar;
    @NonNull
    public final android.widget.TextView tvBankName;
    @NonNull
    public final android.widget.TextView tvBankNo;

    /**
     * Four of the views are TextViews (itemIdCardNo, itemName, tvBankName, tvBankNo) and are
     * interchangeable to the compiler, so only argument order keeps each text in its field.
     */
    public ActivityHuiSSettleInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton actionChangeBankInfo
        , android.widget.TextView itemIdCardNo
        , android.widget.TextView itemName
        , android.widget.ImageView ivBankLogo
        , android.view.View statusBarTitle
        , com.tech.android.base.uikit.toolbar.XToolBar toolBar
        , android.widget.TextView tvBankName
        , android.widget.TextView tvBankNo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionChangeBankInfo = actionChangeBankInfo;
        this.itemIdCardNo = itemIdCardNo;
        this.itemName = itemName;
        this.ivBankLogo = ivBankLogo;
        this.statusBarTitle = statusBarTitle;
        this.toolBar = toolBar;
        this.tvBankName = tvBankName;
        this.tvBankNo = tvBankNo;
    }
}
