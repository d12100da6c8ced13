/*
 * Declares the typed view references for the corporate settlement-change screen, which the
 * concrete binding fills in. The constructor passes the binding component, root and local field
 * count to ViewDataBinding, then stores each view in a final field, so every reference is fixed
 * once construction ends. A subclass chooses which views to supply and must pass them in the
 * parameter order below.
 */
package com.dallanex.merchant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds views only, with no bindable variable, so nothing here is observed for changes.
 */
public abstract class ActivityChangeCorpSettleInfoMerBinding extends ViewDataBinding {

    /**
     * Arguments are positional, and several share a type: there are five TitleInputItemLayout,
     * five FontTextView, two ConstraintLayout and two ImageView. Swapping two of the same type
     * would still compile but would attach a field to the wrong view.
     */
    public ActivityChangeCorpSettleInfoMerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton actionConfirm
        , android.widget.TextView authBankCardOcrDesc
        , com.dallanex.common.ui.view.FontTextView authBankCardOcrTitle
        , com.dallanex.common.ui.view.FontTextView bankCardInfoDesc
        , com.dallanex.common.ui.view.TitleInputItemLayout itemBankArea
        , com.dallanex.common.ui.view.TitleInputItemLayout itemBankName
        , com.dallanex.common.ui.view.TitleInputItemLayout itemCardNo
        , com.dallanex.common.ui.view.TitleInputItemLayout itemPhoneNum
        , com.dallanex.common.ui.view.TitleInputItemLayout itemSubBankName
        , android.widget.ImageView settleBankCardImg
        , androidx.constraintlayout.widget.ConstraintLayout settleBankCardOcrLayout
        , com.dallanex.common.ui.view.FontTextView settleUserInfo
        , androidx.constraintlayout.widget.ConstraintLayout settleUserInfoLayout
        , com.dallanex.common.ui.view.FontTextView settleUserInfoEnd
        , com.dallanex.common.ui.view.FontTextView settleUserInfoFirst
        , android.widget.ImageView settleUserInfoTip
        , android.view.View statusBarTitle
        , com.tech.android.base.uikit.toolbar.XToolBar toolBar
    ) {
        // The parent constructor runs before any field below is assigned, so it cannot see these
        // views.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionConfirm = actionConfirm;
        this.authBankCardOcrDesc = authBankCardOcrDesc;
        this.authBankCardOcrTitle = authBankCardOcrTitle;
        this.bankCardInfoDesc = bankCardInfoDesc;
        this.itemBankArea = itemBankArea;
        this.itemBankName = itemBankName;
        this.itemCardNo = itemCardNo;
        this.itemPhoneNum = itemPhoneNum;
        this.itemSubBankName = itemSubBankName;
        this.settleBankCardImg = settleBankCardImg;
        this.settleBankCardOcrLayout = settleBankCardOcrLayout;
        this.settleUserInfo = settleUserInfo;
        this.settleUserInfoLayout = settleUserInfoLayout;
        this.settleUserInfoEnd = settleUserInfoEnd;
        this.settleUserInfoFirst = settleUserInfoFirst;
        this.settleUserInfoTip = settleUserInfoTip;
        this.statusBarTitle = statusBarTitle;
        this.toolBar = toolBar;
    }
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton actionConfirm;
    @NonNull
    public final android.widget.TextView authBankCardOcrDesc;
    @NonNull
    public final com.dallanex.common.ui.view.FontTextView authBankCardOcrTitle;
    @NonNull
    public final com.dallanex.common.ui.view.FontTextView bankCardInfoDesc;
    @NonNull
    public final com.dallanex.common.ui.view.TitleInputItemLayout itemBankArea;
    @NonNull
    public final com.dallanex.common.ui.view.TitleInputItemLayout itemBankName;
    /**
     * Card number input, one of the five TitleInputItemLayout rows along with area, bank name,
     * sub-bank name and phone.
     */
    @NonNull
    public final com.dallanex.common.ui.view.TitleInputItemLayout itemCardNo;
    @NonNull
    public final com.dallanex.common.ui.view.TitleInputItemLayout itemPhoneNum;
    @NonNull
    public final com.dallanex.common.ui.view.TitleInputItemLayout itemSubBankName;
    @NonNull
    public final android.widget.ImageView settleBankCardImg;
    /**
     * Container for the bank-card OCR section; the subclass fills it from the view with id
     * settle_bank_card_ocr_cl.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout settleBankCardOcrLayout;
    @NonNull
    public final com.dallanex.common.ui.view.FontTextView settleUserInfo;
    /**
     * Container for the settlement user-info row; the subclass fills it from the view with id
     * settle_user_info_cl.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout settleUserInfoLayout;
    @NonNull
    public final com.dallanex.common.ui.view.FontTextView settleUserInfoEnd;
    @NonNull
    public final com.dallanex.common.ui.view.FontTextView settleUserInfoFirst;
    /**
     * Tip icon in the settlement user-info row, separate from settleBankCardImg in the OCR
     * section.
     */
    @NonNull
    public final android.widget.ImageView settleUserInfoTip;
    /**
     * A plain View mapped from the status_bar_title id.
     */
    @NonNull
    public final android.view.View statusBarTitle;
    /**
     * Toolbar mapped from the tool_bar id.
     */
    @NonNull
    public final com.tech.android.base.uikit.toolbar.XToolBar toolBar;
}
