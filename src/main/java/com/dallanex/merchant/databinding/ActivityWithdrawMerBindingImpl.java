/*
 * Binds a LinearLayout-rooted layout of seventeen identified views into the fields of
 * ActivityWithdrawMerBinding using the Android data binding library. The views include an amount
 * input, bank card images and texts, an agreement check box and a submit button. mapBindings fills
 * slots from the id table, and the constructor casts each slot to its view type. mDirtyFlags,
 * guarded by this instance's lock, records pending rebinds, and executeBindings only resets it.
 */
package com.dallanex.merchant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallanex.merchant.R;

public class ActivityWithdrawMerBindingImpl extends ActivityWithdrawMerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 17 come from this table and the root takes slot 0, giving the 18 slots passed
        // to mapBindings. The types cast below must match the views at these slots.
        sViewsWithIds.put(R.id.status_bar_title, 1);
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.ll_settle_info, 3);
        sViewsWithIds.put(R.id.iv_bank_unpay_tag, 4);
        sViewsWithIds.put(R.id.iv_bank_logo, 5);
        sViewsWithIds.put(R.id.tv_bank_card_info, 6);
        sViewsWithIds.put(R.id.with_draw_content_cl, 7);
        sViewsWithIds.put(R.id.tv_with_draw_desc, 8);
        sViewsWithIds.put(R.id.input_with_draw_amount, 9);
        sViewsWithIds.put(R.id.tv_amount_unit_yuan, 10);
        sViewsWithIds.put(R.id.tv_amount_limit_desc, 11);
        sViewsWithIds.put(R.id.btn_all_amount, 12);
        sViewsWithIds.put(R.id.v_space, 13);
        sViewsWithIds.put(R.id.with_draw_agreement_ll, 14);
        sViewsWithIds.put(R.id.withdraw_protocol, 15);
        sViewsWithIds.put(R.id.tv_withdraw_agree, 16);
        sViewsWithIds.put(R.id.action_withdraw, 17);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityWithdrawMerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public ActivityWithdrawMerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters: bindings[17] (action_withdraw) is first and
        // bindings[15] (withdraw_protocol, a CheckBox) is last. v_space at slot 13 is cast to
        // plain View.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (com.dallanex.common.ui.view.InputItemLayout) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[1]
            , (com.tech.android.base.uikit.toolbar.XToolBar) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.CheckBox) bindings[15]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requested last, so the first rebind runs against fully assigned fields.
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
            // Stays true from construction until executeBindings runs. The field begins with all
            // bits set, and invalidateAll then sets it to 0x1L.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variables exist, so any id is accepted with nothing stored.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields were registered.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, since no view takes a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
