/*
 * Supplies the concrete views for ActivityChangeSettleInfoMerBinding. It maps the layout into a
 * 19-slot array, hands slots 1 to 18 to the base constructor by their ids and keeps slot 0 as the
 * root LinearLayout. No variables or observables are bound, so a rebind pass only clears the dirty
 * flags and never touches a view.
 */
package com.dallanex.merchant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallanex.merchant.R;

public class ActivityChangeSettleInfoMerBindingImpl extends ActivityChangeSettleInfoMerBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers are the array indices that the constructor below casts; slot 0 is
        // left for the root layout.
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
    public final android.widget.LinearLayout rootLayout;

    public ActivityChangeSettleInfoMerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots are the root plus the 18 views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public ActivityChangeSettleInfoMerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, consistent with the empty switch in onFieldChange.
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
        // Only the root is taken from the array here; its tag is cleared and setRootTag links this
        // binding to root.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves only flag 0x1 set, so hasPendingBindings reports true until executeBindings runs.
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
        // Returns true for every variable id and stores nothing, so setting any variable has no
        // effect on the views.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, since no observable is ever registered.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing all bits under the lock is the whole pass, because there is nothing to read or
        // apply.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
