/*
 * Declares the welcome layout's views as final fields and nothing else. With no bindable variable
 * and no abstract setter, a subclass only has to pass the views through the constructor, whose
 * parameters keep the field order.
 */
package com.dallanex.linkageguest.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base for the welcome screen's views, named after their ids. It declares no variables.
 */
public abstract class ActivityWelcomeBinding extends ViewDataBinding {

    @NonNull
    public final TextView actionDetail;
    @NonNull
    public final TextView passGo;
    /**
     * The three ConstraintLayouts startUpAd, startUpDefault and startUpLocalAd head their name
     * groups; the first two also have their own Top and Bottom containers and a logo.
     */
    @NonNull
    public final ConstraintLayout startUpAd;
    @NonNull
    public final TextView startUpAdAppDesc;
    @NonNull
    public final TextView startUpAdAppName;
    @NonNull
    public final ConstraintLayout startUpAdBottom;
    @NonNull
    public final ImageView startUpAdLogo;
    @NonNull
    public final ConstraintLayout startUpAdTop;
    @NonNull
    public final ConstraintLayout startUpDefault;
    @NonNull
    public final ConstraintLayout startUpDefaultBottom;
    @NonNull
    public final ImageView startUpDefaultLogo;
    @NonNull
    public final ConstraintLayout startUpDefaultTop;
    @NonNull
    public final ConstraintLayout startUpLocalAd;
    @NonNull
    public final ImageView startUpLocalAdIv;
    /**
     * tvAppDesc and tvAppName are separate TextViews from the startUpAdAppDesc and
     * startUpAdAppName pair.
     */
    @NonNull
    public final TextView tvAppDesc;
    @NonNull
    public final TextView tvAppName;
    @NonNull
    public final TextView tvCountDown;

    /**
     * Seventeen views are passed: seven TextView, seven ConstraintLayout and three ImageView.
     * Argument order is the only thing tying each view to its field, so swapping two views of the
     * same type compiles unnoticed.
     */
    public ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView actionDetail
        , TextView passGo
        , ConstraintLayout startUpAd
        , TextView startUpAdAppDesc
        , TextView startUpAdAppName
        , ConstraintLayout startUpAdBottom
        , ImageView startUpAdLogo
        , ConstraintLayout startUpAdTop
        , ConstraintLayout startUpDefault
        , ConstraintLayout startUpDefaultBottom
        , ImageView startUpDefaultLogo
        , ConstraintLayout startUpDefaultTop
        , ConstraintLayout startUpLocalAd
        , ImageView startUpLocalAdIv
        , TextView tvAppDesc
        , TextView tvAppName
        , TextView tvCountDown
    ) {
        // Base setup comes first, and after it each final field is assigned once and never again.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionDetail = actionDetail;
        this.passGo = passGo;
        this.startUpAd = startUpAd;
        this.startUpAdAppDesc = startUpAdAppDesc;
        this.startUpAdAppName = startUpAdAppName;
        this.startUpAdBottom = startUpAdBottom;
        this.startUpAdLogo = startUpAdLogo;
        this.startUpAdTop = startUpAdTop;
        this.startUpDefault = startUpDefault;
        this.startUpDefaultBottom = startUpDefaultBottom;
        this.startUpDefaultLogo = startUpDefaultLogo;
        this.startUpDefaultTop = startUpDefaultTop;
        this.startUpLocalAd = startUpLocalAd;
        this.startUpLocalAdIv = startUpLocalAdIv;
        this.tvAppDesc = tvAppDesc;
        this.tvAppName = tvAppName;
        this.tvCountDown = tvCountDown;
    }

}
