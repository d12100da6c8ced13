/*
 * Holds the inflated profile layout and fills the typed view fields of its abstract superclass.
 * sViewsWithIds places 44 views by id into slots 1 to 44 of a 45-element array built by
 * mapBindings. The three-argument constructor casts each slot and passes it in superclass
 * parameter order. Slot 0, the root ConstraintLayout, is kept separately in mboundView0. Rebinding
 * has no variables or observed fields, so the lifecycle methods only set, test and clear
 * mDirtyFlags.
 */
package com.dallanex.agent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallanex.agent.R;

public class FragmentProfAgentBindingImpl extends FragmentProfAgentBinding  {

    /**
     * No included layouts, so this stays null and mapBindings fills no include slots.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, from 1 to 44. Slot 0 is absent because
     * it holds the root ConstraintLayout, which is read straight from bindings[0].
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.prof_last_month_level_ll, 1);
        sViewsWithIds.put(R.id.prof_last_month_level_iv, 2);
        sViewsWithIds.put(R.id.cl_user_profile, 3);
        sViewsWithIds.put(R.id.iv_prof_user_head, 4);
        sViewsWithIds.put(R.id.prof_current_agent, 5);
        sViewsWithIds.put(R.id.prof_current_name, 6);
        sViewsWithIds.put(R.id.prof_current_no, 7);
        // prof_switch_arrow goes to slot 8, which the constructor passes on as the superclass
        // switchArrow field.
        sViewsWithIds.put(R.id.prof_switch_arrow, 8);
        sViewsWithIds.put(R.id.prof_user_no_ll, 9);
        sViewsWithIds.put(R.id.tv_invitation_no, 10);
        sViewsWithIds.put(R.id.iv_copy, 11);
        sViewsWithIds.put(R.id.prof_user_info, 12);
        sViewsWithIds.put(R.id.prof_acc, 13);
        sViewsWithIds.put(R.id.tv_accout_balance_desc, 14);
        sViewsWithIds.put(R.id.accEyeImageView, 15);
        sViewsWithIds.put(R.id.tv_accout_balance, 16);
        sViewsWithIds.put(R.id.btn_action_balance, 17);
        sViewsWithIds.put(R.id.home_data_market_arr_iv, 18);
        sViewsWithIds.put(R.id.prof_grade_info_cl, 19);
        sViewsWithIds.put(R.id.prof_profit_level_iv, 20);
        sViewsWithIds.put(R.id.prof_profit_level_desc, 21);
        sViewsWithIds.put(R.id.prof_gift_level_iv, 22);
        sViewsWithIds.put(R.id.prof_gift_level_desc, 23);
        sViewsWithIds.put(R.id.prof_grade_level_line, 24);
        sViewsWithIds.put(R.id.prof_profit_level_v, 25);
        sViewsWithIds.put(R.id.prof_grade_level_v, 26);
        sViewsWithIds.put(R.id.prof_func_scroll_content, 27);
        sViewsWithIds.put(R.id.prof_shop_order, 28);
        sViewsWithIds.put(R.id.prof_shop_order_title, 29);
        sViewsWithIds.put(R.id.prof_shop_pay_offline_iv, 30);
        sViewsWithIds.put(R.id.prof_shop_pay_offline_num, 31);
        sViewsWithIds.put(R.id.prof_shop_pay_offline_tv, 32);
        sViewsWithIds.put(R.id.prof_shop_wait_pay_iv, 33);
        sViewsWithIds.put(R.id.prof_shop_wait_pay_num, 34);
        sViewsWithIds.put(R.id.prof_shop_wait_pay_tv, 35);
        sViewsWithIds.put(R.id.prof_shop_wait_deliver_iv, 36);
        sViewsWithIds.put(R.id.prof_shop_wait_deliver_num, 37);
        sViewsWithIds.put(R.id.prof_shop_wait_deliver_tv, 38);
        sViewsWithIds.put(R.id.prof_shop_wait_receive_iv, 39);
        sViewsWithIds.put(R.id.prof_shop_wait_receive_num, 40);
        sViewsWithIds.put(R.id.prof_shop_wait_receive_tv, 41);
        sViewsWithIds.put(R.id.prof_service_func, 42);
        sViewsWithIds.put(R.id.prof_service_func_title, 43);
        sViewsWithIds.put(R.id.prof_service_func_rv, 44);
    }
    /**
     * Keeps the root ConstraintLayout from slot 0, which the superclass constructor has no
     * parameter for.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentProfAgentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 45 is the highest slot (44) plus one. A new id mapped to slot 45 needs this
        // count raised to 46.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    public FragmentProfAgentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow superclass parameter order, not slot order. For example, bindings[15]
        // (accEyeImageView) comes first and bindings[10] (tv_invitation_no) comes last. The shop
        // rows come in pay-offline, wait-deliver, wait-pay, wait-receive order, which means slots
        // 30, 36, 33, 39. Reordering a superclass parameter without changing this list puts views
        // in the wrong fields or throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[27]
            , (com.dallanex.common.ui.view.FontTextView) bindings[23]
            , (android.widget.ImageView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (android.view.View) bindings[26]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (com.dallanex.common.ui.view.FontTextView) bindings[21]
            , (android.widget.ImageView) bindings[20]
            , (android.view.View) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.recyclerview.widget.RecyclerView) bindings[44]
            , (com.dallanex.common.ui.view.FontTextView) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (com.dallanex.common.ui.view.FontTextView) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (com.dallanex.common.ui.view.FontTextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mboundView0 holds the reference.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can be fetched back from the view.
        setRootTag(root);
        // Sets the dirty flag and schedules a first binding pass, which here only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, the single entry in the flag mapping. This overwrites the
                // all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any nonzero value. That includes the all-ones initial value, so a new
            // instance counts as pending even before invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is accepted and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field id, so observed-object changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the dirty flags, so hasPendingBindings returns false afterwards; no view
            // is written.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
