/*
 * Connects the corporate settlement-change layout to the view fields declared by its abstract
 * parent and binds no data variables. The public constructor has mapBindings fill a 19-slot array,
 * with the root in slot 0 and 18 id-mapped views in slots 1 to 18. The second constructor casts
 * each slot into the parent's constructor arguments. A single bit in mDirtyFlags drives rebinding:
 * invalidateAll sets it and schedules a pass, and executeBindings only clears it.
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
public class ActivityChangeCorpSettleInfoMerBindingImpl extends ActivityChangeCorpSettleInfoMerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the indexes cast below. Ids and field names can differ; for
        // example, settle_user_info_cl goes to slot 3 and becomes settleUserInfoLayout.
        sViewsWithIds.put(R.id.status_bar_title, 1);
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.settle_user_info_cl, 3);
        sViewsWithIds.put(R.id.settle_user_info_tip, 4);
        sViewsWithIds.put(R.id.settle_user_info_first, 5);
        sViewsWithIds.put(R.id.settle_user_info, 6);
        sViewsWithIds.put(R.id.settle_user_info_end, 7);
        sViewsWithIds.put(R.id.settle_bank_card_ocr_cl, 8);
        sViewsWithIds.put(R.id.auth_bank_card_ocr_title, 9);
        sViewsWithIds.put(R.id.auth_bank_card_ocr_desc, 10);
        sViewsWithIds.put(R.id.settle_bank_card_img, 11);
        sViewsWithIds.put(R.id.bank_card_info_desc, 12);
        sViewsWithIds.put(R.id.item_card_no, 13);
        sViewsWithIds.put(R.id.item_bank_area, 14);
        sViewsWithIds.put(R.id.item_bank_name, 15);
        sViewsWithIds.put(R.id.item_sub_bank_name, 16);
        sViewsWithIds.put(R.id.item_phone_num, 17);
        sViewsWithIds.put(R.id.action_confirm, 18);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityChangeCorpSettleInfoMerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is one more than the highest slot, 18, because slot 0 holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public ActivityChangeCorpSettleInfoMerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not in numeric order: slot 18 comes
        // first as actionConfirm, then slot 10 as authBankCardOcrDesc.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (com.dallanex.common.ui.view.FontTextView) bindings[9]
            , (com.dallanex.common.ui.view.FontTextView) bindings[12]
            , (com.dallanex.common.ui.view.TitleInputItemLayout) bindings[14]
            , (com.dallanex.common.ui.view.TitleInputItemLayout) bindings[15]
            , (com.dallanex.common.ui.view.TitleInputItemLayout) bindings[13]
            , (com.dallanex.common.ui.view.TitleInputItemLayout) bindings[17]
            , (com.dallanex.common.ui.view.TitleInputItemLayout) bindings[16]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.dallanex.common.ui.view.FontTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.dallanex.common.ui.view.FontTextView) bindings[7]
            , (com.dallanex.common.ui.view.FontTextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[1]
            , (com.tech.android.base.uikit.toolbar.XToolBar) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root container's tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the one dirty bit so the first pass runs.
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
        // Stores nothing and returns true for any id.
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
            // The pass only clears the flags, so hasPendingBindings returns false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
