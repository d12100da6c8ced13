/*
 * Declares the views of one layout as final fields, plus a bindable BtnAvailableVM slot. A
 * concrete subclass passes the views to the constructor and implements setViewModel, and
 * getViewModel reads mViewModel back.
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

/**
 * Abstract base for the POS merchant activation views: ID card and settlement card inputs.
 */
public abstract class ActivityBindPosMerBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton actionBindPhone;
    @NonNull
    public final TextView bindPhoneTitle;
    @NonNull
    public final TextView idCardTitle;
    @NonNull
    public final InputItemLayout idCardInput;
    @NonNull
    public final InputItemLayout bankCardInput;
    @NonNull
    public final ImageView ivActionBack;
    @NonNull
    public final LinearLayout llInputIdCard;
    @NonNull
    public final LinearLayout llInputSettleCard;
    @NonNull
    public final TextView settleCardTitle;
    @NonNull
    public final TextView tvTipDesc;

    /**
     * Protected, so it is written by a subclass or from this package rather than by outside
     * callers.
     */
    @Bindable
    protected BtnAvailableVM mViewModel;

    /**
     * Four TextView, two InputItemLayout and two LinearLayout parameters share types, so callers
     * must keep this exact order; a swap still compiles but wires the wrong view to a field.
     */
    public ActivityBindPosMerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton actionBindPhone
        , TextView bindPhoneTitle
        , TextView idCardTitle
        , InputItemLayout idCardInput
        , InputItemLayout bankCardInput
        , ImageView ivActionBack
        , LinearLayout llInputIdCard
        , LinearLayout llInputSettleCard
        , TextView settleCardTitle
        , TextView tvTipDesc
    ) {
        // ViewDataBinding is set up first; after that, each final field is assigned once, here and
        // nowhere else.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBindPhone = actionBindPhone;
        this.bindPhoneTitle = bindPhoneTitle;
        this.idCardTitle = idCardTitle;
        this.idCardInput = idCardInput;
        this.bankCardInput = bankCardInput;
        this.ivActionBack = ivActionBack;
        this.llInputIdCard = llInputIdCard;
        this.llInputSettleCard = llInputSettleCard;
        this.settleCardTitle = settleCardTitle;
        this.tvTipDesc = tvTipDesc;
    }

    public abstract void setViewModel(@Nullable BtnAvailableVM viewModel);

    /**
     * Nullable because getViewModel returns mViewModel as it is, which is null until something
     * assigns it.
     */
    @Nullable
    public BtnAvailableVM getViewModel() {
        return mViewModel;
    }
}
