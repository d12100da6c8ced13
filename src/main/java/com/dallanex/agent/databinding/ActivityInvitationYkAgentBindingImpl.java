/*
 * Resolves ten ids from sViewsWithIds to slots 1 to 10 of an eleven-slot array, with slot 0 the
 * root LinearLayout, and passes the cast views to the parent in its parameter order. Binding state
 * is one dirty flag: invalidateAll sets it and requests a rebind, hasPendingBindings reports
 * whether it is set, and executeBindings clears it without writing to any view.
 */
package com.dallanex.agent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallanex.agent.R;

/**
 * Fills ActivityInvitationYkAgentBinding from the inflated layout. It has no variables, so binding
 * only tracks a dirty flag.
 */
public class ActivityInvitationYkAgentBindingImpl extends ActivityInvitationYkAgentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The constructor reads these indices back at fixed positions. Renumbering an id here
        // without changing the matching cast there breaks the cast or swaps views of the same
        // type.
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.invitation_share_content, 2);
        sViewsWithIds.put(R.id.self_info_head, 3);
        sViewsWithIds.put(R.id.agent_name, 4);
        sViewsWithIds.put(R.id.invite_code, 5);
        sViewsWithIds.put(R.id.invitation_info_copy, 6);
        sViewsWithIds.put(R.id.qr_code_image, 7);
        sViewsWithIds.put(R.id.func_invitation_wx, 8);
        sViewsWithIds.put(R.id.func_invitation_wx_friend, 9);
        sViewsWithIds.put(R.id.func_invitation_save_img, 10);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityInvitationYkAgentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root plus the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public ActivityInvitationYkAgentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices jump because arguments follow the parent's field-name order: agentName, the
        // first parameter, is index 4.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (com.dallanex.common.ui.view.FuncItemView) bindings[10]
                , (com.dallanex.common.ui.view.FuncItemView) bindings[8]
                , (com.dallanex.common.ui.view.FuncItemView) bindings[9]
                , (android.widget.TextView) bindings[6]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[3]
                , (com.tech.android.base.uikit.toolbar.XToolBar) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the all-ones field initializer, so the flag becomes 0x1L and a first
        // bind is queued.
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
        // Any variable id returns true, although nothing is kept.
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
    private long mDirtyFlags = 0xffffffffffffffffL;
}
