/*
 * Builds the notice detail binding from an inflated tree. mapBindings fills a five-slot array from
 * the static id-to-index table, and the array constructor casts the slots into the four fields and
 * the root layout. invalidateAll, hasPendingBindings and executeBindings share one dirty-flag long
 * under this object's lock, and that flag starts with every bit set. No data is bound, so
 * executing the bindings only resets the flag to zero.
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
 * Binds the activity_msg_detail_mer layout: a root LinearLayout and 4 id-tagged views, with no variables and no
 * expressions.
 */
public class ActivityMsgDetailMerBindingImpl extends ActivityMsgDetailMerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        // Slot 0 holds the root, so four ids plus the root give the size 5 passed to mapBindings.
        sViewsWithIds.put(R.id.tv_content, 4);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityMsgDetailMerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityMsgDetailMerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's order, not the table's: tv_content sits at index 4 but
        // is the second view passed.
        super(bindingComponent, root, 0
            , (com.tech.android.base.uikit.toolbar.XToolBar) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value marks work pending; requestRebind then schedules the pass
                // that calls executeBindings, which resets the flag.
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
