/*
 * Connects the settlement card layout to the typed view fields of ActivityOtherSettleInfoBinding.
 * The constructor that takes only a root asks mapBindings to place each view that has an id into a
 * numbered slot of a 14-entry array. It then hands that array to the array constructor, which
 * casts each slot into the base constructor and marks the binding dirty. No layout variables
 * exist, so mDirtyFlags is the only state: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reads it, each under the instance lock.
 */
package com.dallanex.agent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallanex.agent.R;

/**
 * Binding for the add or resubmit settlement card layout. The root LinearLayout is slot 0, and
 * 13 views with ids fill slots 1 to 13.
 */
public class ActivityOtherSettleInfoBindingImpl extends ActivityOtherSettleInfoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the indices cast in the array constructor. If a slot
        // changes here but not there, a view is passed in for the wrong parameter.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_title, 1);
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.img_id_card_front, 3);
        sViewsWithIds.put(R.id.img_id_card_back, 4);
        sViewsWithIds.put(R.id.bar_account_name, 5);
        sViewsWithIds.put(R.id.bar_idcard, 6);
        sViewsWithIds.put(R.id.iv_bank_card, 7);
        sViewsWithIds.put(R.id.et_bank_card_no, 8);
        sViewsWithIds.put(R.id.item_bank_name, 9);
        sViewsWithIds.put(R.id.bar_phone, 10);
        sViewsWithIds.put(R.id.img_auth_letter_authorization, 11);
        sViewsWithIds.put(R.id.tv_check_example, 12);
        sViewsWithIds.put(R.id.action_next_step, 13);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityOtherSettleInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is slot 0 for the root plus the 13 mapped ids, so it is one more than the highest
        // slot, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ActivityOtherSettleInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the base constructor's parameter order, not slot order. Slot 13, the
        // next-step button, comes first, and slot 1, the status bar view, comes eleventh. The 0
        // means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (com.dallanex.common.ui.view.TitleInputItemLayout) bindings[5]
            , (com.dallanex.common.ui.view.TitleInputItemLayout) bindings[6]
            , (com.dallanex.common.ui.view.TitleInputItemLayout) bindings[10]
            , (com.dallanex.common.ui.view.TitleInputItemLayout) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.dallanex.common.ui.view.TitleInputItemLayout) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[1]
            , (com.tech.android.base.uikit.toolbar.XToolBar) bindings[2]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Mapping is done with the root's tag, so it is cleared here. setRootTag then stores this
        // binding on the root view so it can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            // No view takes a bound value, so clearing the flag is the whole bind.
            // hasPendingBindings then returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so a bind counts as pending even before the constructor narrows
     * it to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
