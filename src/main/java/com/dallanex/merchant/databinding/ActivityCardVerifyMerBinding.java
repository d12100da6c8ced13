/*
 * Holds non-null, final references to the views of a card verification form: four input rows, an
 * agreement check box, a confirm button, a card logo and container, a description label and the
 * title bars. The subclass supplies all eleven views once through the constructor, and callers
 * read them as public fields.
 */
package com.dallanex.merchant.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tech.android.base.uikit.toolbar.XToolBar;
import com.dallanex.common.ui.view.FontTextView;
import com.dallanex.common.ui.view.TitleInputItemLayout;

public abstract class ActivityCardVerifyMerBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton confirmButton;

    /**
     * A plain CheckBox, so reading or listening to its checked state uses the standard
     * CompoundButton API directly.
     */
    @NonNull
    public final CheckBox agreeCheckBox;

    /**
     * Four fields share the TitleInputItemLayout type and sit side by side in the constructor, so
     * passing them in the wrong order still compiles and shows up only as views in the wrong
     * fields.
     */
    @NonNull
    public final TitleInputItemLayout cardNoItem;

    @NonNull
    public final TitleInputItemLayout cardHolderItem;

    @NonNull
    public final TitleInputItemLayout bankItem;

    @NonNull
    public final TitleInputItemLayout phoneItem;

    @NonNull
    public final ImageView cardLogo;

    @NonNull
    public final ConstraintLayout cardContainer;

    @NonNull
    public final View statusBarTitle;

    @NonNull
    public final XToolBar toolBar;

    @NonNull
    public final FontTextView descText;

    public ActivityCardVerifyMerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        AppCompatButton confirmButton, CheckBox agreeCheckBox,
                                        TitleInputItemLayout cardNoItem, TitleInputItemLayout cardHolderItem,
                                        TitleInputItemLayout bankItem, TitleInputItemLayout phoneItem,
                                        ImageView cardLogo, ConstraintLayout cardContainer,
                                        View statusBarTitle, XToolBar toolBar, FontTextView descText) {
        // The parent is built first, and the assignments then store each view as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.agreeCheckBox = agreeCheckBox;
        this.cardNoItem = cardNoItem;
        this.cardHolderItem = cardHolderItem;
        this.bankItem = bankItem;
        this.phoneItem = phoneItem;
        this.cardLogo = cardLogo;
        this.cardContainer = cardContainer;
        this.statusBarTitle = statusBarTitle;
        this.toolBar = toolBar;
        this.descText = descText;
    }
}
