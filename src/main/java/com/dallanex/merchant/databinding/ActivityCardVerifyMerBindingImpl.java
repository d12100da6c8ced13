/*
 * Connects the card-verification screen's layout to typed view references and binds no data
 * variables. The public constructor has mapBindings fill a 12-slot array. Slot 0 is the root
 * LinearLayout, and slots 1 to 11 come from sViewsWithIds. The second constructor casts those
 * slots into the superclass fields. Rebinding turns on a single bit in mDirtyFlags: invalidateAll
 * sets it and requests a rebind, and executeBindings only clears it because there is nothing to
 * write to the views.
 */
package com.dallanex.merchant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallanex.merchant.R;

@SuppressWarnings("unchecked")
public class ActivityCardVerifyMerBindingImpl extends ActivityCardVerifyMerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to its slot in the bindings array. These slot numbers must match the
        // indexes cast in the second constructor; for example, R.id.action_verify goes to slot 11
        // and becomes the button argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_title, 1);
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.merchant_info_ll, 3);
        sViewsWithIds.put(R.id.upgrade_merchant_name, 4);
        sViewsWithIds.put(R.id.merchant_info_arrow, 5);
        sViewsWithIds.put(R.id.item_card_name, 6);
        sViewsWithIds.put(R.id.item_id_card_no, 7);
        sViewsWithIds.put(R.id.item_card_no, 8);
        sViewsWithIds.put(R.id.item_phone_num, 9);
        sViewsWithIds.put(R.id.idcard_cb, 10);
        sViewsWithIds.put(R.id.action_verify, 11);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityCardVerifyMerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is one more than the highest slot, 11, because slot 0 is reserved for the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivityCardVerifyMerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (android.widget.CheckBox) bindings[10]
            , (com.dallanex.common.ui.view.TitleInputItemLayout) bindings[6]
            , (com.dallanex.common.ui.view.TitleInputItemLayout) bindings[8]
            , (com.dallanex.common.ui.view.TitleInputItemLayout) bindings[7]
            , (com.dallanex.common.ui.view.TitleInputItemLayout) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[1]
            , (com.tech.android.base.uikit.toolbar.XToolBar) bindings[2]
            , (com.dallanex.common.ui.view.FontTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root container's tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the one dirty bit so the first pass runs through executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Stores nothing and returns true for any id it is given.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, so hasPendingBindings reports false afterwards
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
