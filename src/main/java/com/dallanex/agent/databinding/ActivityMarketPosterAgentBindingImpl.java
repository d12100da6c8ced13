/*
 * Finds the toolbar, tab strip and pager by id as slots 1 to 3 of a four-slot array, with the root
 * LinearLayout in slot 0, and passes them to the parent in its order. A single dirty bit records a
 * pending bind: invalidateAll sets it and requests a rebind, executeBindings resets it, and
 * neither setVariable nor onFieldChange sets it.
 */
package com.dallanex.agent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallanex.agent.R;

/**
 * Fills ActivityMarketPosterAgentBinding from the inflated layout. It has no variables, so binding
 * only tracks a dirty flag.
 */
public class ActivityMarketPosterAgentBindingImpl extends ActivityMarketPosterAgentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id's number is the slot the constructor casts; tool_bar at 1 must stay an XToolBar.
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.tab_top_layout, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityMarketPosterAgentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 covers the root and three ids; adding an id needs a larger size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivityMarketPosterAgentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes first because the parent lists tabTopLayout before toolBar.
        super(bindingComponent, root, 0
                , (com.tech.android.base.uikit.tab.top.TabTopLayout) bindings[2]
                , (com.tech.android.base.uikit.toolbar.XToolBar) bindings[1]
                , (androidx.viewpager.widget.ViewPager) bindings[3]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so field changes never dirty this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        // Resetting the flag is all a bind does here, since no view takes a bound value.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
