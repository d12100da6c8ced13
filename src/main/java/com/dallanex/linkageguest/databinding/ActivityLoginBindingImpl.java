/*
 * Binds the login screen by mapping its root scroll view and ten id-bearing views into the
 * base-class fields. With no variables and no observables, its rebind cycle only sets and clears
 * one dirty bit.
 */
package com.dallanex.linkageguest.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dallanex.common.ui.view.FontTextView;
import com.dallanex.linkageguest.R;
import com.dallanex.linkageguest.view.LoginCircleIndicator;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These are slots 1 to 10 of the 11-entry bindings array; slot 0 is the NestedScrollView
        // root, cast in the constructor.
        sViewsWithIds.put(R.id.login_page_bg, 1);
        sViewsWithIds.put(R.id.login_welcome_desc, 2);
        sViewsWithIds.put(R.id.login_second_desc, 3);
        sViewsWithIds.put(R.id.login_content, 4);
        sViewsWithIds.put(R.id.login_content_vp, 5);
        sViewsWithIds.put(R.id.vp_indicator, 6);
        sViewsWithIds.put(R.id.login_third_content, 7);
        sViewsWithIds.put(R.id.iv_wx_action, 8);
        sViewsWithIds.put(R.id.iv_qq_action, 9);
        sViewsWithIds.put(R.id.space_v, 10);
    }
    @NonNull
    public final NestedScrollView rootScrollView;
    public long mDirtyFlags = -1L;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots. Each cast must match the view type declared at that id, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[9]
            , (ImageView) bindings[8]
            , (RelativeLayout) bindings[4]
            , (ViewPager) bindings[5]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[7]
            , (FontTextView) bindings[2]
            , (View) bindings[10]
            , (LoginCircleIndicator) bindings[6]
            );
        // The root is kept in this subclass's own field, since the base class has none for it.
        this.rootScrollView = (NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used; executeBindings just clears it.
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
        // Accepts any id and returns true without storing anything, as this layout has no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is ever registered, so no field callback has anything to report.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the bit is the whole pass, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
