/*
 * Binds a BtnAvailableVM to a screen with two text inputs and one button. The view model's id-card
 * and card-number fields fill idCardInput and bankCardInput, and its getIdVerified flag enables
 * actionBindPhone. Setters and observable callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits, re-reads just the affected view-model
 * fields, moves its observers onto them and writes the views. Two inverse listeners, attached on a
 * full rebind, copy what the user types back into the same fields, so data flows both ways through
 * one view model.
 */
package com.dallanex.linkageguest.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dallanex.common.ui.view.InputItemLayout;
import com.dallanex.common.viewmodel.BtnAvailableVM;
import com.dallanex.linkageguest.R;

public class ActivityBindPosMerBindingImpl extends ActivityBindPosMerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These are the ids of views that carry no binding expressions, mapped to slots 4 to 10 of
        // the bindings array. Slots 1 to 3 hold the bound views found by tag, and slot 0 holds the
        // root.
        sViewsWithIds.put(R.id.iv_action_back, 4);
        sViewsWithIds.put(R.id.bind_phone_title, 5);
        sViewsWithIds.put(R.id.ll_input_id_card, 6);
        sViewsWithIds.put(R.id.id_card_title, 7);
        sViewsWithIds.put(R.id.ll_input_settle_card, 8);
        sViewsWithIds.put(R.id.settle_card_title, 9);
        sViewsWithIds.put(R.id.tv_tip_desc, 10);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    // Inverse bindings: copy the typed text back into the view model
    public InverseBindingListener firstTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs after each text change on idCardInput and stores the text in the view model's
            // id-card field. mViewModel is read at call time, so it writes to whichever view model
            // is set then. It does nothing when the view model or its field is null.
            String callbackArg0 = TextViewBindingAdapter.getTextString(idCardInput);
            BtnAvailableVM viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> idCard = viewModel.getIdCard();
                if (idCard != null) {
                    idCard.set(callbackArg0);
                }
            }
        }
    };
    public InverseBindingListener secondTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same flow for bankCardInput, writing into getCardNumber. executeBindings shows that
            // same field in bankCardInput, so the typed value and the displayed value share one
            // source.
            String callbackArg0 = TextViewBindingAdapter.getTextString(bankCardInput);
            BtnAvailableVM viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelCardNumber_1 = viewModel.getCardNumber();
                if (viewModelCardNumber_1 != null) {
                    viewModelCardNumber_1.set(callbackArg0);
                }
            }
        }
    };
    // 0x1: enabled flag, 0x2: settle card text, 0x4: id card text, 0x8: view model, 0x10: full rebind
    public long mDirtyFlags = -1L;

    public ActivityBindPosMerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root at 0, the three tagged bound views at 1 to 3, and the seven id-only
        // views at 4 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityBindPosMerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots that updateRegistration uses below: 0 for the
        // enabled flag, 1 for the card number and 2 for the id card.
        super(bindingComponent, root, 3
            , (AppCompatButton) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (InputItemLayout) bindings[1]
            , (InputItemLayout) bindings[2]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            );
        // Clears the tags by which mapBindings located these bound views.
        this.actionBindPhone.setTag(null);
        this.idCardInput.setTag(null);
        this.bankCardInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view and attaches the
        // text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x10 alone selects every branch in
                // executeBindings, because every mask there includes it.
                mDirtyFlags = 0x10L;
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
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            // An argument that is not a BtnAvailableVM fails with ClassCastException. Any other id
            // returns false, so the caller can tell the variable is not part of this layout.
            setViewModel((BtnAvailableVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BtnAvailableVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 makes executeBindings re-read all three fields from the new view model, since
            // masks 0x19, 0x1a and 0x1c each include it.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that variable 1 changed, then schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. A true return
        // makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onEnabledChange((ObservableBoolean) object, fieldId);
            case 1 :
                return onTextFieldChange((ObservableField<String>) object, fieldId);
            case 2 :
                return onSecondTextFieldChange((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onEnabledChange(ObservableBoolean ViewModelEnabled, int fieldId) {
        // fieldId 0 is the library's id for a change to the whole observable; other ids are
        // ignored. Slot 0 holds the enabled flag, so 0x1 reaches only the 0x19 branch.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTextFieldChange(ObservableField<String> ViewModelTextField, int fieldId) {
        // Slot 1 holds the card-number field, so this sets 0x2, which only the 0x1a branch acts
        // on.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSecondTextFieldChange(ObservableField<String> ViewModelSecondTextField, int fieldId) {
        // Slot 2 holds the id-card field; 0x4 reaches only the 0x1c branch.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives mid-pass
            // sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String idCardGet = null;
        ObservableField<String> idCard = null;
        boolean enabledGet = false;
        String secondTextFieldGet = null;
        ObservableBoolean enabled = null;
        BtnAvailableVM viewModel = mViewModel;
        ObservableField<String> secondTextField = null;

        // 0x1f is the union of all five bits; with none set there is nothing to read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is full rebind 0x10 plus view model 0x8 plus enabled 0x1. Example: after only
            // the card-number field changes, dirtyFlags is 0x2. That fails this test and the 0x1c
            // one, so only bankCardInput is refreshed.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        enabled = viewModel.getIdVerified();
                    }
                    // Moves the slot-0 observer onto the current flag and drops the one on any
                    // previous view model's flag. With a null view model the slot is just cleared,
                    // enabledGet stays false and the button is disabled.
                    updateRegistration(0, enabled);


                    if (enabled != null) {
                        enabledGet = enabled.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        secondTextField = viewModel.getCardNumber();
                    }
                    // Re-registering on each pass keeps slot 1 tracking the card-number field of
                    // whichever view model is current.
                    updateRegistration(1, secondTextField);


                    if (secondTextField != null) {
                        secondTextFieldGet = secondTextField.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        idCard = viewModel.getIdCard();
                    }
                    updateRegistration(2, idCard);


                    if (idCard != null) {
                        idCardGet = idCard.get();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The button is written only when the flag or the view model could have changed, so it
            // is left alone on passes that change only text.
            this.actionBindPhone.setEnabled(enabledGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.idCardInput, idCardGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Only the 0x10 bit installs the watchers, so they are attached once per invalidateAll
            // rather than on every text change.
            TextViewBindingAdapter.setTextWatcher(this.idCardInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, firstTextListener);
            TextViewBindingAdapter.setTextWatcher(this.bankCardInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, secondTextListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null field or view model leaves secondTextFieldGet null, and bankCardInput is
            // given that null text.
            TextViewBindingAdapter.setText(this.bankCardInput, secondTextFieldGet);
        }
    }
}
