/*
 * Concrete settlement-info binding that finds its views through the id table and passes them to
 * the parent by slot number. setViewModel only assigns the model, without setting a dirty bit or
 * requesting a rebind. No observable field is registered, onFieldChange always returns false, and
 * executeBindings writes no view; it only clears the dirty flag.
 */
package com.dallanex.agent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallanex.agent.R;

import com.dallanex.linkageguest.BR;

public class ActivityChangeSettleInfoAgentBindingImpl extends ActivityChangeSettleInfoAgentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 10 map these ids, and slot 0 is the root LinearLayout, which is why
        // mapBindings is asked for 11 slots.
        sViewsWithIds.put(R.id.status_bar_title, 1);
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.tv_id_card_auth_desc, 3);
        sViewsWithIds.put(R.id.item_name, 4);
        sViewsWithIds.put(R.id.item_id_card_no, 5);
        sViewsWithIds.put(R.id.tv_settle_auth_desc, 6);
        sViewsWithIds.put(R.id.item_card_no, 7);
        sViewsWithIds.put(R.id.item_bank_name, 8);
        sViewsWithIds.put(R.id.item_phone_num, 9);
        sViewsWithIds.put(R.id.action_confirm, 10);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityChangeSettleInfoAgentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityChangeSettleInfoAgentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable slots; the casts are not in slot order, for example btnConfirm comes
        // from slot 10 and itemName from slot 4, so each must stay tied to its id in
        // sViewsWithIds.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (com.dallanex.common.ui.view.TitleInputItemLayout) bindings[8]
            , (com.dallanex.common.ui.view.TitleInputItemLayout) bindings[7]
            , (com.dallanex.common.ui.view.TitleInputItemLayout) bindings[5]
            , (com.dallanex.common.ui.view.TitleInputItemLayout) bindings[4]
            , (com.dallanex.common.ui.view.TitleInputItemLayout) bindings[9]
            , (android.view.View) bindings[1]
            , (com.tech.android.base.uikit.toolbar.XToolBar) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x2 serves only as a pending marker; executeBindings tests no
                // bits and clears them all.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than viewModel returns false; a value that is not a BtnAvailableVM throws
        // at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.dallanex.common.viewmodel.BtnAvailableVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dallanex.common.viewmodel.BtnAvailableVM ViewModel) {
        // Stores the model with no dirty bit, property notification or rebind, so this call leaves
        // hasPendingBindings unchanged.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
