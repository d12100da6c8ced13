/*
 * Builds the six-view list screen binding. mapBindings fills a seven-slot array using the id
 * table, and the second constructor casts the slots into the parent's fields. Nothing is bound, so
 * the flag methods track only whether a rebind is pending.
 */
package com.dallanex.merchant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tech.android.base.uikit.refresh.ExtRefreshLayout;
import com.tech.android.base.uikit.toolbar.XToolBar;
import com.dallanex.common.ui.view.EmptyView;
import com.dallanex.common.ui.view.UiRecyclerView;
import com.dallanex.merchant.R;

public class ActivityBalanceMerBindingImpl extends ActivityBalanceMerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.status_bar_title, 1);
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.empty_view, 5);
        sViewsWithIds.put(R.id.content_Loading, 6);
    }

    @NonNull
    public final LinearLayout rootLayout;
    // non-zero while a rebind is pending
    public long pendingFlags = -1;

    public ActivityBalanceMerBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                         @NonNull View root) {
        // 7 covers slots 1 to 6 plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ActivityBalanceMerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in reverse of the id table: 6 loading, 5 empty, 4 list, 3 refresh, then
        // 1 and 2 for the status bar and toolbar.
        super(bindingComponent, root, 0,
                (ContentLoadingProgressBar) bindings[6],
                (EmptyView) bindings[5],
                (UiRecyclerView) bindings[4],
                (ExtRefreshLayout) bindings[3],
                (View) bindings[1],
                (XToolBar) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            pendingFlags = 0;
        }
    }
}
