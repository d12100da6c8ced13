/*
 * Resolves the list-with-query layout into its base binding's views and runs the binding lifecycle
 * with nothing to bind. A static table gives each view id a slot, and the tree walk fills a
 * nine-slot array. The second constructor reorders the slots into the base constructor's argument
 * order and keeps the root LinearLayout itself. pendingFlags carries the dirty state:
 * invalidateAll sets it to 1 and requests a rebind, executeBindings sets it to 0, and
 * hasPendingBindings reports whether it is non-zero.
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
import com.dallanex.common.ui.view.InputItemLayout;
import com.dallanex.common.ui.view.UiRecyclerView;
import com.dallanex.merchant.R;

public class ActivityListWithQueryBindingImpl extends ActivityListWithQueryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The static block below fills this array. Static initializers run in text order, so the array
     * already exists before the puts.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.status_bar_title, 1);
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.input_search_word, 3);
        sViewsWithIds.put(R.id.tv_search, 4);
        sViewsWithIds.put(R.id.refresh_layout, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.empty_view, 7);
        sViewsWithIds.put(R.id.content_Loading, 8);
    }

    @NonNull
    public final LinearLayout rootLayout;
    // non-zero while a rebind is pending
    public long pendingFlags = -1;

    public ActivityListWithQueryBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                            @NonNull View root) {
        // Nine slots: the root at 0 and the ids at 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ActivityListWithQueryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base's argument order: 8, 7, 3, 6, 5, 1, 2, 4. For example,
        // content_Loading sits in slot 8 but is the first view the base takes.
        super(bindingComponent, root, 0,
                (ContentLoadingProgressBar) bindings[8],
                (EmptyView) bindings[7],
                (InputItemLayout) bindings[3],
                (UiRecyclerView) bindings[6],
                (ExtRefreshLayout) bindings[5],
                (View) bindings[1],
                (XToolBar) bindings[2],
                (TextView) bindings[4]);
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
        // With a local field count of 0, nothing is observed, so there is never a field change to
        // act on.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            pendingFlags = 0;
        }
    }
}
