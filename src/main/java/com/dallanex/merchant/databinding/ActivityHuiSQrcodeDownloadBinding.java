/*
 * Holds final references to the views of the QR-code download screen: three images, two
 * FontTextView texts, a content column, a status bar view and a toolbar. A subclass supplies them
 * once through the constructor.
 */
package com.dallanex.merchant.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tech.android.base.uikit.toolbar.XToolBar;
import com.dallanex.common.ui.view.FontTextView;

public abstract class ActivityHuiSQrcodeDownloadBinding extends ViewDataBinding {

    @NonNull
    public final FontTextView firstText;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final FontTextView secondText;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final View statusBarTitle;
    @NonNull
    public final ImageView thirdImage;
    @NonNull
    public final XToolBar toolBar;
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Unlike the other bindings shown here, the root LinearLayout arrives as the first view
     * argument and is stored by this class. The three ImageViews follow it in first, second, third
     * order, so a caller must keep that order for the images to land in the right fields.
     */
    public ActivityHuiSQrcodeDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout, ImageView firstImage, ImageView secondImage
        , ImageView thirdImage, FontTextView firstText, LinearLayout contentLayout
        , FontTextView secondText, View statusBarTitle, XToolBar toolBar) {
        // The superclass records the root view and the field count before any view field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.firstImage = firstImage;
        this.contentLayout = contentLayout;
        this.secondText = secondText;
        this.secondImage = secondImage;
        this.statusBarTitle = statusBarTitle;
        this.thirdImage = thirdImage;
        this.toolBar = toolBar;
        this.rootLayout = rootLayout;
    }

}
