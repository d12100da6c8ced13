/*
 * Fills the report binding from an inflated view tree and tracks pending rebinds in pendingFlags.
 * The static block maps each of the eleven view ids to a slot from 1 to 11. mapBindings fills a
 * twelve-slot array with the root at 0, and the array constructor casts each slot into the
 * superclass field for the same view. There are no data expressions, so executeBindings only
 * clears the flag that invalidateAll sets and hasPendingBindings reads.
 */
package com.dallanex.merchant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tech.android.base.uikit.toolbar.XToolBar;
import com.dallanex.merchant.R;

public class ActivityReportInfoMerBindingImpl extends ActivityReportInfoMerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The constructor indexes by these slot numbers: status_bar_title at 1 becomes
        // statusBarTitle from bindings[1].
        sViewsWithIds.put(R.id.status_bar_title, 1);
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.tv_withdraw_user_info, 3);
        sViewsWithIds.put(R.id.img_auth_enp_id_card_front, 4);
        sViewsWithIds.put(R.id.tv_auth_enp_id_card_front_desc, 5);
        sViewsWithIds.put(R.id.img_auth_enp_id_card_back, 6);
        sViewsWithIds.put(R.id.tv_auth_enp_id_card_back_desc, 7);
        sViewsWithIds.put(R.id.live_auth, 8);
        sViewsWithIds.put(R.id.withdraw_protocol, 9);
        sViewsWithIds.put(R.id.tv_withdraw_agree, 10);
        sViewsWithIds.put(R.id.action_report, 11);
    }

    @NonNull
    public final LinearLayout rootLayout;
    // non-zero while a rebind is pending
    public long pendingFlags = -1;

    public ActivityReportInfoMerBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                            @NonNull View root) {
        // Twelve covers slots 0 to 11, that is, the root plus the eleven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public ActivityReportInfoMerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the superclass's alphabetical order, so the indices jump: action_report from
        // slot 11 comes first, then slots 6 and 4 for the back and front images.
        super(bindingComponent, root, 0,
                (AppCompatButton) bindings[11],
                (ImageView) bindings[6],
                (ImageView) bindings[4],
                (TextView) bindings[8],
                (View) bindings[1],
                (XToolBar) bindings[2],
                (TextView) bindings[7],
                (TextView) bindings[5],
                (TextView) bindings[10],
                (TextView) bindings[3],
                (CheckBox) bindings[9]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping; setRootTag then ties this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1 with 1; both are non-zero, so hasPendingBindings stays true
            // until executeBindings runs.
            pendingFlags = 0x1L;
        }
        requestRebind();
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            pendingFlags = 0;
        }
    }
}
