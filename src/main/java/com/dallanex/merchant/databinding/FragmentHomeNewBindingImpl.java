/*
 * Maps the home screen layout onto the typed fields of FragmentHomeNewBinding without binding any
 * data. The public constructor asks mapBindings to walk root and fill a 41-slot array, using
 * sViewsWithIds to decide which view goes in which slot. The second constructor casts each slot
 * and passes it to the superclass in that class's parameter order, then keeps slot 0 as
 * rootLayout. The rest of the class manages the one dirty-flag word, which is read and written
 * while synchronized on this: it is set on invalidation, cleared when bindings run, and reported
 * by hasPendingBindings.
 */
package com.dallanex.merchant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallanex.merchant.R;

public class FragmentHomeNewBindingImpl extends FragmentHomeNewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.home_banner, 1);
        sViewsWithIds.put(R.id.home_scroll_content, 2);
        sViewsWithIds.put(R.id.home_base_func, 3);
        sViewsWithIds.put(R.id.home_my_stores, 4);
        sViewsWithIds.put(R.id.home_tap_pay, 5);
        sViewsWithIds.put(R.id.home_settle_info, 6);
        sViewsWithIds.put(R.id.home_credit_rate, 7);
        sViewsWithIds.put(R.id.home_data_layout, 8);
        sViewsWithIds.put(R.id.home_data_title, 9);
        sViewsWithIds.put(R.id.home_data_rb_grounp, 10);
        sViewsWithIds.put(R.id.home_data_today, 11);
        sViewsWithIds.put(R.id.home_data_yesterday, 12);
        sViewsWithIds.put(R.id.home_data_month, 13);
        sViewsWithIds.put(R.id.home_data_content, 14);
        sViewsWithIds.put(R.id.home_trans_amount_cl, 15);
        sViewsWithIds.put(R.id.home_trans_amount_unit, 16);
        sViewsWithIds.put(R.id.home_trans_amount, 17);
        sViewsWithIds.put(R.id.home_trans_amount_check, 18);
        sViewsWithIds.put(R.id.home_data_divider, 19);
        sViewsWithIds.put(R.id.home_trans_count_cl, 20);
        sViewsWithIds.put(R.id.home_trans_count_desc, 21);
        sViewsWithIds.put(R.id.home_trans_count, 22);
        sViewsWithIds.put(R.id.home_trans_count_arrow, 23);
        sViewsWithIds.put(R.id.home_settle_count_cl, 24);
        sViewsWithIds.put(R.id.home_settle_count_desc, 25);
        sViewsWithIds.put(R.id.home_settle_count, 26);
        sViewsWithIds.put(R.id.home_settle_count_arrow, 27);
        // Slots 28 to 31 hold the notify views. The superclass takes them last: bindings[28] is
        // cast to RelativeLayout for notifyLayout, and bindings[30] is cast to MarqueeTextView for
        // notifyText.
        sViewsWithIds.put(R.id.ll_notify, 28);
        sViewsWithIds.put(R.id.iv_notify, 29);
        sViewsWithIds.put(R.id.tv_notify_desc, 30);
        sViewsWithIds.put(R.id.iv_msg_close, 31);
        sViewsWithIds.put(R.id.home_func_cl, 32);
        sViewsWithIds.put(R.id.home_func_content_title_tag, 33);
        sViewsWithIds.put(R.id.home_func_content_title, 34);
        sViewsWithIds.put(R.id.home_base_func_rv, 35);
        sViewsWithIds.put(R.id.home_page_grid_indicator, 36);
        sViewsWithIds.put(R.id.home_incr_func_cl, 37);
        sViewsWithIds.put(R.id.home_incr_func_content_title_tag, 38);
        sViewsWithIds.put(R.id.home_incr_func_content_title, 39);
        sViewsWithIds.put(R.id.home_incr_func_rv, 40);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentHomeNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 equals the highest slot, 40, plus slot 0 for the root. Giving a new view slot 41
        // would require raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }

    public FragmentHomeNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. Arguments must follow the superclass
        // order. For example, bindings[35] is passed third as baseFuncRv while bindings[3] is
        // passed second as baseFuncLayout. A mismatched class in a cast throws ClassCastException
        // at construction time.
        super(bindingComponent, root, 0, (com.tech.android.ui.banner.Banner) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[35]
                , (com.dallanex.common.ui.view.FuncItemView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (android.view.View) bindings[19]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (android.widget.RadioButton) bindings[13]
                , (android.widget.RadioGroup) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.RadioButton) bindings[11]
                , (android.widget.RadioButton) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
                , (com.dallanex.common.ui.view.FontTextView) bindings[34]
                , (android.widget.ImageView) bindings[33]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
                , (com.dallanex.common.ui.view.FontTextView) bindings[39]
                , (android.widget.ImageView) bindings[38]
                , (androidx.recyclerview.widget.RecyclerView) bindings[40]
                , (com.dallanex.common.ui.view.FuncItemView) bindings[4]
                , (com.dallanex.common.ui.view.PageGridIndicator) bindings[36]
                , (androidx.core.widget.NestedScrollView) bindings[2]
                , (com.dallanex.common.ui.view.FontTextView) bindings[26]
                , (android.widget.ImageView) bindings[27]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
                , (android.widget.TextView) bindings[25]
                , (com.dallanex.common.ui.view.FuncItemView) bindings[6]
                , (com.dallanex.common.ui.view.FuncItemView) bindings[5]
                , (com.dallanex.common.ui.view.FontTextView) bindings[17]
                , (com.dallanex.common.ui.view.FontTextView) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (com.dallanex.common.ui.view.FontTextView) bindings[16]
                , (com.dallanex.common.ui.view.FontTextView) bindings[22]
                , (android.widget.ImageView) bindings[23]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
                , (android.widget.TextView) bindings[21]
                , (android.widget.ImageView) bindings[31]
                , (android.widget.ImageView) bindings[29]
                , (android.widget.RelativeLayout) bindings[28]
                , (com.dallanex.common.ui.view.MarqueeTextView) bindings[30]
        );
        // Slot 0 is the root. It has no entry in sViewsWithIds and is kept here instead of in the
        // superclass.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so it can be recovered from that view later.
        setRootTag(root);
        // Runs after the field initializer has set every dirty bit. It reduces the flags to 0x1
        // and schedules the first rebind.
        invalidateAll();
    }

    /**
     * Setting the single bit is enough because executeBindings has no per-field work to choose
     * from. requestRebind schedules a pass that ends in executeBindings.
     */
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
    public long mDirtyFlags = 0xffffffffffffffffL;
}
