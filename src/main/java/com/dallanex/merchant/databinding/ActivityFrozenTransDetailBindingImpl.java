/*
 * Builds the view holder for the frozen-transaction detail screen. A static table maps 43 layout
 * ids to slots 1 through 43, and mapBindings fills a 44-slot array from the inflated tree with the
 * root at slot 0. The array constructor then casts each slot and hands it to the superclass. The
 * class binds no variables or observed fields, so its only state is mDirtyFlags: invalidateAll
 * sets it, hasPendingBindings reads it and executeBindings clears it, each under the instance
 * lock.
 */
package com.dallanex.merchant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallanex.merchant.R;

public class ActivityFrozenTransDetailBindingImpl extends ActivityFrozenTransDetailBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put pairs a view id with its slot index. Indices must stay unique and below the
        // array size of 44 used in the constructor, or mapBindings would overwrite or overrun a
        // slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_title, 1);
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.status_title, 3);
        sViewsWithIds.put(R.id.status_tv, 4);
        sViewsWithIds.put(R.id.cl_reject_reason, 5);
        sViewsWithIds.put(R.id.reject_reason_title, 6);
        sViewsWithIds.put(R.id.reject_reason_tv, 7);
        sViewsWithIds.put(R.id.trans_flow_title, 8);
        sViewsWithIds.put(R.id.trans_flow_tv, 9);
        sViewsWithIds.put(R.id.trans_time_title, 10);
        sViewsWithIds.put(R.id.trans_time_tv, 11);
        sViewsWithIds.put(R.id.cs_trans_amount, 12);
        sViewsWithIds.put(R.id.trans_amount_title, 13);
        sViewsWithIds.put(R.id.trans_amount_tv, 14);
        sViewsWithIds.put(R.id.frozen_mode_title, 15);
        sViewsWithIds.put(R.id.frozen_mode_tv, 16);
        sViewsWithIds.put(R.id.frozen_reason_title, 17);
        sViewsWithIds.put(R.id.frozen_reason_tv, 18);
        sViewsWithIds.put(R.id.trans_pan_title, 19);
        sViewsWithIds.put(R.id.trans_pan_tv, 20);
        sViewsWithIds.put(R.id.remark_title, 21);
        sViewsWithIds.put(R.id.remark_tv, 22);
        sViewsWithIds.put(R.id.tip_img, 23);
        sViewsWithIds.put(R.id.cl_id_card_front, 24);
        sViewsWithIds.put(R.id.iv_id_card_front, 25);
        sViewsWithIds.put(R.id.tv_id_card_front_desc, 26);
        sViewsWithIds.put(R.id.cl_trans_card, 27);
        sViewsWithIds.put(R.id.iv_trans_card, 28);
        sViewsWithIds.put(R.id.tv_trans_card_desc, 29);
        sViewsWithIds.put(R.id.cl_trans_voucher, 30);
        sViewsWithIds.put(R.id.iv_trans_voucher, 31);
        sViewsWithIds.put(R.id.tv_trans_voucher_desc, 32);
        sViewsWithIds.put(R.id.cl_trans_scenario_one, 33);
        sViewsWithIds.put(R.id.iv_trans_scenario_one, 34);
        sViewsWithIds.put(R.id.tv_trans_scenario_one_desc, 35);
        sViewsWithIds.put(R.id.cl_trans_scenario_two, 36);
        sViewsWithIds.put(R.id.iv_trans_scenario_two, 37);
        sViewsWithIds.put(R.id.tv_trans_scenario_two_desc, 38);
        sViewsWithIds.put(R.id.cl_trans_description, 39);
        sViewsWithIds.put(R.id.iv_trans_description, 40);
        sViewsWithIds.put(R.id.tv_trans_description_desc, 41);
        sViewsWithIds.put(R.id.tv_check_example, 42);
        sViewsWithIds.put(R.id.action_next_step, 43);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    /**
     * This is the inflation entry point. It walks root once and collects the views listed in
     * sViewsWithIds; because sIncludes is null, no included layouts are expanded.
     */
    public ActivityFrozenTransDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 44 is one more than the highest index, 43, which leaves slot 0 for the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    /**
     * The order of the casts must match the superclass constructor's parameter order, since
     * swapping two views of the same type compiles but wires the wrong view. For example,
     * R.id.tip_img maps to 23, so bindings[23] is passed as the ImageView that follows the status
     * text views.
     */
    public ActivityFrozenTransDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange has nothing to
        // react to. A slot whose id was not found in the layout stays null, and the cast passes
        // that null through.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[23]
            , (com.tech.android.base.uikit.toolbar.XToolBar) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[32]
        );
        // Slot 0 is the root LinearLayout, which mapBindings finds through its tag rather than
        // through an id.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The lookup tag is cleared once it has served its purpose. setRootTag then records this
        // binding on root so the binding can later be fetched from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This must be the last step, after every field is assigned, because it schedules a rebind
        // pass on this object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This replaces the initial all-ones value with a single bit, which is enough to mark the
        // one pass this class runs. The lock keeps the write consistent with hasPendingBindings
        // and executeBindings called from other threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // This schedules a later executeBindings pass instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still owed. Once executeBindings has cleared the
            // flags, this returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and true is returned for every
        // variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so there is never a change to handle, and false tells
        // the caller that no rebind is needed.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; no view property is written here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
