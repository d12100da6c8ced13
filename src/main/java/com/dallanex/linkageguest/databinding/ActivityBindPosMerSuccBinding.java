/*
 * Base for the bind-success screen's binding. It holds the view-model variable and final
 * references to the button, two text views and the back image. The subclass constructor hands
 * these in, along with the observable slot count for ViewDataBinding.
 */
package com.dallanex.linkageguest.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallanex.common.viewmodel.BtnAvailableVM;

public abstract class ActivityBindPosMerSuccBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setViewModel; no code in this class reads it.
     */
    @Bindable
    public BtnAvailableVM mViewModel;

    @NonNull
    public final AppCompatButton actionBindPhone;
    @NonNull
    public final TextView bindPhoneTitle;
    @NonNull
    public final TextView bindPosMerSucc;
    @NonNull
    public final ImageView ivActionBack;


    public ActivityBindPosMerSuccBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton actionBindPhone
        , TextView bindPhoneTitle
        , TextView bindPosMerSucc
        , ImageView ivActionBack
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBindPhone = actionBindPhone;
        this.bindPhoneTitle = bindPhoneTitle;
        this.bindPosMerSucc = bindPosMerSucc;
        this.ivActionBack = ivActionBack;
    }

}
