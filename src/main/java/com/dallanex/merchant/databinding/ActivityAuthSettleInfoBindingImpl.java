/*
 * Binds a settlement bank card form: a tip strip, a card image panel, five input rows (card
 * number, area, bank, branch, phone) and a confirm button. mapBindings collects the root and 18
 * mapped views into a 19-slot array, and the second constructor casts them into the parent's
 * fields. invalidateAll, executeBindings and hasPendingBindings only set, clear and read
 * pendingFlags.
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

public class ActivityAuthSettleInfoBindingImpl extends ActivityAuthSettleInfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.status_bar_title, 1);
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.auth_settle_info_cl, 3);
        sViewsWithIds.put(R.id.auth_settle_info_tip, 4);
        sViewsWithIds.put(R.id.auth_settle_info_first, 5);
        sViewsWithIds.put(R.id.auth_settle_info, 6);
        sViewsWithIds.put(R.id.auth_settle_info_end, 7);
        // The image panel mixes prefixes: its container and image use settle_ ids (slots 8 and
        // 11), while its title and description use auth_ ids (9 and 10). All four must stay in
        // step with the casts below.
        sViewsWithIds.put(R.id.settle_bank_card_ocr_cl, 8);
        sViewsWithIds.put(R.id.auth_bank_card_ocr_title, 9);
        sViewsWithIds.put(R.id.auth_bank_card_ocr_desc, 10);
        sViewsWithIds.put(R.id.settle_bank_card_img, 11);
        sViewsWithIds.put(R.id.bank_card_info_desc, 12);
        sViewsWithIds.put(R.id.item_card_no, 13);
        sViewsWithIds.put(R.id.item_bank_area, 14);
        sViewsWithIds.put(R.id.item_bank_name, 15);
        sViewsWithIds.put(R.id.item_sub_bank_name, 16);
        sViewsWithIds.put(R.id.item_phone_num, 17);
        sViewsWithIds.put(R.id.action_confirm, 18);
    }

    @NonNull
    public final LinearLayout rootLayout;
    // non-zero while a rebind is pending
    public long pendingFlags = -1;

    public ActivityAuthSettleInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                             @NonNull View root) {
        // 19 is the highest slot, 18, plus one for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    public ActivityAuthSettleInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's parameters: the button (18), the panel description and title
        // (10, 9), the tip strip (6, 3, 7, 5, 4) and the bank info label (12). The input rows
        // follow as area 14, bank 15, card 13, phone 17 and branch 16, then the panel image and
        // container (11, 8) come last. The five TitleInputItemLayout casts can be reordered
        // without a compile or cast error, so check each slot against its id above.
        super(bindingComponent, root, 0,
                (AppCompatButton) bindings[18],
                (TextView) bindings[10],
                (FontTextView) bindings[9],
                (TextView) bindings[6],
                (ConstraintLayout) bindings[3],
                (TextView) bindings[7],
                (TextView) bindings[5],
                (ImageView) bindings[4],
                (FontTextView) bindings[12],
                (TitleInputItemLayout) bindings[14],
                (TitleInputItemLayout) bindings[15],
                (TitleInputItemLayout) bindings[13],
                (TitleInputItemLayout) bindings[17],
                (TitleInputItemLayout) bindings[16],
                (ImageView) bindings[11],
                (ConstraintLayout) bindings[8],
                (View) bindings[1],
                (XToolBar) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding pending from construction on, until the first executeBindings.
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
