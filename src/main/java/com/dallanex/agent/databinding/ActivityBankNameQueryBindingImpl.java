/*
 * Builds a binding for a layout with a ConstraintLayout root by mapping its views into a ten-slot
 * array and passing them to the abstract binding's constructor. The id table decides each view's
 * slot, and slot 0 holds the root. A dirty flag tracks whether a rebind is pending. Because no
 * variables are bound, a rebind only clears that flag.
 */
package com.dallanex.agent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallanex.agent.R;

public class ActivityBankNameQueryBindingImpl extends ActivityBankNameQueryBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Fills slots 1 to 9; for example, content_Loading goes to slot 9 and tv_search to slot 5.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.status_bar_title, 1);
        viewIdMap.put(R.id.tool_bar, 2);
        viewIdMap.put(R.id.ll_query_content, 3);
        viewIdMap.put(R.id.input_search_word, 4);
        viewIdMap.put(R.id.tv_search, 5);
        viewIdMap.put(R.id.refresh_layout, 6);
        viewIdMap.put(R.id.recycler_view, 7);
        viewIdMap.put(R.id.empty_view, 8);
        viewIdMap.put(R.id.content_Loading, 9);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    public ActivityBankNameQueryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus nine ids; the count must exceed the highest slot, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }

    public ActivityBankNameQueryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders slots to the superclass parameter order: slot 9 (content_Loading) is passed
        // first as contentLoading, and slot 5 (tv_search) last as tvSearch.
        super(bindingComponent, root, 0
                , (androidx.core.widget.ContentLoadingProgressBar) bindings[9]
                , (com.dallanex.common.ui.view.EmptyView) bindings[8]
                , (com.dallanex.common.ui.view.InputItemLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[3]
                , (com.dallanex.common.ui.view.UiRecyclerView) bindings[7]
                , (com.tech.android.base.uikit.refresh.ExtRefreshLayout) bindings[6]
                , (android.view.View) bindings[1]
                , (com.tech.android.base.uikit.toolbar.XToolBar) bindings[2]
                , (android.widget.TextView) bindings[5]
        );
        // Root ConstraintLayout comes from slot 0; its layout tag is cleared once mapping is done.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root with this binding so it can be found from the view.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Called outside the lock; only schedules executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero flags mean a requested rebind has not run yet.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id reports success and the value is ignored, since the layout has none.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so nothing triggers a rebind from here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is all a rebind does here.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
