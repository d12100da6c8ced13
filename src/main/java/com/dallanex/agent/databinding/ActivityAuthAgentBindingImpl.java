/*
 * Builds the form binding by mapping the layout's views into an eleven-slot array and casting them
 * into the abstract binding's fields. The id table fixes each view's slot, and the root
 * LinearLayout sits in slot 0. A dirty flag tracks pending rebinds. Those rebinds only clear the
 * flag, because nothing is bound to variables.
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

public class ActivityAuthAgentBindingImpl extends ActivityAuthAgentBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Fills slots 1 to 10; for example, item_auth_phone lands in slot 4 and action_verify in
        // slot 10.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.status_bar_title, 1);
        viewIdMap.put(R.id.tool_bar, 2);
        viewIdMap.put(R.id.auth_title_desc, 3);
        viewIdMap.put(R.id.item_auth_phone, 4);
        viewIdMap.put(R.id.item_auth_name, 5);
        viewIdMap.put(R.id.item_auth_id_card, 6);
        viewIdMap.put(R.id.item_auth_bank_card, 7);
        viewIdMap.put(R.id.item_auth_bank_name, 8);
        viewIdMap.put(R.id.item_auth_bank_phone, 9);
        viewIdMap.put(R.id.action_verify, 10);
    }

    @NonNull
    public final LinearLayout rootLayout;

    public ActivityAuthAgentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root plus ten ids; the count has to exceed the highest slot, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
    }

    public ActivityAuthAgentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders slots into the superclass parameter order: slot 10 (action_verify) goes first
        // as actionVerify, and slot 4 (item_auth_phone) becomes itemAuthPhone. Because six
        // arguments share a type, a wrong slot here still compiles and would silently wire the
        // wrong row.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[10]
                , (android.widget.TextView) bindings[3]
                , (com.dallanex.common.ui.view.TitleInputItemLayout) bindings[7]
                , (com.dallanex.common.ui.view.TitleInputItemLayout) bindings[8]
                , (com.dallanex.common.ui.view.TitleInputItemLayout) bindings[9]
                , (com.dallanex.common.ui.view.TitleInputItemLayout) bindings[6]
                , (com.dallanex.common.ui.view.TitleInputItemLayout) bindings[5]
                , (com.dallanex.common.ui.view.TitleInputItemLayout) bindings[4]
                , (android.view.View) bindings[1]
                , (com.tech.android.base.uikit.toolbar.XToolBar) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping.
        this.rootLayout.setTag(null);
        // Tags the root with this binding so it can be retrieved from the view.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Runs outside the lock; requestRebind only schedules executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero flag means a rebind is still pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id and keeps nothing, as the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resetting the flags is the whole rebind, since there are no expressions to evaluate.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
