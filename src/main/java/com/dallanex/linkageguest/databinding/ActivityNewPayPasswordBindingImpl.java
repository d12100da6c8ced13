/*
 * Binds the new-pay-password screen, which has no variables and no observables. It only maps the
 * layout's views into fields and keeps the pendingFlags bookkeeping the framework queries:
 * invalidateAll sets a single flag, executeBindings clears it without touching any view, and
 * hasPendingBindings reports whether that flag is still set.
 */
package com.dallanex.linkageguest.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallanex.linkageguest.R;

public class ActivityNewPayPasswordBindingImpl extends ActivityNewPayPasswordBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds;
    static {
        // Every view is reached through this id table; slot 0, the root, is found through its
        // layout tag.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.iv_action_back, 1);
        viewIds.put(R.id.tv_set_pay_password_title, 2);
        viewIds.put(R.id.tv_pay_password_title, 3);
        viewIds.put(R.id.password_tv, 4);
        viewIds.put(R.id.error_tip_tv, 5);
        viewIds.put(R.id.keyboard, 6);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    // 数据绑定, 绑定全部完成后值为0
    public long pendingFlags = -1L;
    public ActivityNewPayPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView) {
        // 7 slots: the root at 0 plus the six ids above at 1 to 6.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 7, includes, viewIds));
    }

    public ActivityNewPayPasswordBindingImpl(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // 0 observable slots, in line with onFieldChange handling no change.
        super(bindingComponent, rootView, 0
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (com.dallanex.common.keyboard.SecurityKeyBoard) bindings[6]
                , (com.dallanex.common.ui.view.PayPsdInputView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        // 启动绑定, 数据改变就会回调给bindings
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;

        return variableSet;
    }


    /**
     * Only clears the flags, since there are no expressions to evaluate.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            // 重置数据绑定
            pendingFlags = 0;
        }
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

    /**
     * 0x1 is the only flag used; once it is set, hasPendingBindings returns true until the next
     * executeBindings pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * No observables are registered, so every change report returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

}
