/*
 * Resolves the toolbar, search input, search button, tabs and pager as slots 1 to 5 of a six-slot
 * array, with the root in slot 0, then casts them and hands them to the parent. The one dirty bit
 * starts as all ones, is set to 1 by invalidateAll with a rebind request, and is cleared by
 * executeBindings; hasPendingBindings reads it under the same lock.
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
 * Fills ActivityMsgCenterAgentBinding from the inflated layout. It has no variables, so binding
 * only tracks a dirty flag.
 */
public class ActivityMsgCenterAgentBindingImpl extends ActivityMsgCenterAgentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The constructor reads these numbers back as fixed slots, so changing one here means
        // changing its cast there.
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.search_word_input, 2);
        sViewsWithIds.put(R.id.tv_search, 3);
        sViewsWithIds.put(R.id.tab_top_layout, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityMsgCenterAgentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the root plus five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ActivityMsgCenterAgentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's parameters, so index 2 comes before 4, 1, 3 and 5.
        super(bindingComponent, root, 0
                , (com.dallanex.common.ui.view.InputItemLayout) bindings[2]
                , (com.tech.android.base.uikit.tab.top.TabTopLayout) bindings[4]
                , (com.tech.android.base.uikit.toolbar.XToolBar) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (androidx.viewpager.widget.ViewPager) bindings[5]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the same lock that hasPendingBindings and executeBindings use, so each
            // of them sees the whole long value.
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
        // Accepts any id and reports success while keeping nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
