/*
 * Keeps the agent login screen and a BtnAvailableVM in sync in both directions. Six observables of
 * the model drive input text, visibility, the switch button label, the send-code control's enabled
 * state and color, and the login button, while three text watchers write edits back. Observable
 * changes and setViewModel OR bits into mDirtyFlags and request a rebind. executeBindings takes
 * and clears those bits under the lock and updates only the views whose masks match. Bits 0x1 to
 * 0x20 belong to observable slots 0 to 5, 0x40 marks a new viewModel and 0x80 a full refresh, so
 * 0xff selects all work.
 */
package com.dallanex.linkageguest.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dallanex.common.viewmodel.BtnAvailableVM;
import com.dallanex.linkageguest.R;

public class FragmentAgentLoginBindingImpl extends FragmentAgentLoginBinding {

    /**
     * sIncludes 包含布局,一般为null
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * sViewsWithIds 带有id的控件
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Indices 8 to 14 are found by id, 1 to 7 come from tagged views and 0 is the root.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vp_content_title, 8);
        sViewsWithIds.put(R.id.vp_title_indicator, 9);
        sViewsWithIds.put(R.id.pwd_or_verify_code, 10);
        sViewsWithIds.put(R.id.ll_protocol, 11);
        sViewsWithIds.put(R.id.action_check_protocol, 12);
        sViewsWithIds.put(R.id.tv_protocol, 13);
        sViewsWithIds.put(R.id.action_register, 14);
    }

    /**
     * rootLayout 根布局
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * accountInput 文本变化时触发
     */
    public InverseBindingListener accountListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            // 更改账户时更改viewModel.password
            String accountInputGet = TextViewBindingAdapter.getTextString(accountInput);
            // Pushes accountInput's text into viewModel.password; with no model, or a null
            // password field, the edit is not stored. The set fires slot 5, and the rebind writes
            // the same text back through mask 0xe0. TextViewBindingAdapter.setText skips that
            // write when the text is unchanged.
            BtnAvailableVM viewModel = FragmentAgentLoginBindingImpl.this.viewModel;
            if (viewModel != null) {
                // viewModel.password 账户输入
                ObservableField<String> password = viewModel.getPassword();
                if (password != null) {
                    // set 账户输入
                    password.set(accountInputGet);
                }
            }
        }
    };
    /**
     * passwordInput 文本变化时触发
     */
    public InverseBindingListener passwordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.verifyCode.get()
            // 更改密码输入时更改viewModel.verifyCode
            String passwordInputGet = TextViewBindingAdapter.getTextString(passwordInput);
            // Pushes passwordInput's text into viewModel.verifyCode, which fires slot 1 and comes
            // back through mask 0xc2 to passwordInput. Nothing is stored without a model or a
            // verifyCode field.
            BtnAvailableVM viewModel = FragmentAgentLoginBindingImpl.this.viewModel;
            if (viewModel != null) {
                // viewModel.verifyCode 密码输入
                ObservableField<String> verifyCode = viewModel.getVerifyCode();
                if (verifyCode != null) {
                    // 密码输入set
                    verifyCode.set(passwordInputGet);
                }
            }
        }
    };
    /**
     * verifyCodeInput 文本变化时触发
     */
    public InverseBindingListener verifyCodeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.get()
            // 更改验证码输入时更改viewModel.phone
            String verifyCodeInputGet = TextViewBindingAdapter.getTextString(verifyCodeInput);
            // Pushes verifyCodeInput's text into viewModel.phone, which fires slot 3 and comes
            // back through mask 0xc8 to verifyCodeInput. Nothing is stored without a model or a
            // phone field.
            BtnAvailableVM viewModel = FragmentAgentLoginBindingImpl.this.viewModel;
            if (viewModel != null) {
                // viewModel.phone
                ObservableField<String> verifyCode = viewModel.getPhone();
                if (verifyCode != null) {
                    // set 验证码输入
                    verifyCode.set(verifyCodeInputGet);
                }
            }
        }
    };
    // 脏标记位掩码
    public long mDirtyFlags = -1L;

    public FragmentAgentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots cover indices 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public FragmentAgentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots. Each array index must agree with sViewsWithIds and
        // the layout tags; for example, protocolCheckBox reads bindings[12] because
        // R.id.action_check_protocol maps to 12.
        super(bindingComponent, root, 6
                ,(com.dallanex.common.ui.view.CustomCheckBox) bindings[12]
                ,(android.widget.TextView) bindings[3]
                ,(androidx.appcompat.widget.AppCompatButton) bindings[7]
                ,(android.widget.TextView) bindings[14]
                ,(androidx.appcompat.widget.AppCompatButton) bindings[6]
                ,(com.dallanex.common.ui.view.InputItemLayout) bindings[4]
                ,(android.widget.LinearLayout) bindings[11]
                ,(com.dallanex.common.ui.view.InputItemLayout) bindings[2]
                ,(com.dallanex.common.ui.view.InputItemLayout) bindings[1]
                ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                ,(android.widget.TextView) bindings[5]
                ,(android.widget.TextView) bindings[13]
                ,(com.dallanex.common.ui.view.FontTextView) bindings[8]
                ,(android.widget.ImageView) bindings[9]
        );
        // Clears the index tags on the seven tagged views and the root so those tags are free for
        // other use; setRootTag then marks the root.
        this.actionForgotPassword.setTag(null);
        this.actionLogin.setTag(null);
        this.switchLoginButton.setTag(null);
        this.accountInput.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.passwordInput.setTag(null);
        this.verifyCodeInput.setTag(null);
        this.sendVerifyCode.setTag(null);
        setRootTag(root);
        // Scheduled last, so every field, the listeners included, exists before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, because 0x80 alone meets every mask in executeBindings,
                // including the watcher setup that only a full refresh performs.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Handles only id 1, the id that setViewModel passes to notifyPropertyChanged. Other ids
        // return false without changing anything.
        if (1 == variableId) {
            setViewModel((BtnAvailableVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * 设置viewModel并请求重新绑定
     */
    @Override
    public void setViewModel(@Nullable BtnAvailableVM viewModel) {
        // Bit 0x40 is in every per-value mask from 0xc1 to 0xe0, so the next pass re-reads all six
        // observables and moves each registration to the new model. It skips the watcher setup,
        // which needs 0x80.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * 被观察字段变化时设置对应的脏标记位
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 useSmsMode, 1 verifyCode, 2
        // canVerify, 3 phone, 4 canSubmitA, 5 password. Each handler reacts only to fieldId 0, a
        // whole-value change, and returns true so that a rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onLoginModeChanged((androidx.databinding.ObservableBoolean) observable, fieldId);
            case 1 :
                return onPasswordChanged((androidx.databinding.ObservableField<java.lang.String>) observable, fieldId);
            case 2 :
                return onTextColorStateChanged((androidx.databinding.ObservableBoolean) observable, fieldId);
            case 3 :
                return onAccountChanged((androidx.databinding.ObservableField<java.lang.String>) observable, fieldId);
            case 4 :
                return onLoginButtonEnabledChanged((androidx.databinding.ObservableBoolean) observable, fieldId);
            case 5 :
                return onVerifyCodeChanged((androidx.databinding.ObservableField<java.lang.String>) observable, fieldId);
        }
        return false;
    }
    // 登录模式是ObservableBoolean
    public final boolean onLoginModeChanged(ObservableBoolean viewModelUseSmsMode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    // 密码输入是ObservableField
    public final boolean onPasswordChanged(ObservableField<String> viewModelVerifyCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    // 发验证码按钮文本色是ObservableBoolean
    private boolean onTextColorStateChanged(ObservableBoolean viewModelCanVerify, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds viewModel.phone. Bit 0x8 selects mask 0xc8, which rewrites verifyCodeInput's
     * text.
     */
    private boolean onAccountChanged(ObservableField<String> viewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    // 登录按钮有效性是ObservableBoolean
    public final boolean onLoginButtonEnabledChanged(ObservableBoolean viewModelCanSubmitA, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 holds viewModel.password. Bit 0x20 selects mask 0xe0, which rewrites accountInput's
     * text.
     */
    private boolean onVerifyCodeChanged(ObservableField<String> viewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving during the pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When the model or an observable is null, these initial values are what the views
        // receive: null text and false for every flag.
        java.lang.String viewModelPhoneGet = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordGet = null;
        boolean viewModelUseSmsModeGet = false;
        boolean viewModelCanSubmitAGet = false;
        boolean viewModelCanVerifyGet = false;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelVerifyCodeInputGone = null;
        int switchLoginButtonVISIBLEInvisibleAccountInputGone = 0;
        com.dallanex.common.viewmodel.BtnAvailableVM viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelVerifyCode = null;
        androidx.databinding.ObservableBoolean viewModelUseSmsMode = null;
        androidx.databinding.ObservableBoolean viewModelCanSubmitA = null;
        androidx.databinding.ObservableBoolean viewModelCanVerify = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        int sendCodeTextAndroidRColorColor999SendCodeTextAndroidRColorColorF23939 = 0;
        int loginModeTipVISIBLEInvisiblePasswordInputInvisibleLoginModeTip = 0;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordVerifyCodeInputGone = null;


        // Worked example: a canVerify change alone gives flags 0x4, which meets only 0xc4, so only
        // sendVerifyCode is updated. setViewModel gives 0x40, so every value block runs, but the
        // watchers are not reinstalled.
        if ((dirtyFlags & 0xffL) != 0) {


                // useSmsMode drives the mode switch. True shows actionForgotPassword and passwordInput,
                // hides accountInput and sendVerifyCode, and labels the switch button verify_login.
                // False does the reverse with pwd_login. With no viewModel the value is false.
                if ((dirtyFlags & 0xc1L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.useSmsMode
                            viewModelUseSmsMode = viewModel.getUseSmsMode();
                        }
                        // Registers even a null observable, which unregisters whatever slot 0
                        // watched before, so a replaced model no longer drives this binding.
                        updateRegistration(0, viewModelUseSmsMode);


                        if (viewModelUseSmsMode != null) {
                            // read viewModel.useSmsMode.get()
                            viewModelUseSmsModeGet = viewModelUseSmsMode.get();
                        }
                    if((dirtyFlags & 0xc1L) != 0) {
                        if(viewModelUseSmsModeGet) {
                                dirtyFlags |= 0xa800L;
                        }
                        else {
                                dirtyFlags |= 0x5400L;
                        }
                    }


                        // read viewModel.useSmsMode ? View.VISIBLE : View.INVISIBLE
                        loginModeTipVISIBLEInvisiblePasswordInputInvisibleLoginModeTip = ((viewModelUseSmsModeGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                        // read viewModel.useSmsMode ? View.INVISIBLE : View.VISIBLE
                        switchLoginButtonVISIBLEInvisibleAccountInputGone = ((viewModelUseSmsModeGet) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));

                        // read viewModel.useSmsMode ? @string/verify_login : @string/pwd_login
                        androidxDatabindingViewDataBindingSafeUnboxViewModelVerifyCodeInputGone = ((viewModelUseSmsModeGet) ? (switchLoginButton.getResources().getString(com.dallanex.common.R.string.verify_login)) : (switchLoginButton.getResources().getString(com.dallanex.common.R.string.pwd_login)));
                }
                if ((dirtyFlags & 0xc2L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.verifyCode
                            viewModelVerifyCode = viewModel.getVerifyCode();
                        }
                        updateRegistration(1, viewModelVerifyCode);


                        if (viewModelVerifyCode != null) {
                            // read viewModel.verifyCode.get()
                            androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordGet = viewModelVerifyCode.get();
                        }
                }
                if ((dirtyFlags & 0xc4L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.canVerify
                            viewModelCanVerify = viewModel.getCanVerify();
                        }
                        updateRegistration(2, viewModelCanVerify);


                        if (viewModelCanVerify != null) {
                            // read viewModel.canVerify.get()
                            viewModelCanVerifyGet = viewModelCanVerify.get();
                        }
                    if((dirtyFlags & 0xc4L) != 0) {
                        if(viewModelCanVerifyGet) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.getColorFromResource(sendVerifyCode, viewModel.canVerify.get() ? @color/color_f23939 : @color/color_999)
                        sendCodeTextAndroidRColorColor999SendCodeTextAndroidRColorColorF23939 = androidx.databinding.ViewDataBinding.getColorFromResource(sendVerifyCode, viewModelCanVerifyGet ? com.dallanex.common.R.color.color_f23939 : com.dallanex.common.R.color.color_999);
                }
                if ((dirtyFlags & 0xc8L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.phone
                            viewModelPhone = viewModel.getPhone();
                        }
                        updateRegistration(3, viewModelPhone);


                        if (viewModelPhone != null) {
                            // read viewModel.phone.get()
                            viewModelPhoneGet = viewModelPhone.get();
                        }
                }
                // canSubmitA enables actionLogin. It stays false when the viewModel or the field
                // is missing.
                if ((dirtyFlags & 0xd0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.canSubmitA
                            viewModelCanSubmitA = viewModel.getCanSubmitA();
                        }
                        updateRegistration(4, viewModelCanSubmitA);


                        if (viewModelCanSubmitA != null) {
                            // read viewModel.canSubmitA.get()
                            viewModelCanSubmitAGet = viewModelCanSubmitA.get();
                        }
                }
                if ((dirtyFlags & 0xe0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.password
                            viewModelPassword = viewModel.getPassword();
                        }
                        updateRegistration(5, viewModelPassword);


                        if (viewModelPassword != null) {
                            // read viewModel.password.get()
                            androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordVerifyCodeInputGone = viewModelPassword.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xc1L) != 0) {

            // Applied in one block, so a mode switch changes the label and all four visibilities
            // in the same pass. actionForgotPassword and passwordInput share one value, and
            // accountInput and sendVerifyCode get the opposite one.
            this.actionForgotPassword.setVisibility(loginModeTipVISIBLEInvisiblePasswordInputInvisibleLoginModeTip);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.switchLoginButton, androidxDatabindingViewDataBindingSafeUnboxViewModelVerifyCodeInputGone);
            this.accountInput.setVisibility(switchLoginButtonVISIBLEInvisibleAccountInputGone);
            this.passwordInput.setVisibility(loginModeTipVISIBLEInvisiblePasswordInputInvisibleLoginModeTip);
            this.sendVerifyCode.setVisibility(switchLoginButtonVISIBLEInvisibleAccountInputGone);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.actionLogin.setEnabled(viewModelCanSubmitAGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // accountInput shows viewModel.password, the same field that accountListener writes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountInput, androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordVerifyCodeInputGone);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Runs only on a full refresh (0x80), so each input gets its watcher once per
            // invalidateAll rather than on every model change. Each watcher calls the matching
            // listener above.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accountListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.verifyCodeInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, verifyCodeListener);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // passwordInput shows viewModel.verifyCode, the same field that passwordListener
            // writes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // verifyCodeInput shows viewModel.phone, the same field that verifyCodeListener
            // writes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verifyCodeInput, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The enabled state and the color follow the same canVerify value, so while it is
            // false the control is disabled and uses color_999.
            this.sendVerifyCode.setEnabled(viewModelCanVerifyGet);
            this.sendVerifyCode.setTextColor(sendCodeTextAndroidRColorColor999SendCodeTextAndroidRColorColorF23939);
        }
    }

}
