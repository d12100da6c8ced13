/*
 * Binds a BtnAvailableVM to the forgot-password verify screen. getPhone fills codeInput and
 * getPassword fills passwordInput. getSendEnabled enables actionVerifyCode, and getCanVerify both
 * enables sendVerifyCode and picks its text color. Setters and observable callbacks set bits in
 * mDirtyFlags and request a rebind, and executeBindings consumes those bits to refresh only what
 * they cover. On a full rebind, two inverse listeners are attached so that typing in either input
 * writes back into the same view-model fields.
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

public class ActivityForgotPasswordVerifyBindingImpl extends ActivityForgotPasswordVerifyBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These are slots 5 to 8 of the 9-entry bindings array. Slot 0 is the root, and slots 1 to
        // 4 are the tagged bound views.
        sViewsWithIds.put(R.id.iv_action_back, 5);
        sViewsWithIds.put(R.id.forgot_password_title, 6);
        sViewsWithIds.put(R.id.ll_verify_code, 7);
        sViewsWithIds.put(R.id.tv_forgot_password_desc, 8);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    // Inverse bindings: copy the typed text back into the view model
    public InverseBindingListener codeTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads codeInput's text when it changes and stores it in getPhone, the same field
            // executeBindings shows in codeInput. Nothing happens if the view model or the field
            // is null.
            String callbackArg0 = TextViewBindingAdapter.getTextString(codeInput);
            BtnAvailableVM viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> codeText = viewModel.getPhone();
                if (codeText != null) {
                    codeText.set(callbackArg0);
                }
            }
        }
    };
    public InverseBindingListener passwordTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same flow for passwordInput and getPassword.
            String callbackArg0 = TextViewBindingAdapter.getTextString(passwordInput);
            BtnAvailableVM viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> passwordText = viewModel.getPassword();
                if (passwordText != null) {
                    passwordText.set(callbackArg0);
                }
            }
        }
    };
    // 0x1: secondary button state, 0x2: action button state, 0x4: code text, 0x8: password text,
    // 0x10: view model, 0x20: full rebind, 0x40/0x80: chosen text color
    public long mDirtyFlags = -1L;

    public ActivityForgotPasswordVerifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root, four bound views (code input at 1, password input at 2, send button
        // at 3, action button at 4) and four id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityForgotPasswordVerifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 observable slots match registrations 0 to 3 in executeBindings. bindings[4] goes
        // to the action-button parameter and bindings[3] to the secondary one.
        super(bindingComponent, root, 4
            , (AppCompatButton) bindings[4]
            , (TextView) bindings[6]
            , (InputItemLayout) bindings[1]
            , (InputItemLayout) bindings[2]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[7]
            , (AppCompatButton) bindings[3]
            , (TextView) bindings[8]
            );
        this.actionVerifyCode.setTag(null);
        this.codeInput.setTag(null);
        this.passwordInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sendVerifyCode.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone reaches every branch below, since each mask (0x31, 0x32, 0x34, 0x38
                // and 0x3f) includes it.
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
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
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
            // 0x10 re-reads all four fields from the new model. notifyPropertyChanged(1) then
            // informs property observers, and requestRebind schedules the pass.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow updateRegistration: 0 is getCanVerify, 1 getSendEnabled, 2 getPhone
        // and 3 getPassword. Each handler sets its bit only for fieldId 0 and returns true so a
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onCheckedChange((ObservableBoolean) object, fieldId);
            case 1 :
                return onLoadingChange((ObservableBoolean) object, fieldId);
            case 2 :
                return onCodeTextChange((ObservableField<String>) object, fieldId);
            case 3 :
                return onPasswordTextChange((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 holds the getCanVerify flag, so 0x1 leads only to the 0x31 branch, which sets
     * sendVerifyCode's enabled state and text color.
     */
    private boolean onCheckedChange(ObservableBoolean ViewModelChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds getSendEnabled; 0x2 refreshes only actionVerifyCode's enabled state.
     */
    private boolean onLoadingChange(ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds getPhone; 0x4 refreshes only codeInput's text.
     */
    private boolean onCodeTextChange(ObservableField<String> ViewModelCodeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds getPassword; 0x8 refreshes only passwordInput's text.
     */
    private boolean onPasswordTextChange(ObservableField<String> ViewModelPasswordText, int fieldId) {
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
        synchronized(this) {
            // The snapshot and clear happen under the lock, so a field change during the pass sets
            // new bits and triggers another rebind rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelPasswordTextCodeInputJavaLangObjectNullViewModelPasswordTextGet = null;
        boolean viewModelCheckedGet = false;
        ObservableField<String> viewModelCodeText = null;
        ObservableBoolean viewModelChecked = null;
        ObservableBoolean viewModelLoading = null;
        String viewModelCodeTextCodeInputJavaLangObjectNullViewModelCodeTextGet = null;
        BtnAvailableVM viewModel = mViewModel;
        int textViewForgotPasswordActionButtonEnabledReadFalseAndroidColorColor999JavaLangStringViewM = 0;
        ObservableField<String> viewModelPasswordText = null;
        boolean viewModelLoadingGet = false;

        // 0x3f covers the six stored bits; with none set, every read is skipped.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is full rebind 0x20 plus view model 0x10 plus can-verify 0x1. Example: toggling
            // only getSendEnabled gives dirtyFlags 0x2. That fails this test and passes only the
            // 0x32 branch, so just actionVerifyCode is updated.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        viewModelChecked = viewModel.getCanVerify();
                    }
                    // Moves slot 0's observer onto the current flag. With no view model the slot
                    // is cleared and viewModelCheckedGet stays false, so the button ends up
                    // disabled with the color_999 text.
                    updateRegistration(0, viewModelChecked);


                    if (viewModelChecked != null) {
                        viewModelCheckedGet = viewModelChecked.get();
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelCheckedGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // red text while enabled, grey otherwise
                    textViewForgotPasswordActionButtonEnabledReadFalseAndroidColorColor999JavaLangStringViewM = ViewDataBinding.getColorFromResource(this.sendVerifyCode, viewModelCheckedGet ? com.dallanex.common.R.color.color_f23939 : com.dallanex.common.R.color.color_999);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        viewModelLoading = viewModel.getSendEnabled();
                    }
                    // Slot 1 follows getSendEnabled of the current model; the value stays false
                    // when there is no model or field.
                    updateRegistration(1, viewModelLoading);


                    if (viewModelLoading != null) {
                        viewModelLoadingGet = viewModelLoading.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        viewModelCodeText = viewModel.getPhone();
                    }
                    updateRegistration(2, viewModelCodeText);


                    if (viewModelCodeText != null) {
                        viewModelCodeTextCodeInputJavaLangObjectNullViewModelCodeTextGet = viewModelCodeText.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        viewModelPasswordText = viewModel.getPassword();
                    }
                    updateRegistration(3, viewModelPasswordText);


                    if (viewModelPasswordText != null) {
                        viewModelPasswordTextCodeInputJavaLangObjectNullViewModelPasswordTextGet = viewModelPasswordText.get();
                    }
            }
        }
        // actionVerifyCode is enabled by getSendEnabled, which is separate from the getCanVerify
        // flag that governs sendVerifyCode.
        if ((dirtyFlags & 0x32L) != 0) {

            this.actionVerifyCode.setEnabled(viewModelLoadingGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.codeInput, viewModelCodeTextCodeInputJavaLangObjectNullViewModelCodeTextGet);
        }
        // The watchers go on only with the full-rebind bit, so they are attached once per
        // invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.codeInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, codeTextListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordTextListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.passwordInput, viewModelPasswordTextCodeInputJavaLangObjectNullViewModelPasswordTextGet);
        }
        // Enabled state and color come from the same flag read and are applied together, so the
        // color always matches whether the button can be pressed.
        if ((dirtyFlags & 0x31L) != 0) {

            this.sendVerifyCode.setEnabled(viewModelCheckedGet);
            this.sendVerifyCode.setTextColor(textViewForgotPasswordActionButtonEnabledReadFalseAndroidColorColor999JavaLangStringViewM);
        }
    }
}
