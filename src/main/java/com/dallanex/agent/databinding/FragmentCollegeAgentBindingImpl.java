/*
 * Binds the college fragment layout, whose root is a RelativeLayout. mapBindings walks the
 * inflated tree once into a thirteen-slot array, and the second constructor casts slots 1 to 12
 * and passes them to the parent in its parameter order. The layout declares no variables or
 * observed fields, so a binding pass only clears the dirty flag that invalidateAll sets and
 * hasPendingBindings reads.
 */
package com.dallanex.agent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallanex.agent.R;

public class FragmentCollegeAgentBindingImpl extends FragmentCollegeAgentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.college_title, 1);
        sViewsWithIds.put(R.id.app_bar_college, 2);
        sViewsWithIds.put(R.id.banner_college, 3);
        // This ID fills slot 4, which the constructor casts to ConstraintLayout and passes as
        // showTypeContainer.
        sViewsWithIds.put(R.id.rl_college_show_type_container, 4);
        sViewsWithIds.put(R.id.func_collection, 5);
        sViewsWithIds.put(R.id.func_recommend, 6);
        sViewsWithIds.put(R.id.func_growth, 7);
        sViewsWithIds.put(R.id.func_industry, 8);
        sViewsWithIds.put(R.id.refresh_layout, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
        sViewsWithIds.put(R.id.empty_view, 11);
        sViewsWithIds.put(R.id.content_Loading, 12);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public FragmentCollegeAgentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 13 is the highest slot, 12 for content_Loading, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public FragmentCollegeAgentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four FuncItemView slots are passed as 5, 7, 8, 6 to match the parent's collection,
        // growth, industry, recommend order rather than their listing order.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (com.tech.android.ui.banner.Banner) bindings[3]
            , (android.view.View) bindings[1]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[12]
            , (com.dallanex.common.ui.view.EmptyView) bindings[11]
            , (com.dallanex.common.ui.view.FuncItemView) bindings[5]
            , (com.dallanex.common.ui.view.FuncItemView) bindings[7]
            , (com.dallanex.common.ui.view.FuncItemView) bindings[8]
            , (com.dallanex.common.ui.view.FuncItemView) bindings[6]
            , (com.dallanex.common.ui.view.UiRecyclerView) bindings[10]
            , (com.tech.android.base.uikit.refresh.ExtRefreshLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        // A root that is not a RelativeLayout fails this cast when the binding is built.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it now; hasPendingBindings stays true
        // until that pass clears the flag.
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
        // Nothing is observed, so no field change marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so the pass consists only of this reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
