/*
 * Builds the settings screen binding: the first constructor has mapBindings walk the root's view
 * tree once and fill a sixteen-slot array, and the second casts each slot to its widget type and
 * hands the fifteen views to the parent's fields. The root layout sits in slot 0 and stays here as
 * mboundView0. With no layout variables or observed fields, the rebind cycle reduces to a dirty
 * flag that invalidateAll sets, executeBindings clears and hasPendingBindings reads.
 */
package com.dallanex.agent.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallanex.agent.R;

public class ActivitySettingAgentBindingImpl extends ActivitySettingAgentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are bound, so mapBindings has no nested bindings to create.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_title, 1);
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.item_address_manager, 3);
        sViewsWithIds.put(R.id.ll_voice_play_info, 4);
        sViewsWithIds.put(R.id.iv_voice_play, 5);
        sViewsWithIds.put(R.id.tv_voice_play_desc, 6);
        sViewsWithIds.put(R.id.view_voice_play, 7);
        sViewsWithIds.put(R.id.tv_voice_play, 8);
        sViewsWithIds.put(R.id.voice_cb, 9);
        sViewsWithIds.put(R.id.item_check_update, 10);
        sViewsWithIds.put(R.id.item_change_username, 11);
        sViewsWithIds.put(R.id.item_del_acc, 12);
        sViewsWithIds.put(R.id.item_security_setting, 13);
        sViewsWithIds.put(R.id.item_setting_test, 14);
        // action_logout takes the last slot, 15, so the array needs 16 entries. Adding an ID means
        // raising that size and extending the cast list together.
        sViewsWithIds.put(R.id.action_logout, 15);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivitySettingAgentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ActivitySettingAgentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: actionLogout comes from
        // slot 15 and itemAddressManager from slot 3.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (com.dallanex.common.ui.view.ImageContentItemLayout) bindings[3]
            , (com.dallanex.common.ui.view.ImageContentItemLayout) bindings[11]
            , (com.dallanex.common.ui.view.ImageContentItemLayout) bindings[10]
            , (com.dallanex.common.ui.view.ImageContentItemLayout) bindings[12]
            , (com.dallanex.common.ui.view.ImageContentItemLayout) bindings[13]
            , (com.dallanex.common.ui.view.ImageContentItemLayout) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[1]
            , (com.tech.android.base.uikit.toolbar.XToolBar) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.CheckBox) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Stores nothing and returns true for any id and any value, null included.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no field change ever requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
