/*
 * Builds the four-view binding from an inflated tree: mapBindings fills a five-slot array using
 * the id table, and the second constructor casts the slots into the parent's fields. Nothing is
 * bound, so invalidateAll, executeBindings and hasPendingBindings only set, clear and read
 * pendingFlags under the instance lock.
 */
package com.dallanex.merchant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tech.android.base.uikit.toolbar.XToolBar;
import com.dallanex.merchant.R;

public class ActivityAuthFaceIdBindingImpl extends ActivityAuthFaceIdBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.status_bar_title, 1);
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.action_face, 3);
        sViewsWithIds.put(R.id.desc_title_tv, 4);
    }

    @NonNull
    public final LinearLayout rootLayout;
    // non-zero while a rebind is pending
    public long pendingFlags = -1;

    public ActivityAuthFaceIdBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                         @NonNull View root) {
        // Five slots: the four mapped ids in slots 1 to 4, plus slot 0 for the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ActivityAuthFaceIdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button id action_face sits in slot 3 and is passed first, and the label
        // desc_title_tv sits in slot 4 and is passed second. This matches the parent's parameter
        // order, not slot order.
        super(bindingComponent, root, 0,
                (AppCompatButton) bindings[3],
                (TextView) bindings[4],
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
        // Called outside the lock, so only the flag write is guarded; the rebind it schedules ends
        // in executeBindings, which resets the flag.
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
