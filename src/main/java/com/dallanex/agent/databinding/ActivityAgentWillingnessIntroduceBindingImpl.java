/*
 * Builds a binding for a layout with a LinearLayout root by mapping its views into a seven-slot
 * array and passing them to the abstract binding's constructor. The id table fixes each view's
 * slot, and the root sits in slot 0. A dirty flag records whether a rebind is pending. A rebind
 * only clears that flag, because the layout has no variables or observed fields.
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

public class ActivityAgentWillingnessIntroduceBindingImpl extends ActivityAgentWillingnessIntroduceBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Fills slots 1 to 6, leaving slot 0 for the root; for example, action_willingness goes to
        // slot 5, which the constructor passes as the first view.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.status_bar_title, 1);
        viewIdMap.put(R.id.tool_bar, 2);
        viewIdMap.put(R.id.willingness_protocol, 3);
        viewIdMap.put(R.id.tv_willingness_agree, 4);
        viewIdMap.put(R.id.action_willingness, 5);
        viewIdMap.put(R.id.desc_title_tv, 6);
    }

    @NonNull
    public final LinearLayout rootLayout;

    public ActivityAgentWillingnessIntroduceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six ids in viewIdMap; the count must stay above the
        // highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }

    public ActivityAgentWillingnessIntroduceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are reordered to match the superclass parameter list, so desc_title_tv in slot 6
        // becomes descTitle and willingness_protocol in slot 3 is passed last as the CheckBox.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.view.View) bindings[1]
                , (com.tech.android.base.uikit.toolbar.XToolBar) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.CheckBox) bindings[3]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Drops the root's layout tag now that its view has been mapped.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero flags mean a rebind has been requested but not yet run.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id reports success and the value is dropped, as nothing is bound.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole rebind, since no expressions exist.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
