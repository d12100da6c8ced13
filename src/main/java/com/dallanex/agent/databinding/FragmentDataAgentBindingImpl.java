/*
 * Holds the inflated data-statistics layout and looks up its views once, so they can be used as
 * typed fields instead of repeated findViewById calls. The static id table tells mapBindings which
 * slot of a 36-element array each view goes into. The three-argument constructor casts each slot
 * to its view type and passes them to the superclass in its parameter order. No variables or
 * observed fields exist, so the rebind cycle only moves mDirtyFlags: invalidateAll sets it,
 * hasPendingBindings reads it, and executeBindings clears it without touching any view.
 */
package com.dallanex.agent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallanex.agent.R;

public class FragmentDataAgentBindingImpl extends FragmentDataAgentBinding  {

    /**
     * Null because the layout pulls in no included sub-layouts, so mapBindings has no include
     * slots to fill.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots run from 1 to 35. Slot 0 is
     * absent because it holds the root layout, which the constructor reads as dataContentLayout.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.data_term_type_selection, 1);
        sViewsWithIds.put(R.id.data_brand_type_selection, 2);
        sViewsWithIds.put(R.id.data_fee_type_selection, 3);
        sViewsWithIds.put(R.id.data_other_type_selection, 4);
        sViewsWithIds.put(R.id.refresh_layout, 5);
        sViewsWithIds.put(R.id.data_statistics_merchant_content, 6);
        sViewsWithIds.put(R.id.merchant_line_1, 7);
        sViewsWithIds.put(R.id.merchant_line_2, 8);
        sViewsWithIds.put(R.id.data_statistics_merchant_title, 9);
        sViewsWithIds.put(R.id.mer_today_new_add_desc, 10);
        sViewsWithIds.put(R.id.mer_today_new_add, 11);
        sViewsWithIds.put(R.id.mer_today_new_add_unit, 12);
        sViewsWithIds.put(R.id.mer_yestody_new_add_desc, 13);
        sViewsWithIds.put(R.id.mer_yestody_new_add, 14);
        sViewsWithIds.put(R.id.mer_yestody_new_add_unit, 15);
        sViewsWithIds.put(R.id.mer_total_desc, 16);
        sViewsWithIds.put(R.id.mer_total_add, 17);
        sViewsWithIds.put(R.id.mer_total_unit, 18);
        sViewsWithIds.put(R.id.data_statistics_yk_content, 19);
        sViewsWithIds.put(R.id.data_statistics_yk_title, 20);
        sViewsWithIds.put(R.id.yk_total_desc, 21);
        sViewsWithIds.put(R.id.yk_total_add, 22);
        sViewsWithIds.put(R.id.yk_total_unit, 23);
        sViewsWithIds.put(R.id.line_vertical, 24);
        sViewsWithIds.put(R.id.line_horizontal, 25);
        sViewsWithIds.put(R.id.team_cur_month_add_mer, 26);
        sViewsWithIds.put(R.id.team_cur_month_trans, 27);
        sViewsWithIds.put(R.id.team_last_month_add_mer, 28);
        sViewsWithIds.put(R.id.team_last_month_trans, 29);
        sViewsWithIds.put(R.id.trans_chart_title, 30);
        sViewsWithIds.put(R.id.trans_chart_switch, 31);
        sViewsWithIds.put(R.id.trans_chart, 32);
        sViewsWithIds.put(R.id.mer_count_chart_title, 33);
        sViewsWithIds.put(R.id.mer_count_chart_switch, 34);
        sViewsWithIds.put(R.id.mer_count_chart, 35);
    }

    public FragmentDataAgentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 36 is the highest slot in sViewsWithIds (35) plus one. Adding a view at slot
        // 36 needs this count raised to 37, or the put has nowhere to land.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    public FragmentDataAgentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked. The casts follow the
        // superclass parameter order, not slot order, so bindings[2] comes first. A cast that does
        // not match the view's real class throws ClassCastException when the layout is inflated.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[24]
            , (com.dallanex.common.ui.view.ChartView) bindings[35]
            , (com.dallanex.common.ui.view.SwitchView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (com.tech.android.base.uikit.refresh.ExtRefreshLayout) bindings[5]
            , (com.dallanex.common.ui.view.StatisticsItemView) bindings[26]
            , (com.dallanex.common.ui.view.StatisticsItemView) bindings[27]
            , (com.dallanex.common.ui.view.StatisticsItemView) bindings[28]
            , (com.dallanex.common.ui.view.StatisticsItemView) bindings[29]
            , (com.dallanex.common.ui.view.ChartView) bindings[32]
            , (com.dallanex.common.ui.view.SwitchView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            );
        // Clears the tag on the root layout (slot 0) now that its reference is stored.
        this.dataContentLayout.setTag(null);
        // Attaches this binding to the root view so it can be fetched back from that view later.
        setRootTag(root);
        // Sets the dirty flag and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, the single flag in the mapping below. This replaces the
                // all-ones starting value, and hasPendingBindings stays true until executeBindings
                // runs.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than calling it directly.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones value a new instance
            // holds before invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so both the id and the value are ignored, yet true is
        // returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a change in an observed object never triggers a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flags, because there are no bound expressions to write into views.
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
