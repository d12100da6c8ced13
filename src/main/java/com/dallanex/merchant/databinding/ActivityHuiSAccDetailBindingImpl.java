/*
 * Builds the account-detail binding. Nine layout ids map to slots 1 through 9, mapBindings fills a
 * 10-slot array with the root LinearLayout at slot 0, and the array constructor casts the slots in
 * the parameter order of the abstract class. Only mDirtyFlags changes after construction:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it under the
 * instance lock.
 */
package com.dallanex.merchant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallanex.merchant.R;

public class ActivityHuiSAccDetailBindingImpl extends ActivityHuiSAccDetailBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices must be unique and below 10. For example, R.id.tv_date_sel maps to 4 and
        // R.id.tv_screen_condition to 5, which the constructor passes as the last two arguments in
        // that order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_title, 1);
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.ll_query_content, 3);
        sViewsWithIds.put(R.id.tv_date_sel, 4);
        sViewsWithIds.put(R.id.tv_screen_condition, 5);
        sViewsWithIds.put(R.id.refresh_layout, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.empty_view, 8);
        sViewsWithIds.put(R.id.content_Loading, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityHuiSAccDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the highest slot, 9, plus one, which reserves slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityHuiSAccDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields are declared. A slot left empty because an id was not found reaches
        // the superclass as null.
        super(bindingComponent, root, 0
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[9]
            , (com.dallanex.common.ui.view.EmptyView) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (com.dallanex.common.ui.view.UiRecyclerView) bindings[7]
            , (com.tech.android.base.uikit.refresh.ExtRefreshLayout) bindings[6]
            , (android.view.View) bindings[1]
            , (com.tech.android.base.uikit.toolbar.XToolBar) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's lookup tag is removed, and setRootTag then ties this binding to the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This must follow every assignment, because it schedules the first rebind.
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
            // Any set bit means a pass is owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout, so nothing is stored and the result is true for any
        // id.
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
            // Clearing the flags completes the pass; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
