/*
 * Connects a LinearLayout-rooted layout to typed view fields using the Android data binding
 * library; the layout holds a status-bar view, a toolbar and two ImageContentItemLayout rows. The
 * static table gives each view id its slot in the array that mapBindings fills, and the
 * constructor casts those slots into the superclass fields. mDirtyFlags records whether a rebind
 * is pending. There are no variables or observed fields, so a rebind only clears that flag.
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

public class ActivitySecuritySettingMerBindingImpl extends ActivitySecuritySettingMerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids fill slots 1 to 4 of the bindings array. Slot 0 is not listed here and receives the
        // root, so mapBindings is asked for 4 + 1 = 5 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_title, 1);
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.item_modify_password, 3);
        sViewsWithIds.put(R.id.item_forgot_password, 4);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public ActivitySecuritySettingMerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivitySecuritySettingMerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dallanex.common.ui.view.ImageContentItemLayout) bindings[4]
            , (com.dallanex.common.ui.view.ImageContentItemLayout) bindings[3]
            , (android.view.View) bindings[1]
            , (com.tech.android.base.uikit.toolbar.XToolBar) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared. setRootTag then attaches this binding to the root view so the
        // view can be mapped back to this instance.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty with 0x1L and asks for a rebind, but only after every view field
        // has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // With nothing to apply, clearing the flag is the whole rebind. The flag starts with
            // all bits set, and once cleared, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
