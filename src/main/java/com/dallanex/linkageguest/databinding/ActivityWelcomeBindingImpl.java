/*
 * Binds the welcome screen's layout by view id only. The constructor looks up eighteen views and
 * hands them to ActivityWelcomeBinding; there are no variables or observables, so a rebind only
 * clears its dirty flag. mDirtyFlags holds 0x1 from invalidateAll until executeBindings clears it,
 * and that is all hasPendingBindings reports.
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

public class ActivityWelcomeBindingImpl extends ActivityWelcomeBinding {

    /**
     * sIncludes 包含布局,一般为null
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * sViewsWithIds 带有id的控件
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Indices 1 to 17 are all found by id, and index 0 is the root.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.start_up_default, 1);
        sViewsWithIds.put(R.id.start_up_default_top, 2);
        sViewsWithIds.put(R.id.start_up_default_logo, 3);
        sViewsWithIds.put(R.id.start_up_default_bottom, 4);
        sViewsWithIds.put(R.id.tv_app_name, 5);
        sViewsWithIds.put(R.id.tv_app_desc, 6);
        sViewsWithIds.put(R.id.start_up_ad, 7);
        sViewsWithIds.put(R.id.start_up_ad_top, 8);
        sViewsWithIds.put(R.id.start_up_local_ad, 9);
        sViewsWithIds.put(R.id.start_up_local_ad_iv, 10);
        sViewsWithIds.put(R.id.pass_go, 11);
        sViewsWithIds.put(R.id.tv_count_down, 12);
        sViewsWithIds.put(R.id.action_detail, 13);
        sViewsWithIds.put(R.id.start_up_ad_bottom, 14);
        sViewsWithIds.put(R.id.start_up_ad_logo, 15);
        sViewsWithIds.put(R.id.start_up_ad_app_name, 16);
        sViewsWithIds.put(R.id.start_up_ad_app_desc, 17);
    }

    /**
     * rootLayout 根布局
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    // 脏标记位掩码
    public long mDirtyFlags = -1L;

    public ActivityWelcomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots cover indices 0 through 17: the root plus the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public ActivityWelcomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable slots because nothing is bound to data. Each array index follows
        // sViewsWithIds; for example, bindings[13] is R.id.action_detail and bindings[11] is
        // R.id.pass_go.
        super(bindingComponent, root, 0
                ,(android.widget.TextView) bindings[13]
                ,(android.widget.TextView) bindings[11]
                ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                ,(android.widget.TextView) bindings[17]
                ,(android.widget.TextView) bindings[16]
                ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                ,(android.widget.ImageView) bindings[15]
                ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                ,(android.widget.ImageView) bindings[3]
                ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                ,(android.widget.ImageView) bindings[10]
                ,(android.widget.TextView) bindings[6]
                ,(android.widget.TextView) bindings[5]
                ,(android.widget.TextView) bindings[12]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Stores nothing and returns true for every id and value.
            return true;
    }


    /**
     * 没有被观察的字段
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Returning false means a field notification never schedules a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // With no bound values there are no views to update, so clearing the flag is all a pass
        // does. After that, hasPendingBindings reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
