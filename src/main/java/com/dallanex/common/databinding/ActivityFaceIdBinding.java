/*
 * Holds typed references to the face check screen's button and its two text views. The generated
 * subclass passes them in after mapping the inflated layout, and _localFieldCount goes unchanged
 * to ViewDataBinding.
 */
package com.dallanex.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the face check entry screen, named after their ids. It declares no variables.
 */
public abstract class ActivityFaceIdBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton actionFace;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTypeDesc;

    public ActivityFaceIdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton actionFace
        , TextView tvTitle
        , TextView tvTypeDesc
    ) {
        // The subclass passes these out of slot order (3, 1, 2), so each argument must match its
        // slot in sViewsWithIds.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionFace = actionFace;
        this.tvTitle = tvTitle;
        this.tvTypeDesc = tvTypeDesc;
    }

}
