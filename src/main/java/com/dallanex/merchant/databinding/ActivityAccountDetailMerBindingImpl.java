/*
 * Builds the account detail binding from an inflated view tree. mapBindings walks the tree and
 * fills a slot array using the id-to-slot table, and the second constructor casts each slot into
 * the parent's fields. No expressions are bound, so the only state is a pending flag, kept under
 * the instance lock: invalidateAll marks work and asks for a rebind, executeBindings clears the
 * mark, and hasPendingBindings reads it.
 */
package com.dallanex.merchant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class ActivityAccountDetailMerBindingImpl extends ActivityAccountDetailMerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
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

    @NonNull
    public final LinearLayout rootLayout;
    // non-zero while a rebind is pending
    public long pendingFlags = -1;

    public ActivityAccountDetailMerBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                               @NonNull View root) {
        // The array size, 10, is the nine mapped ids plus slot 0 for the root, so it must be the
        // highest slot, 9, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ActivityAccountDetailMerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ContentLoadingProgressBar) bindings[9],
                (EmptyView) bindings[8],
                (LinearLayout) bindings[3],
                (UiRecyclerView) bindings[7],
                (ExtRefreshLayout) bindings[6],
                (View) bindings[1],
                (XToolBar) bindings[2],
                (TextView) bindings[4],
                (TextView) bindings[5]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding, so the binding tag is not
        // wiped afterwards.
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
