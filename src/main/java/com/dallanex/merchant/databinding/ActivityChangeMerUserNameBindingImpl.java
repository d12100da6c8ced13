/*
 * Keeps the user-name change screen's two inputs and two buttons in step with a BtnAvailableVM.
 * Text flows both ways. executeBindings pushes the model's password field into userNameInput and
 * its phone field into confirmNameInput. The two InverseBindingListener objects write typed text
 * back into those same fields. Four observables (phone, sendEnabled, canVerify, password) are
 * registered as local fields 0 to 3. A change to any of them, a new model, or invalidateAll sets a
 * bit in mDirtyFlags, and the next executeBindings pass uses those bits to decide which views to
 * refresh.
 */
package com.dallanex.merchant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.dallanex.merchant.R;

import com.dallanex.linkageguest.BR;

@SuppressWarnings("unchecked")
public class ActivityChangeMerUserNameBindingImpl extends ActivityChangeMerUserNameBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the status bar and toolbar are found by id. Slots 1 to 4 have no entry here, so
        // mapBindings finds those views by their tags.
        sViewsWithIds.put(R.id.status_bar_title, 5);
        sViewsWithIds.put(R.id.tool_bar, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // listeners
    public InverseBindingListener userNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(userNameInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password != null
            boolean viewModelSecondNameJavaLangObjectNull = false;
            // viewModel
            com.dallanex.common.viewmodel.BtnAvailableVM viewModel = mViewModel;
            // viewModel.password
            androidx.databinding.ObservableField<java.lang.String> viewModelSecondName = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelSecondName = viewModel.getPassword();

                viewModelSecondNameJavaLangObjectNull = (viewModelSecondName) != (null);
                if (viewModelSecondNameJavaLangObjectNull) {




                    viewModelSecondName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for confirmNameInput: its text goes into the model's phone field, guarded by
     * the same two null checks.
     */
    public InverseBindingListener confirmNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.get()
            //         is viewModel.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(confirmNameInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;
            // viewModel
            com.dallanex.common.viewmodel.BtnAvailableVM viewModel = mViewModel;
            // viewModel.phone
            androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPhone = viewModel.getPhone();

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {




                    viewModelPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityChangeMerUserNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root at 0, the inputs and buttons at 1 to 4, and the status bar and toolbar
        // at 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityChangeMerUserNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields, matching ids 0 to 3 in updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (com.dallanex.common.ui.view.InputItemLayout) bindings[2]
            , (com.dallanex.common.ui.view.InputItemLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.view.View) bindings[5]
            , (com.tech.android.base.uikit.toolbar.XToolBar) bindings[6]
            );
        // Clears the tags used to locate these views once each has been bound.
        this.submitButton.setTag(null);
        this.userNameInput.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.confirmNameInput.setTag(null);
        this.verifyButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every read mask below (0x31, 0x32, 0x34, 0x38) and is the only
                // bit that gates attaching the text watchers. A full invalidation therefore
                // re-reads every field and re-attaches both listeners.
                mDirtyFlags = 0x20L;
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
            // Any other id returns false, telling the caller this binding has no such variable.
            if (BR.viewModel == variableId) {
                setViewModel((com.dallanex.common.viewmodel.BtnAvailableVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dallanex.common.viewmodel.BtnAvailableVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in all four read masks but not in 0x20, so a new model re-reads every
            // observable without re-attaching the watchers.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration calls in executeBindings: 0 is phone, 1
        // sendEnabled, 2 canVerify, 3 password. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onSecondNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onSubmitEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onVerifyEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onFirstNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onSecondNameChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelPhoneObject, int fieldId) {
        // Only a whole-object notification (BR._all) marks the bit, and returning true tells the
        // caller a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubmitEnabledChanged(androidx.databinding.ObservableBoolean ViewModelSendEnabledObject, int fieldId) {
        // Sets 0x2, which the 0x32 mask turns into a submitButton enabled-state refresh.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onVerifyEnabledChanged(androidx.databinding.ObservableBoolean ViewModelCanVerifyObject, int fieldId) {
        // Sets 0x4, which the 0x34 mask turns into a verifyButton state and color refresh.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onFirstNameChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelPasswordObject, int fieldId) {
        // Sets 0x8, which the 0x38 mask turns into a userNameInput text refresh.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int viewModelCanVerifyViewBindingColorFromResourceColor2131230833 = 0;
        // These defaults apply when the model or a field is null: false disables a button, and a
        // null string is written as the text.
        boolean viewModelCanVerifyGet = false;
        java.lang.String viewModelPhoneGet = null;
        java.lang.String viewModelPasswordGet = null;
        boolean viewModelSendEnabledGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        androidx.databinding.ObservableBoolean viewModelSendEnabled = null;
        androidx.databinding.ObservableBoolean viewModelCanVerify = null;

        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallanex.common.viewmodel.BtnAvailableVM viewModel = mViewModel;
        if ((dirtyFlags & 0x3fL) != 0) {



                // 0x31 combines the phone bit 0x1, the model bit 0x10 and the invalidate bit 0x20.
                // A phone change alone gives 0x1 & 0x31 = 0x1, so only this read and the
                // confirmNameInput text update run.
                if ((dirtyFlags & 0x31L) != 0) {

                        // read viewModel.phone
                        viewModelPhone = null;
                    if ((viewModel) != (null)) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.getPhone();
                    }
                    // Re-registers slot 0 on the current phone field, so a replaced model's old
                    // field stops triggering updates; a null field clears the registration.
                    updateRegistration(0, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.phone.get()
                        viewModelPhoneGet = viewModelPhone.get();
                    }
                }
                if ((dirtyFlags & 0x32L) != 0) {

                        // read viewModel.sendEnabled
                        viewModelSendEnabled = null;
                    if ((viewModel) != (null)) {
                        // read viewModel.sendEnabled
                        viewModelSendEnabled = viewModel.getSendEnabled();
                    }
                    updateRegistration(1, viewModelSendEnabled);


                    if (viewModelSendEnabled != null) {
                        // read viewModel.sendEnabled.get()
                        viewModelSendEnabledGet = viewModelSendEnabled.get();
                    }
                }
                if ((dirtyFlags & 0x34L) != 0) {

                        // read viewModel.canVerify
                        viewModelCanVerify = null;
                    if ((viewModel) != (null)) {
                        // read viewModel.canVerify
                        viewModelCanVerify = viewModel.getCanVerify();
                    }
                    updateRegistration(2, viewModelCanVerify);


                    // With no model or no canVerify field, the value stays false, so the button
                    // ends up disabled and colored color_999.
                    if (viewModelCanVerify != null) {
                        // read viewModel.canVerify.get()
                        viewModelCanVerifyGet = viewModelCanVerify.get();
                    }


                    if((dirtyFlags & 0x34L) != 0) {
                        if(viewModelCanVerifyGet) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }



                        // read viewModel.canVerify.get() ? @color/color_f23939 : @color/color_999
                        viewModelCanVerifyViewBindingColorFromResourceColor2131230833 = androidx.databinding.ViewDataBinding.getColorFromResource(verifyButton, viewModelCanVerifyGet ? com.dallanex.common.R.color.color_f23939 : com.dallanex.common.R.color.color_999);
                }
                // 0x38 covers the password field, and its value goes to userNameInput.
                if ((dirtyFlags & 0x38L) != 0) {

                        // read viewModel.password
                        viewModelPassword = null;
                    if ((viewModel) != (null)) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                    updateRegistration(3, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.get()
                        viewModelPasswordGet = viewModelPassword.get();
                    }
                }
            }
        // Views are written only after every read, each under the same mask that read its value,
        // so a view changes only when its source was dirty.
        if ((dirtyFlags & 0x32L) != 0) {

                this.submitButton.setEnabled(viewModelSendEnabledGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

                // TextViewBindingAdapter.setText leaves the view unchanged when the text already
                // matches, so the round trip from userNameListener does not loop.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameInput, viewModelPasswordGet);
        }
        // Only invalidateAll sets 0x20, so the watchers are attached on the first pass and after
        // each full invalidation, not on every model change.
        if ((dirtyFlags & 0x20L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.userNameInput, null, null, null, userNameListener);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmNameInput, null, null, null, confirmNameListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmNameInput, viewModelPhoneGet);
        }
        // The enabled state and the text color both come from the same canVerify value read above.
        if ((dirtyFlags & 0x34L) != 0) {

                this.verifyButton.setEnabled(viewModelCanVerifyGet);
                this.verifyButton.setTextColor(viewModelCanVerifyViewBindingColorFromResourceColor2131230833);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.phone
        flag 1 (0x2L): viewModel.sendEnabled
        flag 2 (0x4L): viewModel.canVerify
        flag 3 (0x8L): viewModel.password
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.canVerify.get() ? @color/color_f23939 : @color/color_999
        flag 7 (0x80L): viewModel.canVerify.get() ? @color/color_f23939 : @color/color_999
    flag mapping end*/
}
