/*
 * Binds the bind-success screen, which has no binding expressions. It maps the root and four
 * id-bearing views into the base-class fields, and its dirty-flag cycle only ever sets and clears
 * a single bit. The view model can be set but drives no view.
 */
package com.dallanex.linkageguest.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallanex.common.viewmodel.BtnAvailableVM;
import com.dallanex.linkageguest.R;

public class ActivityBindPosMerSuccBindingImpl extends ActivityBindPosMerSuccBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These are slots 1 to 4 of the 5-entry bindings array, and slot 0 is the root. Each
        // constructor argument index must match these numbers for the casts to hit the right view.
        sViewsWithIds.put(R.id.iv_action_back, 1);
        sViewsWithIds.put(R.id.bind_phone_title, 2);
        sViewsWithIds.put(R.id.bind_pos_mer_succ, 3);
        sViewsWithIds.put(R.id.action_bind_phone, 4);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces that with 0x2.
     */
    public long mDirtyFlags = -1L;

    public ActivityBindPosMerSuccBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityBindPosMerSuccBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, since executeBindings registers none.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this binding uses; executeBindings just clears it.
                mDirtyFlags = 0x2L;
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
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((BtnAvailableVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable BtnAvailableVM ViewModel) {
        // Only stores the field. It sets no dirty bit, sends no notifyPropertyChanged and requests
        // no rebind, since no view reads the model.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are ever registered, so no callback has a slot to match.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
