/*
 * Abstract binding for a settlement-info form: it holds the confirm button, five titled input
 * rows, two description texts, a status bar view and the toolbar, plus one bindable
 * BtnAvailableVM. The constructor stores each view reference once, so they stay fixed for the
 * binding's life. setViewModel is left to the subclass, and with no getter, callers read viewModel
 * straight from the field.
 */
package com.dallanex.agent.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tech.android.base.uikit.toolbar.XToolBar;
import com.dallanex.common.ui.view.TitleInputItemLayout;
import com.dallanex.common.viewmodel.BtnAvailableVM;

public abstract class ActivityChangeSettleInfoAgentBinding extends ViewDataBinding {

    //region Variables.
    @NonNull
    public final AppCompatButton btnConfirm;
    @NonNull
    public final TitleInputItemLayout itemBankName;
    @NonNull
    public final TitleInputItemLayout itemCardNo;
    @NonNull
    public final TitleInputItemLayout itemIdCardNo;
    @NonNull
    public final TitleInputItemLayout itemName;
    @NonNull
    public final TitleInputItemLayout itemPhoneNum;
    @NonNull
    public final View statusBarTitle;
    @NonNull
    public final XToolBar toolBar;
    @NonNull
    public final TextView tvIdCardAuthDesc;
    @NonNull
    public final TextView tvSettleAuthDesc;
    /**
     * Public and non-final; the subclass's setViewModel only assigns this field.
     */
    @Bindable
    public BtnAvailableVM viewModel;
    //endregion

    public ActivityChangeSettleInfoAgentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton btnConfirm, TitleInputItemLayout itemBankName, TitleInputItemLayout itemCardNo, TitleInputItemLayout itemIdCardNo, TitleInputItemLayout itemName, TitleInputItemLayout itemPhoneNum, View statusBarTitle, XToolBar toolBar, TextView tvIdCardAuthDesc, TextView tvSettleAuthDesc) {
        // The parameter order must match the casts in the subclass constructor, which pick each
        // view by bindings slot number.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.itemBankName = itemBankName;
        this.itemCardNo = itemCardNo;
        this.itemIdCardNo = itemIdCardNo;
        this.itemName = itemName;
        this.itemPhoneNum = itemPhoneNum;
        this.statusBarTitle = statusBarTitle;
        this.toolBar = toolBar;
        this.tvIdCardAuthDesc = tvIdCardAuthDesc;
        this.tvSettleAuthDesc = tvSettleAuthDesc;
    }

    public abstract void setViewModel(@Nullable BtnAvailableVM viewModel);

}
