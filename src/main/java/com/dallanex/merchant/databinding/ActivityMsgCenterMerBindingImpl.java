/*
 * Fills the notice list binding from an inflated view tree and tracks whether a rebind is pending.
 * The short constructor has mapBindings collect the views into a six-slot array, using the
 * id-to-index table built once in the static block. The array constructor then casts each slot
 * into its field. One dirty-flag long, shared by invalidateAll, hasPendingBindings and
 * executeBindings under this object's lock, records pending work; it starts with every bit set.
 * Nothing here is bound to data, so executing the bindings only clears that flag.
 */
package com.dallanex.merchant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallanex.merchant.R;

/**
 * Binds the activity_msg_center_mer layout: a root LinearLayout and 5 id-tagged views, with no variables and no
 * expressions.
 */
public class ActivityMsgCenterMerBindingImpl extends ActivityMsgCenterMerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 0 is kept for the root and the ids take slots 1 to 5, so the array passed to
        // mapBindings needs 6 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.empty_view, 4);
        sViewsWithIds.put(R.id.content_Loading, 5);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityMsgCenterMerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityMsgCenterMerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the static table: content_Loading was put at 5, so bindings[5]
        // becomes contentLoading.
        super(bindingComponent, root, 0
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[5]
            , (com.dallanex.common.ui.view.EmptyView) bindings[4]
            , (com.dallanex.common.ui.view.UiRecyclerView) bindings[3]
            , (com.tech.android.base.uikit.refresh.ExtRefreshLayout) bindings[2]
            , (com.tech.android.base.uikit.toolbar.XToolBar) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag is cleared once mapping is done, and setRootTag then attaches this
        // binding to root so it can be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with 1; any non-zero value keeps
                // hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
