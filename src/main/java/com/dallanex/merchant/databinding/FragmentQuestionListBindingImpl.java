/*
 * Maps the question-list layout onto FragmentQuestionListBinding and binds no data. mapBindings
 * walks root into an 8-slot array guided by sViewsWithIds. The second constructor casts each slot
 * and passes it up in the superclass parameter order, then keeps slot 0 as the root
 * ConstraintLayout. A single dirty-flag word, read and written while synchronized on this, tracks
 * whether a rebind is pending. It is set by invalidateAll and cleared by executeBindings.
 */
package com.dallanex.merchant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallanex.merchant.R;

public class FragmentQuestionListBindingImpl extends FragmentQuestionListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_question_title, 1);
        sViewsWithIds.put(R.id.list_content_fl, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.empty_view, 5);
        sViewsWithIds.put(R.id.content_Loading, 6);
        sViewsWithIds.put(R.id.btn_feedback, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentQuestionListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 covers slots 0 through 7. A view placed in a new slot needs this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public FragmentQuestionListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass: slot 7 (the button) comes first and slot 1 (the
        // title) comes last.
        super(bindingComponent, root, 0, (android.widget.Button) bindings[7]
                , (androidx.core.widget.ContentLoadingProgressBar) bindings[6]
                , (com.dallanex.common.ui.view.EmptyView) bindings[5]
                , (android.widget.FrameLayout) bindings[2]
                , (com.dallanex.common.ui.view.UiRecyclerView) bindings[4]
                , (com.tech.android.base.uikit.refresh.ExtRefreshLayout) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Overrides the all-ones initial flags with 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public long mDirtyFlags = 0xffffffffffffffffL;
}
