/*
 * Turns an inflated ranking screen layout into a binding object whose view references come from
 * one pass over the view tree. The static id table tells mapBindings which slot each view with an
 * id lands in. The second constructor casts those slots into the superclass's view fields. A dirty
 * flag tracks whether a rebind is pending, and because the layout has no variables or observed
 * fields, a rebind only clears that flag.
 */
package com.dallanex.agent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallanex.agent.R;

public class ActivityActivateRankingAgentBindingImpl extends ActivityActivateRankingAgentBinding {

    /**
     * Always null: the layout includes no other binding layouts, so mapBindings has no
     * included-layout slots to fill.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is read as the root by the
        // constructor, so the 29 ids here fill slots 1 to 29.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ranking_podium_bg, 1);
        sViewsWithIds.put(R.id.action_back, 2);
        sViewsWithIds.put(R.id.ranking_type_rg, 3);
        sViewsWithIds.put(R.id.national_list_type, 4);
        sViewsWithIds.put(R.id.directly_list_type, 5);
        sViewsWithIds.put(R.id.ranking_no1_info, 6);
        sViewsWithIds.put(R.id.agent_name_no1, 7);
        sViewsWithIds.put(R.id.agent_act_count_content_no1, 8);
        sViewsWithIds.put(R.id.agent_act_count_no1, 9);
        sViewsWithIds.put(R.id.agent_act_unit_no1, 10);
        sViewsWithIds.put(R.id.ranking_no2_info, 11);
        sViewsWithIds.put(R.id.agent_name_no2, 12);
        sViewsWithIds.put(R.id.agent_act_count_content_no2, 13);
        sViewsWithIds.put(R.id.agent_act_count_no2, 14);
        sViewsWithIds.put(R.id.agent_act_unit_no2, 15);
        sViewsWithIds.put(R.id.ranking_no3_info, 16);
        sViewsWithIds.put(R.id.agent_name_no3, 17);
        sViewsWithIds.put(R.id.agent_act_count_content_no3, 18);
        sViewsWithIds.put(R.id.agent_act_count_no3, 19);
        sViewsWithIds.put(R.id.agent_act_unit_no3, 20);
        sViewsWithIds.put(R.id.ranking_podium_bottom, 21);
        sViewsWithIds.put(R.id.agent_self_info_cl, 22);
        sViewsWithIds.put(R.id.agent_self_info, 23);
        sViewsWithIds.put(R.id.agent_self_act_count_desc, 24);
        sViewsWithIds.put(R.id.agent_self_act_count, 25);
        sViewsWithIds.put(R.id.agent_self_act_count_unit, 26);
        sViewsWithIds.put(R.id.ranking_other_info_cl, 27);
        sViewsWithIds.put(R.id.ranking_other_info, 28);
        sViewsWithIds.put(R.id.empty_view, 29);
    }
    /**
     * Root ConstraintLayout, taken from slot 0 of the bindings array.
     */
    @NonNull
    public final ConstraintLayout mboundView0;

    public ActivityActivateRankingAgentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once and returns a 30-element array: the highest slot in
        // sViewsWithIds is 29 (empty_view), so the count must stay one above it for that slot to
        // exist.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    public ActivityActivateRankingAgentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing is observed. It then hands the views over in the
        // superclass constructor's parameter order, not slot order: the first view argument is
        // slot 2, the action_back ImageView, and the last is slot 3, the ranking_type_rg
        // RadioGroup. Any change to the id table must be mirrored here, or a cast fails or a field
        // receives the wrong view.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (com.dallanex.common.ui.view.FontTextView) bindings[9]
                , (com.dallanex.common.ui.view.FontTextView) bindings[14]
                , (com.dallanex.common.ui.view.FontTextView) bindings[19]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[20]
                , (com.dallanex.common.ui.view.FontTextView) bindings[7]
                , (com.dallanex.common.ui.view.FontTextView) bindings[12]
                , (com.dallanex.common.ui.view.FontTextView) bindings[17]
                , (com.dallanex.common.ui.view.FontTextView) bindings[25]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[23]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
                , (com.dallanex.agent.view.UnderLineRadioButton) bindings[5]
                , (com.dallanex.common.ui.view.EmptyView) bindings[29]
                , (com.dallanex.agent.view.UnderLineRadioButton) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (androidx.recyclerview.widget.RecyclerView) bindings[28]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.RadioGroup) bindings[3]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag once mapping is done.
        this.mboundView0.setTag(null);
        // Stores this binding as the root view's tag so the binding can later be found from the
        // view.
        setRootTag(root);
        // Field initializers have already run at this point, so this call replaces the all-ones
        // initial flags with the single bit 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because there is only one thing to rebind: the whole, empty
            // set of bindings.
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock; requestRebind schedules executeBindings rather than running it
        // here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending. After executeBindings clears the flags, this returns
            // false until invalidateAll runs again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any variable id without storing the value, since the layout declares
        // no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, a rebind only resets the flags under the same lock that
        // invalidateAll and hasPendingBindings use.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
