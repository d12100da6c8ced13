/*
 * Wires a LinearLayout-rooted layout with a check box, agreement text, action button and
 * description text to typed fields with the Android data binding library. The id table gives
 * mapBindings the slot for each view, and the constructor casts those slots into
 * ActivityWillingnessIntroduceBinding. A dirty-flag long, locked on this instance, signals pending
 * rebinds. There are no variables, so executeBindings only clears it.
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

public class ActivityWillingnessIntroduceBindingImpl extends ActivityWillingnessIntroduceBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 from this table, plus the root in slot 0, give the 7 slots requested from
        // mapBindings. The slots follow table order, so tv_willingness_agree lands in slot 4 and
        // desc_title_tv in slot 6.
        sViewsWithIds.put(R.id.status_bar_title, 1);
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.willingness_protocol, 3);
        sViewsWithIds.put(R.id.tv_willingness_agree, 4);
        sViewsWithIds.put(R.id.action_willingness, 5);
        sViewsWithIds.put(R.id.desc_title_tv, 6);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityWillingnessIntroduceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityWillingnessIntroduceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[5] is passed first and bindings[3], the CheckBox, last. A type mismatch at any
        // slot fails with ClassCastException during construction.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[1]
            , (com.tech.android.base.uikit.toolbar.XToolBar) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.CheckBox) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view after its tag has been cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero flag keeps hasPendingBindings true until executeBindings runs.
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
        // With no declared variables, every id is accepted and ignored, and true is returned.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Zeroing the flag is the only effect of a rebind for this layout.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
