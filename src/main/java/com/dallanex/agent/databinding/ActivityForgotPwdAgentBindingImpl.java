/*
 * Keeps a form with phone and code inputs and two buttons in step with a BtnAvailableVM, in both
 * directions. Edits in inputPhone go to the view model's phone field, and edits in inputVerifyCode
 * go to its password field, through two inverse listeners. Changes to the view model's four
 * observables come back through onFieldChange as bits in mDirtyFlags. executeBindings then copies
 * only the affected values to the views. invalidateAll, setViewModel and the field callbacks share
 * mDirtyFlags under the instance lock, and each ends with a rebind request.
 */
package com.dallanex.agent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dallanex.agent.R;
import com.dallanex.common.viewmodel.BtnAvailableVM;

import com.dallanex.linkageguest.BR;

/**
 * Dirty bits: 0x1 is getCanVerify, 0x2 is getCanSubmitD, 0x4 is the phone field, 0x8 is the
 * password field, 0x10 means a new view model and 0x20 means a full invalidation. The order
 * differs from ActivityChangeUserNameVerifyBindingImpl, where 0x1 is the phone field.
 */
public class ActivityForgotPwdAgentBindingImpl extends ActivityForgotPwdAgentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 8 hold the id-only views: the back image, title, code row and description.
        // Slots 1 to 4 hold the bound views, in order inputPhone, inputVerifyCode, reset and
        // btnConfirm, and slot 0 holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_action_back, 5);
        sViewsWithIds.put(R.id.forgot_password_title, 6);
        sViewsWithIds.put(R.id.ll_verify_code, 7);
        sViewsWithIds.put(R.id.tv_forgot_password_desc, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // Inverse Binding Event Handlers
    public InverseBindingListener phoneTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // inputPhone's text goes into getPhone(); nothing is written while the view model or
            // that field is null.
            String text = TextViewBindingAdapter.getTextString(ActivityForgotPwdAgentBindingImpl.this.inputPhone);
            BtnAvailableVM viewModel = ActivityForgotPwdAgentBindingImpl.this.mViewModel;
            if (viewModel != null) {
                ObservableField<String> field = viewModel.getPhone();
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    public InverseBindingListener codeTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // inputVerifyCode's text goes into getPassword(), the field whose changes
            // executeBindings writes back into inputVerifyCode.
            String text = TextViewBindingAdapter.getTextString(ActivityForgotPwdAgentBindingImpl.this.inputVerifyCode);
            BtnAvailableVM viewModel = ActivityForgotPwdAgentBindingImpl.this.mViewModel;
            if (viewModel != null) {
                ObservableField<String> field = viewModel.getPassword();
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };

    public ActivityForgotPwdAgentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count: the root, four bound views and four id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityForgotPwdAgentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observables this binding can watch, matching local ids 0 to 3.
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
        // mapBindings found these five views through their tags; the tags are cleared once the
        // views are held in fields.
        this.btnConfirm.setTag(null);
        this.inputPhone.setTag(null);
        this.inputVerifyCode.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.reset.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones initial flags with 0x20, so the first pass refreshes
        // every view and attaches both text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings contains 0x20, so this one bit triggers a
                // full refresh.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work, checked under the lock the writers
            // use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id is ignored and reported as not set.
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
            // Bit 0x10 makes the next pass re-read all four observables. With a null view model,
            // both inputs get null text, both buttons are disabled and reset takes color_999.
            mDirtyFlags |= 0x10L;
        }
        // Listeners on this binding hear that viewModel changed before the rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the updateRegistration calls: 0 button available, 1 confirm enabled, 2 first
        // input, 3 second input. Only a whole-observable change (BR._all) marks a bit.
        switch (localFieldId) {
            case 0 :
                return onEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onPhoneTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onHintChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 drives reset's enabled state and text color.
     */
    private boolean onEnabledChanged(androidx.databinding.ObservableBoolean observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives btnConfirm's enabled state.
     */
    public final boolean onVisibleChanged(androidx.databinding.ObservableBoolean observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives inputPhone's text.
     */
    private boolean onPhoneTextChanged(androidx.databinding.ObservableField<java.lang.String> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives inputVerifyCode's text.
     */
    private boolean onHintChanged(androidx.databinding.ObservableField<java.lang.String> field, int fieldId) {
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
        synchronized(this) {
            // Reading and clearing under the lock takes one snapshot; bits set while this pass
            // runs stay for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFirstInputGet = null;
        boolean viewModelButtonAvailableGet = false;
        boolean viewModelConfirmEnabledGet = false;
        androidx.databinding.ObservableBoolean viewModelConfirmEnabled = null;
        int viewModelButtonAvailableTextColor = 0;
        com.dallanex.common.viewmodel.BtnAvailableVM viewModel = mViewModel;
        java.lang.String viewModelSecondInputGet = null;
        androidx.databinding.ObservableBoolean viewModelButtonAvailable = null;
        ObservableField<String> viewModelFirstInput = null;
        ObservableField<String> viewModelSecondInput = null;

        // Values are read only when one of the six bits is set; the writes below reuse the same
        // masks.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: getCanVerify is set to false, onFieldChange receives local id 0 with
            // BR._all, bit 0x1 is set, and this branch reads false, so reset is disabled and takes
            // color_999.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        viewModelButtonAvailable = viewModel.getCanVerify();
                    }
                    // updateRegistration moves local id 0 to the current observable; passing null
                    // drops the old listener.
                    updateRegistration(0, viewModelButtonAvailable);


                    if (viewModelButtonAvailable != null) {
                        viewModelButtonAvailableGet = viewModelButtonAvailable.get();
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelButtonAvailableGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // red text while the button is available, grey otherwise
                    viewModelButtonAvailableTextColor = getColorFromResource(this.reset, viewModelButtonAvailableGet ? com.dallanex.common.R.color.color_f23939 : com.dallanex.common.R.color.color_999);
            }
            // Mask 0x32 means a getCanSubmitD change, a new view model or a full invalidation.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        viewModelConfirmEnabled = viewModel.getCanSubmitD();
                    }
                    updateRegistration(1, viewModelConfirmEnabled);


                    if (viewModelConfirmEnabled != null) {
                        viewModelConfirmEnabledGet = viewModelConfirmEnabled.get();
                    }
            }
            // Typing in inputPhone runs phoneTextListener, which sets the phone field; that change
            // sets bit 0x4, and this branch reads the value back.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        viewModelFirstInput = viewModel.getPhone();
                    }
                    updateRegistration(2, viewModelFirstInput);

                    if (viewModelFirstInput != null) {
                        viewModelFirstInputGet = viewModelFirstInput.get();
                    }
            }
            // Mask 0x38 means a password-field change, a new view model or a full invalidation.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        viewModelSecondInput = viewModel.getPassword();
                    }
                    updateRegistration(3, viewModelSecondInput);

                    if (viewModelSecondInput != null) {
                        viewModelSecondInputGet = viewModelSecondInput.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {

            this.btnConfirm.setEnabled(viewModelConfirmEnabledGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The library's setText leaves inputPhone alone when the text is unchanged, which
            // stops the value from echoing back into the phone field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputPhone, viewModelFirstInputGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Watchers are attached only on a full invalidation. The listeners read mViewModel on
            // each change, so a view model set later still receives the edits.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputVerifyCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeTextListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Password-field text goes into inputVerifyCode; unchanged text is skipped, as with
            // inputPhone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputVerifyCode, viewModelSecondInputGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Both calls use the same getCanVerify value from this pass, so the enabled state and
            // the color agree.
            this.reset.setEnabled(viewModelButtonAvailableGet);
            this.reset.setTextColor(viewModelButtonAvailableTextColor);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
