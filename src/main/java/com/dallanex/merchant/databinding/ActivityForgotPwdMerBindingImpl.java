/*
 * Binds a BtnAvailableVM to this layout. accountInput and passwordInput follow the view model's
 * phone and password text in both directions, confirmButton's enabled state follows canSubmitD,
 * and submitButton's enabled state and text color follow canVerify. Setters and observable
 * notifications OR bits into mDirtyFlags and request a rebind. executeBindings takes and clears
 * those bits, re-reads only the properties whose bits are set and re-registers each observable
 * under its local field id. accountWatcher and passwordWatcher write typed text back and are
 * attached on a pass after invalidateAll.
 */
package com.dallanex.merchant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallanex.merchant.R;

import com.dallanex.linkageguest.BR;

public class ActivityForgotPwdMerBindingImpl extends ActivityForgotPwdMerBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The back icon, title, verify-code layout and description text are mapped by id into
        // slots 5 to 8; slots 0 to 4 are not listed here.
        sViewsWithIds.put(R.id.iv_action_back, 5);
        sViewsWithIds.put(R.id.forgot_password_title, 6);
        sViewsWithIds.put(R.id.ll_verify_code, 7);
        sViewsWithIds.put(R.id.tv_forgot_password_desc, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityForgotPwdMerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 9 slots, indices 0 to 8, which the constructor below reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityForgotPwdMerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable slots, matching local field ids 0 to 3 in onFieldChange. Slot order
        // matters: confirmButton is slot 4 and submitButton is slot 3.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.dallanex.common.ui.view.InputItemLayout) bindings[1]
            , (com.dallanex.common.ui.view.InputItemLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        this.confirmButton.setTag(null);
        this.accountInput.setTag(null);
        this.passwordInput.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is included in every mask that executeBindings tests (0x31, 0x32, 0x34,
                // 0x38, 0x3f), so this one bit forces a full pass and also attaches the two text
                // watchers.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True from construction until the first pass, and again after any setter call or
                // observed change until the next pass.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than BR.viewModel returns false and is ignored; a non-null value of the
        // wrong type throws ClassCastException at the cast.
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
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in all four observable masks, so a new view model re-reads and
            // re-registers every field on the next pass. The watchers are not re-attached, because
            // each one reads mViewModel when it fires.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings: slot 0 holds
        // canVerify, 1 canSubmitD, 2 phone and 3 password. Go by the slot, not the handler name,
        // when changing one of them.
        switch (localFieldId) {
            case 0 :
                return onSubmitEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onVerifyReadyChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onAccountTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onPasswordTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to whole-object notifications (BR._all, sent by ObservableBoolean.set) by
     * setting bit 0x1; other field ids return false. The next three handlers do the same with bits
     * 0x2, 0x4 and 0x8.
     */
    private boolean onSubmitEnabledChanged(androidx.databinding.ObservableBoolean ViewModelCanVerify, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onVerifyReadyChanged(androidx.databinding.ObservableBoolean ViewModelCanSubmitD, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onAccountTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onPasswordTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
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
        // Flags are copied and zeroed under the lock, so notifications that arrive during this
        // pass set fresh bits for a later pass rather than being dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPassword = null;
        java.lang.String viewModelPhone = null;
        int viewModelVerifyReadyViewHelperGetColorSubmitButtonColor999SubmitButtonColorF23939 = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhone1 = null;
        com.dallanex.common.viewmodel.BtnAvailableVM viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelVerifyReady = null;
        boolean viewModelCanSubmitDGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword1 = null;
        boolean viewModelVerifyReadyGet = false;
        androidx.databinding.ObservableBoolean viewModelCanSubmitD = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: a canVerify change alone sets 0x1. Then 0x1 & 0x31 is non-zero while 0x1 &
            // 0x32, 0x34 and 0x38 are zero, so only this block and the submitButton update at the
            // end run.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canVerify
                        viewModelVerifyReady = viewModel.getCanVerify();
                    }
                    // Registered even when the view model is null, so slot 0 always follows what
                    // was read on this pass, null included.
                    updateRegistration(0, viewModelVerifyReady);


                    // With no view model or no canVerify field the value stays false, so
                    // submitButton ends up disabled with color_999; a true value enables it with
                    // color_f23939.
                    if (viewModelVerifyReady != null) {
                        // read viewModel.canVerify.get()
                        viewModelVerifyReadyGet = viewModelVerifyReady.get();
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelVerifyReadyGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.getColorFromResource(viewModel.canVerify.get() ? @color/color_f23939 : @color/color_999)
                    viewModelVerifyReadyViewHelperGetColorSubmitButtonColor999SubmitButtonColorF23939 = androidx.databinding.ViewDataBinding.getColorFromResource(submitButton, viewModelVerifyReadyGet ? com.dallanex.common.R.color.color_f23939 : com.dallanex.common.R.color.color_999);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canSubmitD
                        viewModelCanSubmitD = viewModel.getCanSubmitD();
                    }
                    // confirmButton is enabled only when canSubmitD exists and is true.
                    updateRegistration(1, viewModelCanSubmitD);


                    if (viewModelCanSubmitD != null) {
                        // read viewModel.canSubmitD.get()
                        viewModelCanSubmitDGet = viewModelCanSubmitD.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone1 = viewModel.getPhone();
                    }
                    updateRegistration(2, viewModelPhone1);


                    // A null view model or null phone field leaves the text null, and that null is
                    // what accountInput receives below.
                    if (viewModelPhone1 != null) {
                        // read viewModel.phone.get()
                        viewModelPhone = viewModelPhone1.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword1 = viewModel.getPassword();
                    }
                    updateRegistration(3, viewModelPassword1);


                    if (viewModelPassword1 != null) {
                        // read viewModel.password.get()
                        viewModelPassword = viewModelPassword1.get();
                    }
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.confirmButton.setEnabled(viewModelCanSubmitDGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // TextViewBindingAdapter.setText skips the view when its text already matches, which
            // ends the cycle of typing, accountWatcher setting phone, slot 2 firing and this line
            // writing the same text back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountInput, viewModelPhone);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Only a pass with 0x20 set attaches the watchers. They keep working after
            // setViewModel because each one reads mViewModel when it fires.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accountWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordWatcher);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelPassword);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.submitButton.setEnabled(viewModelVerifyReadyGet);
            this.submitButton.setTextColor(viewModelVerifyReadyViewHelperGetColorSubmitButtonColor999SubmitButtonColorF23939);
        }
    }
    // Listener Stub Implementations
    public androidx.databinding.InverseBindingListener accountWatcher = new androidx.databinding.InverseBindingListener() {
        // Runs when accountInput's text changes and copies it into viewModel.phone; if the view
        // model or its phone field is null at that moment, the text is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.get()
            //         is viewModel.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(accountInput);
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;
            // viewModel.phone
            androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
            // viewModel
            com.dallanex.common.viewmodel.BtnAvailableVM viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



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
    public androidx.databinding.InverseBindingListener passwordWatcher = new androidx.databinding.InverseBindingListener() {
        // Works like accountWatcher, for passwordInput and viewModel.password. The set then
        // notifies slot 3, which marks bit 0x8 for the next pass.
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dallanex.common.viewmodel.BtnAvailableVM viewModel = mViewModel;
            // viewModel.password
            androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;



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
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.canVerify
        flag 1 (0x2L): viewModel.canSubmitD
        flag 2 (0x4L): viewModel.phone
        flag 3 (0x8L): viewModel.password
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.canVerify.get() ? @color/color_f23939 : @color/color_999
        flag 7 (0x80L): viewModel.canVerify.get() ? @color/color_f23939 : @color/color_999
    flag mapping end*/
}
