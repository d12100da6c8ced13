/*
 * Builds the binding for a LinearLayout-rooted layout of eight identified views with the Android
 * data binding library. mapBindings places the views into slots using the static id table, and the
 * constructor casts each slot into the matching ActivitySettingMerBinding field. A single
 * dirty-flag word, read and written under this instance's lock, tracks pending rebinds. The layout
 * has no variables, so executeBindings just resets that flag.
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

public class ActivitySettingMerBindingImpl extends ActivitySettingMerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 8 come from this table and slot 0 holds the root, which gives the array size
        // of 9 used in mapBindings below. Adding a view with an id means adding an entry here and
        // raising that size.
        sViewsWithIds.put(R.id.status_bar_title, 1);
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.item_change_phone_num, 3);
        sViewsWithIds.put(R.id.item_check_update, 4);
        sViewsWithIds.put(R.id.item_del_acc, 5);
        sViewsWithIds.put(R.id.item_security_setting, 6);
        sViewsWithIds.put(R.id.item_test, 7);
        sViewsWithIds.put(R.id.action_logout, 8);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public ActivitySettingMerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivitySettingMerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. bindings[8], the
        // action_logout view, comes first because the button parameter leads.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (com.dallanex.common.ui.view.ImageContentItemLayout) bindings[3]
            , (com.dallanex.common.ui.view.ImageContentItemLayout) bindings[4]
            , (com.dallanex.common.ui.view.ImageContentItemLayout) bindings[5]
            , (com.dallanex.common.ui.view.ImageContentItemLayout) bindings[6]
            , (com.dallanex.common.ui.view.ImageContentItemLayout) bindings[7]
            , (android.view.View) bindings[1]
            , (com.tech.android.base.uikit.toolbar.XToolBar) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag attaches this binding to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks bindings as pending. requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock matters because reads and writes of a plain 64-bit long are not guaranteed
            // to be atomic in Java.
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
            // Resetting to zero is the only work, because no view takes a value from an
            // expression.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
