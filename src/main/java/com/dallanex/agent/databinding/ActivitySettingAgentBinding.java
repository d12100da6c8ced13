/*
 * Holds typed references to the views of the settings screen layout, which a subclass fills from
 * the inflated view tree. The constructor forwards the binding component, root and observed-field
 * count to ViewDataBinding, then stores each of the fifteen views in a public final field. Nothing
 * here inflates, looks up or changes a view; the fields only keep what the subclass passes.
 */
package com.dallanex.agent.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySettingAgentBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton actionLogout;

    @NonNull
    public final com.dallanex.common.ui.view.ImageContentItemLayout itemAddressManager;

    @NonNull
    public final com.dallanex.common.ui.view.ImageContentItemLayout itemChangeUsername;

    @NonNull
    public final com.dallanex.common.ui.view.ImageContentItemLayout itemCheckUpdate;

    @NonNull
    public final com.dallanex.common.ui.view.ImageContentItemLayout itemDelAcc;

    @NonNull
    public final com.dallanex.common.ui.view.ImageContentItemLayout itemSecuritySetting;

    @NonNull
    public final com.dallanex.common.ui.view.ImageContentItemLayout itemSettingTest;

    @NonNull
    public final android.widget.ImageView ivVoicePlay;

    @NonNull
    public final android.widget.LinearLayout llVoicePlayInfo;

    @NonNull
    public final android.view.View statusBarTitle;

    /**
     * toolBar has the uikit toolbar type, so the subclass cast throws ClassCastException at
     * construction if the layout puts another view type under that ID.
     */
    @NonNull
    public final com.tech.android.base.uikit.toolbar.XToolBar toolBar;

    @NonNull
    public final TextView tvVoicePlay;

    @NonNull
    public final TextView tvVoicePlayDesc;

    @NonNull
    public final android.view.View viewVoicePlay;

    /**
     * voiceCb is the only CheckBox here, and this binding never reads or sets its checked state.
     */
    @NonNull
    public final android.widget.CheckBox voiceCb;

    /**
     * Parameter order must match the order in which the subclass casts and passes its array slots.
     * Six parameters share the ImageContentItemLayout type, so swapping two of them would still
     * compile but point a field at the wrong row.
     */
    public ActivitySettingAgentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton actionLogout
        , com.dallanex.common.ui.view.ImageContentItemLayout itemAddressManager
        , com.dallanex.common.ui.view.ImageContentItemLayout itemChangeUsername
        , com.dallanex.common.ui.view.ImageContentItemLayout itemCheckUpdate
        , com.dallanex.common.ui.view.ImageContentItemLayout itemDelAcc
        , com.dallanex.common.ui.view.ImageContentItemLayout itemSecuritySetting
        , com.dallanex.common.ui.view.ImageContentItemLayout itemSettingTest
        , android.widget.ImageView ivVoicePlay
        , android.widget.LinearLayout llVoicePlayInfo
        , android.view.View statusBarTitle
        , com.tech.android.base.uikit.toolbar.XToolBar toolBar
        , TextView tvVoicePlay
        , TextView tvVoicePlayDesc
        , android.view.View viewVoicePlay
        , android.widget.CheckBox voiceCb
    ) {
        // _localFieldCount sizes the parent's table of observed fields; the subclass passes 0
        // because it observes none.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionLogout = actionLogout;
        this.itemAddressManager = itemAddressManager;
        this.itemChangeUsername = itemChangeUsername;
        this.itemCheckUpdate = itemCheckUpdate;
        this.itemDelAcc = itemDelAcc;
        this.itemSecuritySetting = itemSecuritySetting;
        this.itemSettingTest = itemSettingTest;
        this.ivVoicePlay = ivVoicePlay;
        this.llVoicePlayInfo = llVoicePlayInfo;
        this.statusBarTitle = statusBarTitle;
        this.toolBar = toolBar;
        this.tvVoicePlay = tvVoicePlay;
        this.tvVoicePlayDesc = tvVoicePlayDesc;
        this.viewVoicePlay = viewVoicePlay;
        this.voiceCb = voiceCb;
    }

}
