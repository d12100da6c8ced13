/*
 * Binds the withdraw screen layout, whose root is a ConstraintLayout rather than a LinearLayout.
 * mapBindings walks the inflated tree once into a nineteen-slot array. The second constructor
 * casts slots 1 to 18 to their widget types, including an InputItemLayout, a CheckBox and a
 * button, and passes them to the parent in its parameter order. Rebinding only sets and clears a
 * dirty flag, because the layout declares no variables or observed fields.
 */
package com.dallanex.agent.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallanex.agent.R;

public class ActivityWithdrawAgentBindingImpl extends ActivityWithdrawAgentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_title, 1);
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.cl_withdraw_content, 3);
        sViewsWithIds.put(R.id.ll_settle_info, 4);
        sViewsWithIds.put(R.id.iv_bank_unpay_tag, 5);
        sViewsWithIds.put(R.id.iv_bank_logo, 6);
        sViewsWithIds.put(R.id.tv_bank_card_info, 7);
        sViewsWithIds.put(R.id.img_has_other_card, 8);
        sViewsWithIds.put(R.id.view_change_card, 9);
        sViewsWithIds.put(R.id.tv_with_draw_desc, 10);
        sViewsWithIds.put(R.id.input_with_draw_amount, 11);
        sViewsWithIds.put(R.id.tv_amount_unit_yuan, 12);
        sViewsWithIds.put(R.id.tv_amount_limit_desc, 13);
        sViewsWithIds.put(R.id.tv_withdraw_fee_desc, 14);
        sViewsWithIds.put(R.id.btn_all_amount, 15);
        sViewsWithIds.put(R.id.action_withdraw, 16);
        sViewsWithIds.put(R.id.withdraw_protocol, 17);
        // tv_withdraw_agree holds the last slot, 18, so the array size is 19. A new ID needs a new
        // slot, a larger size and a matching cast.
        sViewsWithIds.put(R.id.tv_withdraw_agree, 18);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityWithdrawAgentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public ActivityWithdrawAgentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout, or construction throws
        // ClassCastException. Here btn_all_amount is cast to TextView and withdraw_protocol to
        // CheckBox.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (com.dallanex.common.ui.view.InputItemLayout) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[1]
            , (com.tech.android.base.uikit.toolbar.XToolBar) bindings[2]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[18]
            , (TextView) bindings[14]
            , (android.view.View) bindings[9]
            , (android.widget.CheckBox) bindings[17]
            );
        // Slot 0 is cast to ConstraintLayout, so the layout root must be one.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 1 and schedules the first pass, which only clears it.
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
            // Reads the flag under the same lock that invalidateAll and executeBindings use when
            // writing it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field id because nothing is observed, so no change marks the
        // binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
