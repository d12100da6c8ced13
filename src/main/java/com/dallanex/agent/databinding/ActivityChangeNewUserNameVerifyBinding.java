/*
 * Abstract binding holding the views of a verification screen: two input rows, submit and next
 * buttons, a status bar view and the toolbar, together with one bindable BtnAvailableVM. Each view
 * reference is fixed once the constructor has run. Subclasses supply setViewModel; the
 * implementation below stores into viewModel and requests a rebind, and getViewModel returns that
 * value.
 */
package com.dallanex.agent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tech.android.base.uikit.toolbar.XToolBar;
import com.dallanex.common.ui.view.InputItemLayout;
import com.dallanex.common.viewmodel.BtnAvailableVM;

public abstract class ActivityChangeNewUserNameVerifyBinding extends ViewDataBinding {

    //region Variables.
    @NonNull
    public final AppCompatButton btnSubmit;
    @NonNull
    public final InputItemLayout inputNewName;
    @NonNull
    public final InputItemLayout inputVerifyCode;
    @NonNull
    public final AppCompatButton btnNext;
    @NonNull
    public final View statusBarTitle;
    @NonNull
    public final XToolBar toolBar;
    /**
     * Public and writable, so assigning it directly skips the dirty-bit update and rebind that the
     * implementation's setViewModel performs.
     */
    @Bindable
    public BtnAvailableVM viewModel;
    //endregion

    public ActivityChangeNewUserNameVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton btnSubmit, InputItemLayout inputNewName, InputItemLayout inputVerifyCode, AppCompatButton btnNext, View statusBarTitle, XToolBar toolBar) {
        // _localFieldCount tells the base class how many observable slots to reserve for
        // updateRegistration in the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.inputNewName = inputNewName;
        this.inputVerifyCode = inputVerifyCode;
        this.btnNext = btnNext;
        this.statusBarTitle = statusBarTitle;
        this.toolBar = toolBar;
    }

    public abstract void setViewModel(@Nullable BtnAvailableVM viewModel);

    @Nullable
    public BtnAvailableVM getViewModel() {
        return viewModel;
    }

}
