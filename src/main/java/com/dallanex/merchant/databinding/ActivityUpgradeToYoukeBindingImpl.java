/*
 * Builds the binding for a form layout with the Android data binding library. The id table places
 * fourteen views in slots 1 to 14, the constructor casts them into the superclass fields, and
 * setVariable routes the one known variable id, BR.vm, to setVm. mDirtyFlags is guarded by this
 * instance's lock and cleared by executeBindings, which writes nothing to the views.
 */
package com.dallanex.merchant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallanex.common.viewmodel.BtnAvailableVM;
import com.dallanex.merchant.R;

import com.dallanex.linkageguest.BR;

public class ActivityUpgradeToYoukeBindingImpl extends ActivityUpgradeToYoukeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The root occupies slot 0 and the table fills slots 1 through 14, so mapBindings is asked
        // for 15 slots.
        sViewsWithIds.put(R.id.status_bar_title, 1);
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.merchant_info_ll, 3);
        sViewsWithIds.put(R.id.upgrade_merchant_name, 4);
        sViewsWithIds.put(R.id.merchant_info_arrow, 5);
        sViewsWithIds.put(R.id.upgrade_merchant_sn, 6);
        sViewsWithIds.put(R.id.upgrade_merchant_phone_num, 7);
        sViewsWithIds.put(R.id.upgrade_modify, 8);
        sViewsWithIds.put(R.id.upgrade_verify_code_ll, 9);
        sViewsWithIds.put(R.id.upgrade_merchant_verify_code, 10);
        sViewsWithIds.put(R.id.send_verify_code, 11);
        sViewsWithIds.put(R.id.upgrade_phone_verify_ll, 12);
        sViewsWithIds.put(R.id.upgrade_merchant_phone_verify, 13);
        sViewsWithIds.put(R.id.action_confirm, 14);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityUpgradeToYoukeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ActivityUpgradeToYoukeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts reorder slots into the superclass parameter order. bindings[14]
        // (action_confirm) comes first, and bindings[9] (upgrade_verify_code_ll) comes last.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (android.view.View) bindings[1]
            , (com.tech.android.base.uikit.toolbar.XToolBar) bindings[2]
            , (com.dallanex.common.ui.view.FontTextView) bindings[4]
            , (com.dallanex.common.ui.view.TitleInputItemLayout) bindings[7]
            , (com.dallanex.common.ui.view.TitleInputItemLayout) bindings[13]
            , (com.dallanex.common.ui.view.TitleInputItemLayout) bindings[6]
            , (com.dallanex.common.ui.view.TitleInputItemLayout) bindings[10]
            , (com.dallanex.common.ui.view.FontTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2L rather than the 0x1L used by the variable-free bindings. Here only the
                // value's being nonzero matters, to hasPendingBindings.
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
        // BR comes from com.dallanex.linkageguest. Any other id returns false, telling the caller
        // the variable does not belong to this layout. For example, setVariable(BR.vm, vm) stores
        // vm and returns true.
        if (BR.vm == variableId) {
            // A value of another type throws ClassCastException at this cast. A null value passes
            // the cast and sets mVm to null.
            setVm((com.dallanex.common.viewmodel.BtnAvailableVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable BtnAvailableVM Vm) {
        // Only the field changes here: no dirty bit is set and no rebind is requested.
        this.mVm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the constructor registered zero local fields.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire rebind. mVm is not read here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
