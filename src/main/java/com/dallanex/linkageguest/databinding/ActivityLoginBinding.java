/*
 * Base for the login screen's binding. It holds final references to the screen's views, among them
 * a ViewPager, a LoginCircleIndicator and two action images. The subclass constructor supplies
 * each view and the observable slot count. There is no view-model variable, so the binding only
 * gives typed access to views.
 */
package com.dallanex.linkageguest.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dallanex.common.ui.view.FontTextView;
import com.dallanex.linkageguest.view.LoginCircleIndicator;

public abstract class ActivityLoginBinding extends ViewDataBinding {

    /**
     * ivQqAction comes before ivWxAction here, while the id slots put wx at 8 and qq at 9. The
     * subclass maps each view by slot, not by order.
     */
    @NonNull
    public final ImageView ivQqAction;
    @NonNull
    public final ImageView ivWxAction;
    @NonNull
    public final RelativeLayout loginContent;
    @NonNull
    public final ViewPager loginContentVp;
    @NonNull
    public final ImageView loginPageBg;
    @NonNull
    public final TextView loginSecondDesc;
    @NonNull
    public final ConstraintLayout loginThirdContent;
    @NonNull
    public final FontTextView loginWelcomeDesc;
    /**
     * Typed as a plain View, so any view class at that id fits.
     */
    @NonNull
    public final View spaceV;
    /**
     * Only the reference is held here; no link between it and loginContentVp is made in this
     * class.
     */
    @NonNull
    public final LoginCircleIndicator vpIndicator;


    /**
     * The subclass passes 0 as _localFieldCount, since this layout observes nothing.
     */
    public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivQqAction
        , ImageView ivWxAction
        , RelativeLayout loginContent
        , ViewPager loginContentVp
        , ImageView loginPageBg
        , TextView loginSecondDesc
        , ConstraintLayout loginThirdContent
        , FontTextView loginWelcomeDesc
        , View spaceV
        , LoginCircleIndicator vpIndicator
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivQqAction = ivQqAction;
        this.ivWxAction = ivWxAction;
        this.loginContent = loginContent;
        this.loginContentVp = loginContentVp;
        this.loginPageBg = loginPageBg;
        this.loginSecondDesc = loginSecondDesc;
        this.loginThirdContent = loginThirdContent;
        this.loginWelcomeDesc = loginWelcomeDesc;
        this.spaceV = spaceV;
        this.vpIndicator = vpIndicator;
    }

}
