/*
 * Builds the certificate screen binding by mapping its views into a sixteen-slot array and casting
 * each slot into the abstract binding's fields. The id table fixes which slot each view gets, and
 * the root LinearLayout is read from slot 0. A dirty flag tracks whether a rebind is pending. A
 * rebind only clears that flag, since the layout binds no variables or observed fields.
 */
package com.dallanex.agent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallanex.agent.R;

public class ActivityAuthorizationCertifyAgentBindingImpl extends ActivityAuthorizationCertifyAgentBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Fills slots 1 to 15; for example, auth_content goes to slot 8 and func_auth_save_img to
        // slot 15.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.status_bar_title, 1);
        viewIdMap.put(R.id.tool_bar, 2);
        viewIdMap.put(R.id.authorization_bg, 3);
        viewIdMap.put(R.id.img_auth_certify, 4);
        viewIdMap.put(R.id.img_splash_logo, 5);
        viewIdMap.put(R.id.auth_title, 6);
        viewIdMap.put(R.id.auth_title_desc, 7);
        viewIdMap.put(R.id.auth_content, 8);
        viewIdMap.put(R.id.auth_sub_content, 9);
        viewIdMap.put(R.id.tv_company, 10);
        viewIdMap.put(R.id.tv_create_time, 11);
        viewIdMap.put(R.id.auth_office_seal, 12);
        viewIdMap.put(R.id.func_auth_wx, 13);
        viewIdMap.put(R.id.func_auth_wx_friend, 14);
        viewIdMap.put(R.id.func_auth_save_img, 15);
    }

    @NonNull
    public final LinearLayout rootLayout;

    public ActivityAuthorizationCertifyAgentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root plus fifteen ids; the count must stay above the highest slot,
        // 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, viewIdMap));
    }

    public ActivityAuthorizationCertifyAgentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes views in the superclass parameter order: slot 8 (auth_content) comes first and
        // slot 11 (tv_create_time) last. The three FuncItemView slots 15, 13 and 14 map to
        // funcAuthSaveImg, funcAuthWx and funcAuthWxFriend in that order. Swapping same-typed
        // slots would compile yet wire the wrong view.
        super(bindingComponent, root, 0
                , (com.dallanex.common.ui.view.FontTextView) bindings[8]
                , (android.widget.ImageView) bindings[12]
                , (com.dallanex.common.ui.view.FontTextView) bindings[9]
                , (com.dallanex.common.ui.view.FontTextView) bindings[6]
                , (com.dallanex.common.ui.view.FontTextView) bindings[7]
                , (android.widget.ImageView) bindings[3]
                , (com.dallanex.common.ui.view.FuncItemView) bindings[15]
                , (com.dallanex.common.ui.view.FuncItemView) bindings[13]
                , (com.dallanex.common.ui.view.FuncItemView) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.view.View) bindings[1]
                , (com.tech.android.base.uikit.toolbar.XToolBar) bindings[2]
                , (com.dallanex.common.ui.view.FontTextView) bindings[10]
                , (com.dallanex.common.ui.view.FontTextView) bindings[11]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping.
        this.rootLayout.setTag(null);
        // Tags the root with this binding so it can be looked up from the view.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Outside the lock; requestRebind schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                // Any set bit means a rebind is still pending.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for every id without storing the value, since nothing is bound.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the entire rebind, because the layout has no expressions.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
