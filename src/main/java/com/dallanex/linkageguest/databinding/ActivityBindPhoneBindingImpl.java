/*
 * Keeps a BtnAvailableVM and the bind-phone layout in step in both directions. Each of four
 * observables (canSubmitD, phone, canVerify and password) owns one bit of mDirtyFlags.
 * onFieldChange sets that bit, and executeBindings takes and clears all bits under the lock,
 * re-reads only the flagged observables and pushes them into actionBindPhone, inputPhone,
 * inputVerifyCode and sendVerifyCode. phoneListener and verifyCodeListener are attached on the
 * full-rebind bit 0x20 and copy typed text back into phone and password. setViewModel raises bit
 * 0x10, which makes every observable be read again from the new model.
 */
package com.dallanex.linkageguest.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.dallanex.linkageguest.R;

public class ActivityBindPhoneBindingImpl extends ActivityBindPhoneBinding  {

    /**
     * No included layouts are bound, so this stays null.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots of the bindings array for views that carry an id but no binding
        // expression, which are slots 5 to 7. Slots 0 to 4 are the root and the bound views, found
        // by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_action_back, 5);
        sViewsWithIds.put(R.id.bind_phone_title, 6);
        sViewsWithIds.put(R.id.ll_verify_code, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityBindPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the length of the bindings array, one entry for each slot 0 to 7 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityBindPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, 0 to 3, shared by updateRegistration and
        // onFieldChange. The casts decide which slot fills which field: for example, slot 4
        // becomes actionBindPhone and slot 3 becomes sendVerifyCode, so the slot numbers must
        // match the layout.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.dallanex.common.ui.view.InputItemLayout) bindings[1]
            , (com.dallanex.common.ui.view.InputItemLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.actionBindPhone.setTag(null);
        this.inputPhone.setTag(null);
        this.inputVerifyCode.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sendVerifyCode.setTag(null);
        setRootTag(root);
        // Runs last so the first pass sees every field set up; it schedules a full pass that shows
        // defaults until a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 is contained in every mask executeBindings tests
                // (0x31, 0x32, 0x34, 0x38 and 0x20), so one pass reads all four observables and
                // attaches both text watchers. It also replaces the starting value -1L of
                // mDirtyFlags.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit means a pass is due. The color bits 0x40 and 0x80 are only set on
            // executeBindings' local copy, so they never appear here.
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
            // Any other id is not a variable of this layout; returning false tells the caller
            // nothing was set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dallanex.common.viewmodel.BtnAvailableVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of all four read masks, so each observable is read again from the new
            // model and its registration moves to the new field.
            mDirtyFlags |= 0x10L;
        }
        // 1 is the same viewModel id that setVariable tests.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is canSubmitD, 1 is phone, 2 is
        // canVerify and 3 is password. A true result makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeEnabledState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangePhoneText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeButtonColorState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeCodeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observable changed
    private boolean onChangeEnabledState(androidx.databinding.ObservableBoolean ViewModelCanSubmitD, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Other fieldIds leave the flags alone and return false, so no rebind follows.
        return false;
    }
    private boolean onChangePhoneText(androidx.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds both the enabled state and the text color of sendVerifyCode.
     */
    private boolean onChangeButtonColorState(androidx.databinding.ObservableBoolean ViewModelCanVerify, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCodeText(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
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
        // Copying and zeroing the flags in one locked step means a change that arrives while views
        // are being set raises a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPasswordGet = null;
        boolean viewModelCanSubmitDGet = false;
        boolean viewModelCanVerifyGet = false;
        java.lang.String viewModelPhoneGet = null;
        // Stays 0 unless the canVerify block runs, and is only applied under that same mask.
        int getColorFromResourceViewModelCanVerifyGetBoolean01ColorColorF23939Color999 = 0;
        androidx.databinding.ObservableBoolean viewModelCanSubmitD = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        androidx.databinding.ObservableBoolean viewModelCanVerify = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        // A null viewModel leaves every local at its default: null text, false for both buttons,
        // and the color_999 branch for sendVerifyCode.
        com.dallanex.common.viewmodel.BtnAvailableVM viewModel = mViewModel;

        // 0x3f covers bits 0x1 to 0x20; with none set, no observable is read and the setter blocks
        // below also skip.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: if only canSubmitD changed, dirtyFlags is 0x1. 0x1 & 0x31 is nonzero while
            // 0x32, 0x34 and 0x38 give zero, so only actionBindPhone is updated.
            if ((dirtyFlags & 0x31L) != 0) {
                    // read viewModel.canSubmitD
                    if (viewModel != null) {
                        viewModelCanSubmitD = viewModel.getCanSubmitD();
                    }
                    // Called even when the observable is null, so slot 0 drops any listener left
                    // on the previous model's field; a non-null field is then watched and its
                    // changes reach onFieldChange as slot 0.
                    updateRegistration(0, viewModelCanSubmitD);
                    if (viewModelCanSubmitD != null) {
                        viewModelCanSubmitDGet = viewModelCanSubmitD.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    // read viewModel.phone
                    if (viewModel != null) {
                        viewModelPhone = viewModel.getPhone();
                    }
                    updateRegistration(1, viewModelPhone);
                    if (viewModelPhone != null) {
                        viewModelPhoneGet = viewModelPhone.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    // read viewModel.canVerify
                    if (viewModel != null) {
                        viewModelCanVerify = viewModel.getCanVerify();
                    }
                    updateRegistration(2, viewModelCanVerify);
                    if (viewModelCanVerify != null) {
                        viewModelCanVerifyGet = viewModelCanVerify.get();
                    }
                // Records in the local copy which color branch applies: 0x80 for true, 0x40 for
                // false. The color below follows the same value: canVerify true picks
                // color_f23939, while false or a null observable picks color_999, resolved through
                // sendVerifyCode.
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelCanVerifyGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read ViewDataBinding.getColorFromResource(viewModel.canVerify ? @color/color_f23939 : @color/color_999)
                    getColorFromResourceViewModelCanVerifyGetBoolean01ColorColorF23939Color999 = androidx.databinding.ViewDataBinding.getColorFromResource(sendVerifyCode, viewModelCanVerifyGet ? com.dallanex.common.R.color.color_f23939 : com.dallanex.common.R.color.color_999);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    // read viewModel.password
                    if (viewModel != null) {
                        viewModelPassword = viewModel.getPassword();
                    }
                    // Slot 3 follows password, which fills inputVerifyCode.
                    updateRegistration(3, viewModelPassword);
                    if (viewModelPassword != null) {
                        viewModelPasswordGet = viewModelPassword.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            // A null model or observable leaves the value false, so the button is disabled.
            this.actionBindPhone.setEnabled(viewModelCanSubmitDGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The adapter skips the write when the text is unchanged, and a null value against an
            // empty field also counts as unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputPhone, viewModelPhoneGet);
        }
        // Only the full-rebind bit attaches the watchers, so field changes alone never add them
        // again.
        if ((dirtyFlags & 0x20L) != 0) {

            // Each watcher calls its inverse listener whenever the text changes, sending user
            // edits back to the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputVerifyCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, verifyCodeListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // inputVerifyCode shows viewModel.password.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputVerifyCode, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Both the enabled state and the color come from the one canVerify read above.
            this.sendVerifyCode.setEnabled(viewModelCanVerifyGet);
            this.sendVerifyCode.setTextColor(getColorFromResourceViewModelCanVerifyGetBoolean01ColorColorF23939Color999);
        }
    }
    // Inverse binding listeners

        public InverseBindingListener phoneListener = new InverseBindingListener() {
            // Copies inputPhone's text into viewModel.phone, and does nothing when the model or
            // its phone field is null.
            @Override
            public void onChange() {
                // Inverse of viewModel.phone.get()
                //         is viewModel.phone.set((java.lang.String) text)
                java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputPhone);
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




                        // Setting the field fires its callback as slot 1 and raises 0x2. The next
                        // pass writes the same text back into inputPhone, which the adapter skips
                        // as unchanged, so the edit does not loop.
                        viewModelPhone.set(((java.lang.String) text));
                    }
                }
            }
        };
        public InverseBindingListener verifyCodeListener = new InverseBindingListener() {
            // Same write-back as phoneListener, from inputVerifyCode into viewModel.password.
            @Override
            public void onChange() {
                // Inverse of viewModel.password.get()
                //         is viewModel.password.set((java.lang.String) text)
                java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputVerifyCode);
                // localize variables for thread safety
                // viewModel.password != null
                boolean viewModelPasswordJavaLangObjectNull = false;
                // viewModel
                com.dallanex.common.viewmodel.BtnAvailableVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.password
                androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelPassword = viewModel.getPassword();

                    viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                    if (viewModelPasswordJavaLangObjectNull) {




                        // Raises bit 0x8 through slot 3, and the next pass finds inputVerifyCode
                        // already holding this text.
                        viewModelPassword.set(((java.lang.String) text));
                    }
                }
            }
        };
    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.canSubmitD
        flag 1 (0x2L): viewModel.phone
        flag 2 (0x4L): viewModel.canVerify
        flag 3 (0x8L): viewModel.password
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.canVerify ? @color/color_f23939 : @color/color_999 == false
        flag 7 (0x80L): viewModel.canVerify ? @color/color_f23939 : @color/color_999 == true
    flag mapping end*/
}
