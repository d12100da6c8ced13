/*
 * Abstract binding for the browser screen, holding its six views as final fields. Each view is
 * passed in through the constructor together with the root, and the component, root and
 * _localFieldCount go to ViewDataBinding unchanged. The class declares no variables, so a concrete
 * subclass has only these views to bind.
 */
package com.dallanex.common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tech.android.base.uikit.toolbar.XToolBar;

/**
 * Abstract base for the browser screen's views, named after their ids. It declares no variables.
 */
public abstract class ActivityBrowserBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout btnReadProtocol;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final LinearLayout protocolLayout;
    @NonNull
    public final TextView readProtocolText;
    @NonNull
    public final TextView readingHint;
    @NonNull
    public final XToolBar titleBar;

    public ActivityBrowserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout btnReadProtocol
        , FrameLayout fragmentContainer
        , LinearLayout protocolLayout
        , TextView readProtocolText
        , TextView readingHint
        , XToolBar titleBar
    ) {
        // The base class is set up with the root before the six view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnReadProtocol = btnReadProtocol;
        this.fragmentContainer = fragmentContainer;
        this.protocolLayout = protocolLayout;
        this.readProtocolText = readProtocolText;
        this.readingHint = readingHint;
        this.titleBar = titleBar;
    }

}
