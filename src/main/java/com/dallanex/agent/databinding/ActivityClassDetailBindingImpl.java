/*
 * Builds the class-detail binding from an inflated layout. mapBindings finds the root and eight
 * views by the ids in sViewsWithIds, and the constructor hands them to the parent's fields. With
 * no variables or observables, the dirty flag only records whether the pass scheduled by
 * invalidateAll has run. executeBindings clears that flag and writes nothing to the views.
 */
package com.dallanex.agent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallanex.agent.R;

public class ActivityClassDetailBindingImpl extends ActivityClassDetailBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number is an index into the array that mapBindings returns; slot 0 is the root
        // LinearLayout, so the ids take slots 1 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_title, 1);
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.class_name, 3);
        sViewsWithIds.put(R.id.checkbox, 4);
        sViewsWithIds.put(R.id.pdfView, 5);
        sViewsWithIds.put(R.id.empty_view, 6);
        sViewsWithIds.put(R.id.content_Loading, 7);
        sViewsWithIds.put(R.id.progress_bar, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityClassDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: the root plus the eight views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityClassDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observables, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[7]
            , (com.dallanex.common.ui.view.EmptyView) bindings[6]
            , (com.github.barteksc.pdfviewer.PDFView) bindings[5]
            , (android.widget.ProgressBar) bindings[8]
            , (android.view.View) bindings[1]
            , (com.tech.android.base.uikit.toolbar.XToolBar) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough to keep hasPendingBindings true until the next pass
                // clears it.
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
        // Returns true for every id and stores nothing, because this binding has no field for a
        // variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The pass only resets the flags to 0 under the lock, which turns hasPendingBindings
        // false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
