/*
 * Keeps a BtnAvailableVM and a layout with phone, verify-code and two password inputs in step in
 * both directions. Six observables own bits 0x1 to 0x20 of mDirtyFlags, in slot order newPassword,
 * confirmPassword, canVerify, phone, canSubmit and password. onFieldChange sets a bit, and
 * executeBindings takes and clears the flags under the lock, re-reads only the flagged observables
 * and updates their views. Four inverse listeners, attached on the full-rebind bit 0x80, copy
 * typed text back: inputPhoneNum to confirmPassword, inputVerifyCode to newPassword, inputFirstPwd
 * to phone and inputAgainPwd to password. setViewModel raises 0x40, which is part of every read
 * mask.
 */
package com.dallanex.linkageguest.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.dallanex.linkageguest.R;

public class ActivityBindPhoneForPosMerBindingImpl extends ActivityBindPhoneForPosMerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to bindings-array slots 7 to 16 for views with an id but no binding
        // expression. Slots 0 to 6 are the root and the bound views, found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_action_back, 7);
        sViewsWithIds.put(R.id.bind_phone_title, 8);
        sViewsWithIds.put(R.id.ll_input_phone_num, 9);
        sViewsWithIds.put(R.id.phone_num_title, 10);
        sViewsWithIds.put(R.id.ll_verify_code, 11);
        sViewsWithIds.put(R.id.verify_code_title, 12);
        sViewsWithIds.put(R.id.ll_input_first_pwd, 13);
        sViewsWithIds.put(R.id.first_pwd_title, 14);
        sViewsWithIds.put(R.id.ll_input_again_pwd, 15);
        sViewsWithIds.put(R.id.again_pwd_title, 16);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityBindPhoneForPosMerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the length of the bindings array, covering slots 0 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ActivityBindPhoneForPosMerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, 0 to 5. Arguments follow the parent's parameter
        // order, not slot order: slot 5 becomes inputPhoneNum, slot 4 inputVerifyCode, slot 1
        // inputFirstPwd, slot 2 inputAgainPwd, slot 6 actionBindPhone and slot 3 sendVerifyCode.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (com.dallanex.common.ui.view.InputItemLayout) bindings[5]
            , (com.dallanex.common.ui.view.InputItemLayout) bindings[4]
            , (com.dallanex.common.ui.view.InputItemLayout) bindings[1]
            , (com.dallanex.common.ui.view.InputItemLayout) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the binding tags that mapBindings used to find the bound views.
        this.actionBindPhone.setTag(null);
        this.inputPhoneNum.setTag(null);
        this.inputVerifyCode.setTag(null);
        this.inputFirstPwd.setTag(null);
        this.inputAgainPwd.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sendVerifyCode.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, and schedules the first full pass; until a model is
        // set, that pass leaves the inputs empty and both buttons disabled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x80 is in every mask executeBindings tests (0xc1,
                // 0xc2, 0xc4, 0xc8, 0xd0, 0xe0 and 0x80), so one pass reads all six observables
                // and attaches the four watchers. It also replaces the starting value -1L of
                // mDirtyFlags.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit means a pass is due. Bits 0x100 and 0x200 are only set on
            // executeBindings' local copy, so they never show here.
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
            setViewModel((com.dallanex.common.viewmodel.BtnAvailableVM) variable);
        }
        else {
            // Other ids are not variables of this layout; false tells the caller nothing was set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dallanex.common.viewmodel.BtnAvailableVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in all six read masks, so every observable is read again from the new model
            // and registration moves to the new fields.
            mDirtyFlags |= 0x40L;
        }
        // 1 is the viewModel id tested in setVariable.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 newPassword, 1 confirmPassword,
        // 2 canVerify, 3 phone, 4 canSubmit, 5 password. Each handler sets its slot's bit, 0x1 to
        // 0x20, and a true result makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstInputText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSecondInputText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeConfirmEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeThirdInputText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeAgreementState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeAgainPwdText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observable changed
    public final boolean onChangeFirstInputText(androidx.databinding.ObservableField<java.lang.String> ViewModelNewPassword, int fieldId) {
        // Slot 0 is newPassword, and its bit 0x1 refreshes inputVerifyCode.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Other fieldIds leave the flags alone and return false, so no rebind follows; the five
        // handlers below keep the same rule.
        return false;
    }
    /**
     * Slot 1 is confirmPassword, and its bit 0x2 refreshes inputPhoneNum.
     */
    public final boolean onChangeSecondInputText(androidx.databinding.ObservableField<java.lang.String> ViewModelConfirmPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is canVerify, and its bit 0x4 drives both sendVerifyCode's enabled state and its text
     * color.
     */
    private boolean onChangeConfirmEnabled(androidx.databinding.ObservableBoolean ViewModelCanVerify, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is viewModel.phone, and its bit 0x8 refreshes inputFirstPwd.
     */
    private boolean onChangeThirdInputText(androidx.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * This handler is for slot 4, viewModel.canSubmit. Its flag 0x10 drives actionBindPhone's
     * enabled state.
     */
    public final boolean onChangeAgreementState(androidx.databinding.ObservableBoolean ViewModelCanSubmit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 is viewModel.password, and its bit 0x20 refreshes inputAgainPwd.
     */
    private boolean onChangeAgainPwdText(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a change that lands while views
        // are being set raises a fresh bit and causes another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPhoneGet = null;
        boolean viewModelCanSubmitGet = false;
        java.lang.String viewModelPasswordGet = null;
        boolean viewModelCanVerifyGet = false;
        // Stays 0 unless the canVerify block runs, and is applied only under that same mask.
        int getColorFromResourceViewModelCanVerifyGetBoolean01ColorColorF23939Color999 = 0;
        java.lang.String viewModelConfirmPasswordGet = null;
        java.lang.String viewModelNewPasswordGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNewPassword = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelConfirmPassword = null;
        androidx.databinding.ObservableBoolean viewModelCanVerify = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        androidx.databinding.ObservableBoolean viewModelCanSubmit = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        // A null model leaves every local at its default: null text, false for both buttons, and
        // the color_999 branch for sendVerifyCode.
        com.dallanex.common.viewmodel.BtnAvailableVM viewModel = mViewModel;

        // 0xff covers bits 0x1 to 0x80; with none set, nothing is read and every setter block
        // below skips too.
        if ((dirtyFlags & 0xffL) != 0) {


            // Example: a change to newPassword alone gives dirtyFlags 0x1. 0x1 & 0xc1 is nonzero
            // while 0xc2, 0xc4, 0xc8, 0xd0 and 0xe0 give zero, so only newPassword is read and
            // only inputVerifyCode is rewritten. Each mask is one field bit plus 0x40 and 0x80.
            if ((dirtyFlags & 0xc1L) != 0) {
                    // read viewModel.newPassword
                    if (viewModel != null) {
                        viewModelNewPassword = viewModel.getNewPassword();
                    }
                    // Called even with a null observable, so slot 0 drops any listener left on the
                    // previous model's field; a non-null field is then watched and reports as slot
                    // 0.
                    updateRegistration(0, viewModelNewPassword);
                    if (viewModelNewPassword != null) {
                        viewModelNewPasswordGet = viewModelNewPassword.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    // read viewModel.confirmPassword
                    if (viewModel != null) {
                        viewModelConfirmPassword = viewModel.getConfirmPassword();
                    }
                    updateRegistration(1, viewModelConfirmPassword);
                    if (viewModelConfirmPassword != null) {
                        viewModelConfirmPasswordGet = viewModelConfirmPassword.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    // read viewModel.canVerify
                    if (viewModel != null) {
                        viewModelCanVerify = viewModel.getCanVerify();
                    }
                    updateRegistration(2, viewModelCanVerify);
                    if (viewModelCanVerify != null) {
                        viewModelCanVerifyGet = viewModelCanVerify.get();
                    }
                // Records in the local copy which color branch applies: 0x200 for true, 0x100 for
                // false. The color below follows the same value: canVerify true picks
                // color_f23939, while false or a null observable picks color_999, resolved through
                // sendVerifyCode.
                if((dirtyFlags & 0xc4L) != 0) {
                    if(viewModelCanVerifyGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // read ViewDataBinding.getColorFromResource(viewModel.canVerify ? @color/color_f23939 : @color/color_999)
                    getColorFromResourceViewModelCanVerifyGetBoolean01ColorColorF23939Color999 = androidx.databinding.ViewDataBinding.getColorFromResource(sendVerifyCode, viewModelCanVerifyGet ? com.dallanex.common.R.color.color_f23939 : com.dallanex.common.R.color.color_999);
            }
            // Slot 3 follows phone, which fills inputFirstPwd.
            if ((dirtyFlags & 0xc8L) != 0) {
                    // read viewModel.phone
                    if (viewModel != null) {
                        viewModelPhone = viewModel.getPhone();
                    }
                    updateRegistration(3, viewModelPhone);
                    if (viewModelPhone != null) {
                        viewModelPhoneGet = viewModelPhone.get();
                    }
            }
            // 0xd0 is canSubmit's bit 0x10 plus 0x40 and 0x80; the value read here enables
            // actionBindPhone.
            if ((dirtyFlags & 0xd0L) != 0) {
                    // read viewModel.canSubmit
                    if (viewModel != null) {
                        viewModelCanSubmit = viewModel.getCanSubmit();
                    }
                    updateRegistration(4, viewModelCanSubmit);
                    if (viewModelCanSubmit != null) {
                        viewModelCanSubmitGet = viewModelCanSubmit.get();
                    }
            }
            // Slot 5 follows password, which fills inputAgainPwd.
            if ((dirtyFlags & 0xe0L) != 0) {
                    // read viewModel.password
                    if (viewModel != null) {
                        viewModelPassword = viewModel.getPassword();
                    }
                    updateRegistration(5, viewModelPassword);
                    if (viewModelPassword != null) {
                        viewModelPasswordGet = viewModelPassword.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xd0L) != 0) {

            // actionBindPhone follows canSubmit. It is disabled whenever canSubmit or the viewModel
            // is null.
            this.actionBindPhone.setEnabled(viewModelCanSubmitGet);
        }
        // inputPhoneNum shows viewModel.confirmPassword. The adapter skips the write when the text
        // is unchanged, and a null value against an empty field also counts as unchanged.
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputPhoneNum, viewModelConfirmPasswordGet);
        }
        // Only the full-rebind bit attaches the watchers, so field changes never add them again.
        // Each watcher calls its inverse listener on every text change.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputPhoneNum, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneNumListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputVerifyCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, verifyCodeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputFirstPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstPwdListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputAgainPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, againPwdListener);
        }
        // inputVerifyCode shows viewModel.newPassword.
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputVerifyCode, viewModelNewPasswordGet);
        }
        // inputFirstPwd shows viewModel.phone.
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputFirstPwd, viewModelPhoneGet);
        }
        // inputAgainPwd shows viewModel.password.
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputAgainPwd, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // sendVerifyCode's enabled state and text color both follow canVerify: color_f23939 when
            // true, color_999 when false.
            this.sendVerifyCode.setEnabled(viewModelCanVerifyGet);
            this.sendVerifyCode.setTextColor(getColorFromResourceViewModelCanVerifyGetBoolean01ColorColorF23939Color999);
        }
    }
    // Inverse binding listeners

        public InverseBindingListener phoneNumListener = new InverseBindingListener() {
            // Copies inputPhoneNum's text into viewModel.confirmPassword, the same field
            // executeBindings fills it from, and does nothing when the model or that field is
            // null.
            @Override
            public void onChange() {
                // Inverse of viewModel.confirmPassword.get()
                //         is viewModel.confirmPassword.set((java.lang.String) text)
                java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputPhoneNum);
                // localize variables for thread safety
                // viewModel.confirmPassword != null
                boolean viewModelConfirmPasswordJavaLangObjectNull = false;
                // viewModel
                com.dallanex.common.viewmodel.BtnAvailableVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.confirmPassword
                androidx.databinding.ObservableField<java.lang.String> viewModelConfirmPassword = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelConfirmPassword = viewModel.getConfirmPassword();

                    viewModelConfirmPasswordJavaLangObjectNull = (viewModelConfirmPassword) != (null);
                    if (viewModelConfirmPasswordJavaLangObjectNull) {




                        // Setting the field fires its callback as slot 1 and raises 0x2. The next
                        // pass writes the same text back into inputPhoneNum, which the adapter
                        // skips as unchanged, so the edit does not loop.
                        viewModelConfirmPassword.set(((java.lang.String) text));
                    }
                }
            }
        };
        public InverseBindingListener verifyCodeListener = new InverseBindingListener() {
            // Copies inputVerifyCode's text into viewModel.newPassword; nothing happens when the
            // model or that field is null.
            @Override
            public void onChange() {
                // Inverse of viewModel.newPassword.get()
                //         is viewModel.newPassword.set((java.lang.String) text)
                java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputVerifyCode);
                // localize variables for thread safety
                // viewModel.newPassword != null
                boolean viewModelNewPasswordJavaLangObjectNull = false;
                // viewModel
                com.dallanex.common.viewmodel.BtnAvailableVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.newPassword
                androidx.databinding.ObservableField<java.lang.String> viewModelNewPassword = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelNewPassword = viewModel.getNewPassword();

                    viewModelNewPasswordJavaLangObjectNull = (viewModelNewPassword) != (null);
                    if (viewModelNewPasswordJavaLangObjectNull) {




                        // Raises bit 0x1 through slot 0, and the next pass finds inputVerifyCode
                        // already holding this text.
                        viewModelNewPassword.set(((java.lang.String) text));
                    }
                }
            }
        };
        public InverseBindingListener firstPwdListener = new InverseBindingListener() {
            // Copies inputFirstPwd's text into viewModel.phone; nothing happens when the model or
            // that field is null.
            @Override
            public void onChange() {
                // Inverse of viewModel.phone.get()
                //         is viewModel.phone.set((java.lang.String) text)
                java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputFirstPwd);
                // localize variables for thread safety
                // viewModel.phone != null
                boolean viewModelPhoneJavaLangObjectNull = false;
                // viewModel
                com.dallanex.common.viewmodel.BtnAvailableVM viewModel = mViewModel;
                // viewModel.phone
                androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelPhone = viewModel.getPhone();

                    viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                    if (viewModelPhoneJavaLangObjectNull) {




                        // Raises bit 0x8 through slot 3, and the next pass finds inputFirstPwd
                        // already holding this text.
                        viewModelPhone.set(((java.lang.String) text));
                    }
                }
            }
        };
        public InverseBindingListener againPwdListener = new InverseBindingListener() {
            // Copies inputAgainPwd's text into viewModel.password; nothing happens when the model
            // or that field is null.
            @Override
            public void onChange() {
                // Inverse of viewModel.password.get()
                //         is viewModel.password.set((java.lang.String) text)
                java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputAgainPwd);
                // localize variables for thread safety
                // viewModel
                com.dallanex.common.viewmodel.BtnAvailableVM viewModel = mViewModel;
                // viewModel.password != null
                boolean viewModelPasswordJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.password
                androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelPassword = viewModel.getPassword();

                    viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                    if (viewModelPasswordJavaLangObjectNull) {




                        // Raises bit 0x20 through slot 5, and the next pass finds inputAgainPwd
                        // already holding this text.
                        viewModelPassword.set(((java.lang.String) text));
                    }
                }
            }
        };
    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.newPassword
        flag 1 (0x2L): viewModel.confirmPassword
        flag 2 (0x4L): viewModel.canVerify
        flag 3 (0x8L): viewModel.phone
        flag 4 (0x10L): viewModel.canSubmit
        flag 5 (0x20L): viewModel.password
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.canVerify ? @color/color_f23939 : @color/color_999 == false
        flag 9 (0x200L): viewModel.canVerify ? @color/color_f23939 : @color/color_999 == true
    flag mapping end*/
}
