/*
 * Connects the profile screen layout to the fields of FragmentProfNewBinding and binds no data.
 * mapBindings fills a 26-slot array from the views under root, guided by sViewsWithIds. The second
 * constructor casts each slot to the type the superclass expects and passes it along in the
 * superclass parameter order. It then keeps the NestedScrollView in slot 0 as rootScroll. The
 * dirty flags follow the usual cycle, guarded by synchronizing on this: invalidateAll sets them
 * and requests a rebind, executeBindings clears them, and hasPendingBindings reports them.
 */
package com.dallanex.merchant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallanex.merchant.R;

public class FragmentProfNewBindingImpl extends FragmentProfNewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.prof_top_bg, 1);
        sViewsWithIds.put(R.id.prof_message_center, 2);
        sViewsWithIds.put(R.id.cl_user_info, 3);
        sViewsWithIds.put(R.id.iv_prof_user_head, 4);
        sViewsWithIds.put(R.id.tv_user_name, 5);
        sViewsWithIds.put(R.id.prof_mer_no_cl, 6);
        sViewsWithIds.put(R.id.prof_merchant_type, 7);
        sViewsWithIds.put(R.id.tv_user_id, 8);
        sViewsWithIds.put(R.id.iv_copy, 9);
        sViewsWithIds.put(R.id.prof_acc_cl, 10);
        sViewsWithIds.put(R.id.tv_accout_balance_desc, 11);
        sViewsWithIds.put(R.id.accEyeImageView, 12);
        sViewsWithIds.put(R.id.tv_accout_balance, 13);
        sViewsWithIds.put(R.id.btn_action_balance, 14);
        sViewsWithIds.put(R.id.home_data_market_arr_iv, 15);
        sViewsWithIds.put(R.id.prof_base_func, 16);
        sViewsWithIds.put(R.id.prof_hot_line, 17);
        sViewsWithIds.put(R.id.prof_hot_line_desc, 18);
        sViewsWithIds.put(R.id.prof_hot_line_num, 19);
        sViewsWithIds.put(R.id.prof_security_protocol, 20);
        sViewsWithIds.put(R.id.prof_security_protocol_desc, 21);
        sViewsWithIds.put(R.id.prof_about_us, 22);
        sViewsWithIds.put(R.id.prof_about_us_desc, 23);
        sViewsWithIds.put(R.id.prof_setting, 24);
        sViewsWithIds.put(R.id.prof_setting_desc, 25);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView rootScroll;

    public FragmentProfNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the highest slot, 25, plus one. A view placed in a new slot would need this count
        // raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    public FragmentProfNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the views in the superclass parameter order rather than slot order. For example,
        // slot 14 comes second and slot 3 comes third. The many same-typed ImageView, LinearLayout
        // and TextView arguments mean a swap here compiles but binds the wrong view.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.TextView) bindings[23]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.TextView) bindings[21]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.TextView) bindings[25]
                , (android.widget.ImageView) bindings[1]
                , (com.dallanex.common.ui.view.FontTextView) bindings[13]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[5]
        );
        // The layout's root is a scroll view, so this field holds a NestedScrollView rather than
        // the ConstraintLayout used in sibling screens.
        this.rootScroll = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootScroll.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules the first pass, so
        // hasPendingBindings returns true until that pass runs.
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
