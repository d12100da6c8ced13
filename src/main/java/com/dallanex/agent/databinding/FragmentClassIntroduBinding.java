/*
 * Holds a typed reference to the single TextView of a fragment layout; the constructor forwards
 * component, root and observed-field count to ViewDataBinding and stores that view.
 */
package com.dallanex.agent.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentClassIntroduBinding extends ViewDataBinding {

    @NonNull
    public final TextView classDesc;

    public FragmentClassIntroduBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView classDesc
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.classDesc = classDesc;
    }

}
