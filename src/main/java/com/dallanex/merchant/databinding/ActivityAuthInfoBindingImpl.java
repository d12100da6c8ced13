/*
 * Binds an info screen. It holds a bank card panel (background, logo, name, number and a modify
 * settle info label), rows for phone, name, ID number and status, a settle card label and a
 * confirm button. mapBindings fills a 15-slot array, and the second constructor casts it into the
 * parent's fields. Nothing is bound, so the pending-flag methods keep only a flag.
 */
package com.dallanex.merchant.databinding;

import android.util.SparseIntArray;
import android.view.View;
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

public class ActivityAuthInfoBindingImpl extends ActivityAuthInfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.status_bar_title, 1);
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.auth_info_content, 3);
        sViewsWithIds.put(R.id.auth_info_settle_card_bg, 4);
        sViewsWithIds.put(R.id.auth_info_bank_logo, 5);
        sViewsWithIds.put(R.id.auth_info_bank_name, 6);
        sViewsWithIds.put(R.id.auth_info_bank_card_no, 7);
        sViewsWithIds.put(R.id.auth_info_modify_settle_info, 8);
        sViewsWithIds.put(R.id.auth_info_phone_no, 9);
        sViewsWithIds.put(R.id.auth_info_user_name, 10);
        sViewsWithIds.put(R.id.auth_info_id_no, 11);
        sViewsWithIds.put(R.id.auth_info_auth_status, 12);
        sViewsWithIds.put(R.id.auth_info_auth_settle_card, 13);
        sViewsWithIds.put(R.id.action_confirm, 14);
    }

    @NonNull
    public final LinearLayout rootLayout;
    // non-zero while a rebind is pending
    public long pendingFlags = -1;

    public ActivityAuthInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                       @NonNull View root) {
        // 15 is the 14 mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public ActivityAuthInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent, not the slots: button 14, then labels 13 and 12, card
        // number 7, logo 5, bank name 6, content 3, ID number 11, modify label 8, phone 9,
        // background 4 and user name 10. Several neighbours are TextViews, so swapping two of them
        // here still compiles and casts but puts text in the wrong field.
        super(bindingComponent, root, 0,
                (AppCompatButton) bindings[14],
                (TextView) bindings[13],
                (TextView) bindings[12],
                (TextView) bindings[7],
                (ImageView) bindings[5],
                (TextView) bindings[6],
                (LinearLayout) bindings[3],
                (TextView) bindings[11],
                (TextView) bindings[8],
                (TextView) bindings[9],
                (ImageView) bindings[4],
                (TextView) bindings[10],
                (View) bindings[1],
                (XToolBar) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the new binding as needing a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
