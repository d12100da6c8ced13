/*
 * Holds non-null, final references to the four views of a short screen: a status bar spacer, a
 * toolbar, a description label and one action button, all supplied once through the constructor.
 */
package com.dallanex.merchant.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.tech.android.base.uikit.toolbar.XToolBar;

public abstract class ActivityAuthFaceIdBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final TextView descTitle;

    @NonNull
    public final View statusBarTitle;

    @NonNull
    public final XToolBar toolBar;

    public ActivityAuthFaceIdBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     AppCompatButton actionButton, TextView descTitle,
                                     View statusBarTitle, XToolBar toolBar) {
        // Stores the views after the parent is built; _localFieldCount comes from the subclass,
        // which passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.descTitle = descTitle;
        this.statusBarTitle = statusBarTitle;
        this.toolBar = toolBar;
    }
}
