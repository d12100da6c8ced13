/*
 * Holds final, non-null references to a layout's views: a toolbar and status bar view, text and
 * image views, two ConstraintLayouts, five TitleInputItemLayout inputs and a confirm button. There
 * are no variables or observable properties. ActivityChangeSettleInfoMerBindingImpl looks the
 * views up by id and passes them to the constructor, which only stores them, so every field is set
 * once at construction.
 */
package com.dallanex.merchant.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.tech.android.base.uikit.toolbar.XToolBar;

public abstract class ActivityChangeSettleInfoMerBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton actionConfirm;
    /**
     * A plain TextView, unlike its FontTextView neighbours; the Impl fills it from the view with
     * id auth_bank_card_ocr_desc, and ocrTitleText from auth_bank_card_ocr_title.
     */
    @NonNull
    public final android.widget.TextView ocrDescText;
    @NonNull
    public final com.dallanex.common.ui.view.FontTextView ocrTitleText;
    @NonNull
    public final com.dallanex.common.ui.view.FontTextView bankCardInfoDesc;
    @NonNull
    public final com.dallanex.common.ui.view.TitleInputItemLayout itemBankArea;
    @NonNull
    public final com.dallanex.common.ui.view.TitleInputItemLayout itemBankName;
    /**
     * Field names differ from the ids the Impl maps: cardNoInput comes from item_card_no,
     * phoneNumInput from item_phone_num and subBankNameInput from item_sub_bank_name.
     */
    @NonNull
    public final com.dallanex.common.ui.view.TitleInputItemLayout cardNoInput;
    @NonNull
    public final com.dallanex.common.ui.view.TitleInputItemLayout phoneNumInput;
    @NonNull
    public final com.dallanex.common.ui.view.TitleInputItemLayout subBankNameInput;
    @NonNull
    public final ImageView settleBankCardImg;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bankCardOcrLayout;
    /**
     * settleUserInfoText is the view with id settle_user_info, settleUserInfoLayout is
     * settle_user_info_cl, and bankCardOcrLayout is settle_bank_card_ocr_cl.
     */
    @NonNull
    public final com.dallanex.common.ui.view.FontTextView settleUserInfoText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout settleUserInfoLayout;
    @NonNull
    public final com.dallanex.common.ui.view.FontTextView settleUserInfoEnd;
    @NonNull
    public final com.dallanex.common.ui.view.FontTextView settleUserInfoFirst;
    @NonNull
    public final ImageView settleUserInfoTip;
    @NonNull
    public final View statusBarTitle;
    @NonNull
    public final XToolBar toolBar;

    /**
     * Parameters are positional: the Impl passes bindings array slots in exactly this order, so
     * reordering them here without changing that call would give fields the wrong views, or a
     * ClassCastException where the types differ.
     */
    public ActivityChangeSettleInfoMerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton actionConfirm, TextView ocrDescText, com.dallanex.common.ui.view.FontTextView ocrTitleText
        , com.dallanex.common.ui.view.FontTextView bankCardInfoDesc, com.dallanex.common.ui.view.TitleInputItemLayout itemBankArea
        , com.dallanex.common.ui.view.TitleInputItemLayout itemBankName, com.dallanex.common.ui.view.TitleInputItemLayout cardNoInput
        , com.dallanex.common.ui.view.TitleInputItemLayout phoneNumInput, com.dallanex.common.ui.view.TitleInputItemLayout subBankNameInput
        , ImageView settleBankCardImg, androidx.constraintlayout.widget.ConstraintLayout bankCardOcrLayout
        , com.dallanex.common.ui.view.FontTextView settleUserInfoText, androidx.constraintlayout.widget.ConstraintLayout settleUserInfoLayout
        , com.dallanex.common.ui.view.FontTextView settleUserInfoEnd, com.dallanex.common.ui.view.FontTextView settleUserInfoFirst
        , ImageView settleUserInfoTip, android.view.View statusBarTitle, com.tech.android.base.uikit.toolbar.XToolBar toolBar
        ) {
        // _localFieldCount sizes the base class's table of observable slots; the Impl passes 0
        // because nothing here is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionConfirm = actionConfirm;
        this.ocrDescText = ocrDescText;
        this.ocrTitleText = ocrTitleText;
        this.bankCardInfoDesc = bankCardInfoDesc;
        this.itemBankArea = itemBankArea;
        this.itemBankName = itemBankName;
        this.cardNoInput = cardNoInput;
        this.phoneNumInput = phoneNumInput;
        this.subBankNameInput = subBankNameInput;
        this.settleBankCardImg = settleBankCardImg;
        this.bankCardOcrLayout = bankCardOcrLayout;
        this.settleUserInfoText = settleUserInfoText;
        this.settleUserInfoLayout = settleUserInfoLayout;
        this.settleUserInfoEnd = settleUserInfoEnd;
        this.settleUserInfoFirst = settleUserInfoFirst;
        this.settleUserInfoTip = settleUserInfoTip;
        this.statusBarTitle = statusBarTitle;
        this.toolBar = toolBar;
    }
}
