/*
 * Binds a BtnAvailableVM to this layout. Two input fields follow the view model's phone and
 * password text in both directions, and two buttons follow its sendEnabled and canVerify flags. A
 * setter or an observable change ORs bits into mDirtyFlags and asks for a rebind. executeBindings
 * then takes and clears those bits, re-reads only the view-model properties whose bits are set,
 * and re-registers each observable under its local field id so that later changes come back
 * through onFieldChange. The nameWatcher and codeWatcher listeners carry typed text back into the
 * view model; they are attached on a pass that follows invalidateAll.
 */
package com.dallanex.merchant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallanex.merchant.R;

import com.dallanex.linkageguest.BR;

public class ActivityChangeMerUserNameVerifyBindingImpl extends ActivityChangeMerUserNameVerifyBinding  {

    /**
     * Null because this layout embeds no included layouts; mapBindings receives it together with
     * sViewsWithIds.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the views looked up by id to their slots in the bindings array: the status bar view
        // goes to slot 5 and the toolbar to slot 6. Slots 0 to 4 are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_title, 5);
        sViewsWithIds.put(R.id.tool_bar, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    /**
     * mapBindings walks root and fills a 7-slot array (indices 0 to 6), one slot per view that the
     * constructor below reads.
     */
    public ActivityChangeMerUserNameVerifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityChangeMerUserNameVerifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching local field ids 0 to 3 in
        // onFieldChange. The casts fix which array slot becomes which view, so these slot numbers
        // must stay in step with sViewsWithIds and the layout.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (com.dallanex.common.ui.view.InputItemLayout) bindings[1]
            , (com.dallanex.common.ui.view.InputItemLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.view.View) bindings[5]
            , (com.tech.android.base.uikit.toolbar.XToolBar) bindings[6]
            );
        // The tags of the mapped views are cleared once they are stored, and setRootTag then links
        // this binding to root so it can later be looked up from that view.
        this.submitButton.setTag(null);
        this.userNameInput.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.confirmNameInput.setTag(null);
        this.verifyButton.setTag(null);
        setRootTag(root);
        // Leaves only flag 0x20 set, so the first executeBindings reads every property and also
        // attaches the two text watchers, which only a pass with 0x20 set does.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs, because 0x20 falls inside every mask that executeBindings
        // tests (0x31, 0x32, 0x34, 0x38 and 0x3f), so any pending finer bits would add nothing.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any flag is still set, for example right after construction (0x20) or
            // after setViewModel (0x10), until executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id returns false and changes nothing. A
        // non-null value of another type makes the cast throw ClassCastException.
        boolean variableSet = true;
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
        // Bit 0x10 is in every observable mask (0x31, 0x32, 0x34, 0x38), so swapping the view
        // model makes the next pass re-read and re-register all four observables, but it does not
        // re-attach the watchers.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners of this binding's viewModel property, then schedules the pass that
        // will apply bit 0x10.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slots given to updateRegistration in executeBindings: 0 is
        // phone, 1 sendEnabled, 2 canVerify and 3 password. Unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onNameTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onPrimaryEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onSecondaryEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onCodeTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (BR._all, which ObservableField.set sends) sets bit 0x1,
     * and returning true tells the base class the change matters. The three handlers below follow
     * the same pattern with bits 0x2, 0x4 and 0x8.
     */
    private boolean onNameTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onPrimaryEnabledChanged(androidx.databinding.ObservableBoolean ViewModelSendEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondaryEnabledChanged(androidx.databinding.ObservableBoolean ViewModelCanVerify, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onCodeTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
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
        // Flags are copied and zeroed under the lock, so changes that arrive while the views are
        // being updated set new bits and get their own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGetPasswordGet = null;
        com.dallanex.common.viewmodel.BtnAvailableVM viewModel = mViewModel;
        int viewModelCanVerifyViewHelperGetColorViewVerifyButtonColor999ViewVerifyButtonColorF23939 = 0;
        java.lang.String viewModelPhoneGet = null;
        boolean viewModelCanVerifyGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        androidx.databinding.ObservableBoolean viewModelCanVerify = null;
        java.lang.String viewModelPasswordGet = null;
        boolean viewModelSendEnabledGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        androidx.databinding.ObservableBoolean viewModelSendEnabled = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: a phone change alone gives 0x1. Then 0x1 & 0x31 is non-zero while 0x1 &
            // 0x32, 0x34 and 0x38 are zero, so only this block and the confirmNameInput setText
            // below run.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.getPhone();
                    }
                    // Called even when viewModel is null, so slot 0 always follows the observable
                    // read on this pass, null included.
                    updateRegistration(0, viewModelPhone);


                    // With a null view model or null field, viewModelPhoneGet keeps its null
                    // default, and that null is what confirmNameInput's setText receives.
                    if (viewModelPhone != null) {
                        // read viewModel.phone.get()
                        viewModelPhoneGet = viewModelPhone.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sendEnabled
                        viewModelSendEnabled = viewModel.getSendEnabled();
                    }
                    updateRegistration(1, viewModelSendEnabled);


                    // A missing view model or field leaves the flag false, so submitButton is
                    // disabled.
                    if (viewModelSendEnabled != null) {
                        // read viewModel.sendEnabled.get()
                        viewModelSendEnabledGet = viewModelSendEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canVerify
                        viewModelCanVerify = viewModel.getCanVerify();
                    }
                    updateRegistration(2, viewModelCanVerify);


                    // With no view model or no canVerify field the value stays false, so
                    // verifyButton is disabled and gets color_999; when it is true, the button
                    // gets color_f23939.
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
                    // read androidx.databinding.ViewDataBinding.getColorFromResource(viewModelCanVerify.get() ? @color/color_f23939 : @color/color_999)
                    viewModelCanVerifyViewHelperGetColorViewVerifyButtonColor999ViewVerifyButtonColorF23939 = androidx.databinding.ViewDataBinding.getColorFromResource(verifyButton, viewModelCanVerifyGet ? com.dallanex.common.R.color.color_f23939 : com.dallanex.common.R.color.color_999);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                    // Slot 3 holds password, which is the text bound to userNameInput: it is read
                    // below and written back by nameWatcher.
                    updateRegistration(3, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.get()
                        viewModelPasswordGet = viewModelPassword.get();
                    }
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.submitButton.setEnabled(viewModelSendEnabledGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // userNameInput shows viewModel.password. TextViewBindingAdapter.setText leaves the
            // view untouched when its text already matches, which ends the cycle of typing,
            // nameWatcher setting password, bit 0x8 and this line writing the same text back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameInput, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Runs only on a pass with 0x20 set. The watchers stay attached across later passes
            // and across setViewModel, because each one reads mViewModel at the moment it fires.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.userNameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmNameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeWatcher);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // confirmNameInput shows viewModel.phone, and codeWatcher writes its edits back to
            // phone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmNameInput, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.verifyButton.setEnabled(viewModelCanVerifyGet);
            this.verifyButton.setTextColor(viewModelCanVerifyViewHelperGetColorViewVerifyButtonColor999ViewVerifyButtonColorF23939);
        }
    }
    // Listener Stub Implementations
    public androidx.databinding.InverseBindingListener nameWatcher = new androidx.databinding.InverseBindingListener() {
        // Runs when userNameInput's text changes and copies that text into viewModel.password; if
        // the view model or its password field is null at that moment, the text is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(userNameInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password
            androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel
            com.dallanex.common.viewmodel.BtnAvailableVM viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPassword = viewModel.getPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    viewModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener codeWatcher = new androidx.databinding.InverseBindingListener() {
        // Copies confirmNameInput's text into viewModel.phone. That set notifies slot 0 and marks
        // bit 0x1, so the next pass writes the same text back, which setText skips as unchanged.
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.get()
            //         is viewModel.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(confirmNameInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phone
            androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;
            // viewModel
            com.dallanex.common.viewmodel.BtnAvailableVM viewModel = mViewModel;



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
