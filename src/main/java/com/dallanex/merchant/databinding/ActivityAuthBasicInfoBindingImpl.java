/*
 * Binds the basic-info form layout. mapBindings collects the root and 26 mapped views into a
 * 27-slot array: title bars, a tip strip, three image panels, six input rows and a next button.
 * The second constructor casts the slots and hands them to the parent constructor. No variables or
 * observable fields are bound, so the only state is pendingFlags: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it, all under the instance lock.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tech.android.base.uikit.toolbar.XToolBar;
import com.dallanex.common.ui.view.FontTextView;
import com.dallanex.common.ui.view.TitleInputItemLayout;
import com.dallanex.merchant.R;

public class ActivityAuthBasicInfoBindingImpl extends ActivityAuthBasicInfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.status_bar_title, 1);
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.auth_user_info_cl, 3);
        sViewsWithIds.put(R.id.auth_user_info_tip, 4);
        sViewsWithIds.put(R.id.auth_user_info_first, 5);
        sViewsWithIds.put(R.id.auth_user_info, 6);
        sViewsWithIds.put(R.id.auth_user_info_end, 7);
        sViewsWithIds.put(R.id.auth_id_card_ocr_cl, 8);
        sViewsWithIds.put(R.id.auth_id_card_ocr_title, 9);
        sViewsWithIds.put(R.id.auth_id_card_ocr_desc, 10);
        sViewsWithIds.put(R.id.auth_id_card_img, 11);
        sViewsWithIds.put(R.id.auth_id_card_back_ocr_cl, 12);
        sViewsWithIds.put(R.id.auth_id_card_back_ocr_title, 13);
        sViewsWithIds.put(R.id.auth_id_card_back_ocr_desc, 14);
        sViewsWithIds.put(R.id.auth_id_card_back_img, 15);
        sViewsWithIds.put(R.id.auth_id_card_handle_ocr_cl, 16);
        sViewsWithIds.put(R.id.auth_id_card_handle_ocr_title, 17);
        sViewsWithIds.put(R.id.auth_id_card_handle_ocr_desc, 18);
        sViewsWithIds.put(R.id.auth_id_card_handle_img, 19);
        sViewsWithIds.put(R.id.item_id_card_name, 20);
        sViewsWithIds.put(R.id.item_id_card_no, 21);
        sViewsWithIds.put(R.id.item_id_card_address, 22);
        sViewsWithIds.put(R.id.item_valid_date_start, 23);
        sViewsWithIds.put(R.id.item_valid_date_end, 24);
        sViewsWithIds.put(R.id.item_email_address, 25);
        sViewsWithIds.put(R.id.action_next, 26);
    }

    @NonNull
    public final LinearLayout rootLayout;
    // non-zero while a rebind is pending
    public long pendingFlags = -1;

    public ActivityAuthBasicInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                            @NonNull View root) {
        // 27 is one more than the highest slot, 26, which leaves room for slot 0, the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    public ActivityAuthBasicInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. The button from slot 26
        // comes first, then the back, handheld and front panels, then the tip strip, then the
        // input rows starting with email (25). For example, R.id.item_id_card_name maps to slot 20
        // and is passed as the third TitleInputItemLayout. Changing a put above without changing
        // its cast here puts the wrong view in a field, or fails the cast if the type differs.
        super(bindingComponent, root, 0,
                (AppCompatButton) bindings[26],
                (ImageView) bindings[15],
                (ConstraintLayout) bindings[12],
                (TextView) bindings[14],
                (FontTextView) bindings[13],
                (ImageView) bindings[19],
                (ConstraintLayout) bindings[16],
                (TextView) bindings[18],
                (FontTextView) bindings[17],
                (ImageView) bindings[11],
                (ConstraintLayout) bindings[8],
                (TextView) bindings[10],
                (FontTextView) bindings[9],
                (TextView) bindings[6],
                (ConstraintLayout) bindings[3],
                (TextView) bindings[7],
                (TextView) bindings[5],
                (ImageView) bindings[4],
                (TitleInputItemLayout) bindings[25],
                (TitleInputItemLayout) bindings[22],
                (TitleInputItemLayout) bindings[20],
                (TitleInputItemLayout) bindings[21],
                (TitleInputItemLayout) bindings[24],
                (TitleInputItemLayout) bindings[23],
                (View) bindings[1],
                (XToolBar) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches the binding to the root after its tag has been cleared, so the binding can be
        // found from the view.
        setRootTag(root);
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
            // There is nothing to bind, so running pending bindings only resets the flag, and
            // hasPendingBindings then turns false.
            pendingFlags = 0;
        }
    }
}
