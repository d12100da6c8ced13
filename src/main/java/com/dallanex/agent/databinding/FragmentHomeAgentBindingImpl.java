/*
 * Holds the inflated home-screen layout and looks up its views once, exposing them as typed
 * fields. sViewsWithIds places 26 views by id into slots 1 to 26 of a 27-element array. The root
 * scroll view sits in slot 0 and is kept in mboundView0, not passed to the superclass. The binding
 * has no variables, so invalidateAll, hasPendingBindings and executeBindings only set, test and
 * clear mDirtyFlags.
 */
package com.dallanex.agent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallanex.agent.R;

public class FragmentHomeAgentBindingImpl extends FragmentHomeAgentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to bindings slots 1 to 26. Slot 0 is left for the root scroll view.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.rv_base_func, 2);
        sViewsWithIds.put(R.id.func_item_msg, 3);
        sViewsWithIds.put(R.id.home_scroll_msg, 4);
        sViewsWithIds.put(R.id.home_msg_center_content, 5);
        sViewsWithIds.put(R.id.home_msg_arrow, 6);
        sViewsWithIds.put(R.id.home_msg_title, 7);
        sViewsWithIds.put(R.id.home_statistics_data_title, 8);
        sViewsWithIds.put(R.id.home_data_market_fab, 9);
        sViewsWithIds.put(R.id.home_data_market_iv, 10);
        sViewsWithIds.put(R.id.home_data_market_arr_iv, 11);
        sViewsWithIds.put(R.id.rb_grounp, 12);
        sViewsWithIds.put(R.id.month_rb, 13);
        sViewsWithIds.put(R.id.today_rb, 14);
        sViewsWithIds.put(R.id.acc_all_rb, 15);
        sViewsWithIds.put(R.id.home_statistics_data_content, 16);
        sViewsWithIds.put(R.id.home_statistics_trans, 17);
        sViewsWithIds.put(R.id.home_statistics_trans_count, 18);
        sViewsWithIds.put(R.id.home_statistics_profit, 19);
        sViewsWithIds.put(R.id.home_statistics_profit_count, 20);
        sViewsWithIds.put(R.id.home_active_merchant, 21);
        sViewsWithIds.put(R.id.home_active_merchant_count, 22);
        sViewsWithIds.put(R.id.home_incr_data_content, 23);
        sViewsWithIds.put(R.id.tv_other_serv_title, 24);
        sViewsWithIds.put(R.id.tv_other_serv_desc, 25);
        sViewsWithIds.put(R.id.rv_zzfw, 26);
    }
    /**
     * Holds the root NestedScrollView from slot 0. It is kept here because the superclass
     * constructor takes no parameter for it.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentHomeAgentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 27 is the highest mapped slot (26) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    public FragmentHomeAgentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts run in superclass parameter order, not slot order. The first is bindings[15]
        // (acc_all_rb) and the last is bindings[24] (tv_other_serv_title), which is cast to a
        // plain View. A cast that does not match the view inflated for that id fails with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[15]
            , (com.tech.android.ui.banner.Banner) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[21]
            , (com.dallanex.common.ui.view.FontTextView) bindings[22]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (com.dallanex.common.ui.view.AutoScrollRecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[16]
            , (com.dallanex.common.ui.view.FontTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[19]
            , (com.dallanex.common.ui.view.FontTextView) bindings[20]
            , (android.widget.LinearLayout) bindings[17]
            , (com.dallanex.common.ui.view.FontTextView) bindings[18]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioGroup) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[24]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root's tag after its reference is stored in mboundView0.
        this.mboundView0.setTag(null);
        // Links this binding to the root so it can be fetched back from the view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0 alone, replacing the all-ones starting value. Pending stays true
                // until executeBindings resets it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags start at all ones, so a new instance reports pending work before
            // invalidateAll is called.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id is reported as accepted and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no observed field change schedules a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the dirty flags; there are no expressions to apply to views.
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
