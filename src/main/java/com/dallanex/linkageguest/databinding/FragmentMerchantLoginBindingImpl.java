/*
 * Keeps the merchant login views in step with a BtnAvailableVM in both directions. Each observable
 * read from the view model is registered in one of six slots, and a change in slot n sets dirty
 * bit 1<<n. setViewModel sets bit 0x40 and invalidateAll sets bit 0x80. executeBindings takes
 * these bits, reads only the observables whose masks are hit, and writes only the affected views.
 * Three InverseBindingListener fields are attached as text watchers on the full bind and copy
 * edited text from inputAccount, inputPassword and inputVerifyCode back into the view model's
 * string fields. Every read and write of mDirtyFlags in these methods happens inside
 * synchronized(this).
 */
package com.dallanex.linkageguest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.dallanex.linkageguest.R;

public class FragmentMerchantLoginBindingImpl extends FragmentMerchantLoginBinding{
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views found by id to their slots in the bindings array, indices 8 to 15, for
        // example ll_protocol to 11. Indices 0 to 7 are the views the constructor later untags,
        // and sIncludes being null means no included layouts are mapped.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vp_content_title, 8);
        sViewsWithIds.put(R.id.vp_title_indicator, 9);
        sViewsWithIds.put(R.id.pwd_or_verify_code, 10);
        sViewsWithIds.put(R.id.ll_protocol, 11);
        sViewsWithIds.put(R.id.action_check_protocol, 12);
        sViewsWithIds.put(R.id.tv_protocol, 13);
        sViewsWithIds.put(R.id.action_register, 14);
        sViewsWithIds.put(R.id.action_register_pos_mer, 15);
    }
    /**
     * The root ConstraintLayout taken from bindings[0]. It is kept separately from rootLayout,
     * which the constructor takes from bindings[10].
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMerchantLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once into an array of 16 views, one per index from 0 to 15, which
        // the next constructor casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public FragmentMerchantLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 6 as the number of observable slots, matching the six cases in onFieldChange.
        // Each cast picks a fixed array index; for example, bindings[1] becomes inputVerifyCode
        // and bindings[2] becomes inputPassword. A mismatched index would throw ClassCastException
        // or wire the wrong view.
        super(bindingComponent, root, 6
                , (com.dallanex.common.ui.view.CustomCheckBox) bindings[12]
                , (android.widget.TextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatButton) bindings[7]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (androidx.appcompat.widget.AppCompatButton) bindings[6]
                , (com.dallanex.common.ui.view.InputItemLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[11]
                , (com.dallanex.common.ui.view.InputItemLayout) bindings[2]
                , (com.dallanex.common.ui.view.InputItemLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[13]
                , (com.dallanex.common.ui.view.FontTextView) bindings[8]
                , (android.widget.ImageView) bindings[9]
                );
        // Clears the tags on the eight views at indices 0 to 7 once they have been located, so
        // those tags are not left on the views.
        this.actionForgotPassword.setTag(null);
        this.actionLogin.setTag(null);
        this.btnLogin.setTag(null);
        this.inputAccount.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.inputPassword.setTag(null);
        this.inputVerifyCode.setTag(null);
        this.sendVerifyCode.setTag(null);
        setRootTag(root);
        // Runs after the field initializers, so the all-ones starting value of mDirtyFlags is
        // replaced by 0x80 here, and the first executeBindings both attaches the text watchers and
        // fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so 0x80 replaces any pending bits. Every mask tested in
                // executeBindings includes 0x80, so every block runs on the next bind.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, whether from a field change, a new view model or a full
            // invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the variable id of viewModel
        if (1 == variableId) {
            setViewModel((com.dallanex.common.viewmodel.BtnAvailableVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dallanex.common.viewmodel.BtnAvailableVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is part of every per-field mask (0xc1 to 0xe0) but not of the text-watcher
            // check, which needs 0x80, so a new view model re-reads all six observables without
            // re-attaching watchers.
            mDirtyFlags |= 0x40L;
        }
        // Reports property id 1 as changed, the same id setVariable accepts for viewModel.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Slot numbers must match the updateRegistration calls in executeBindings. Slot 0 is
     * registered with getUseSmsMode() and sets bit 0x1. Returning true asks for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any localFieldId outside 0 to 5 returns false, so no rebind is requested for it.
        switch (localFieldId) {
            case 0 :
                return onChangeProtocolChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangePasswordText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeTipEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVerifyCodeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeRegisterEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeAccountText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProtocolChecked(androidx.databinding.ObservableBoolean ProtocolChecked, int fieldId) {
        // Only whole-object notifications count, which is what ObservableBoolean and
        // ObservableField send when set, so the other five handlers act the same way with their
        // own bits 0x2 to 0x20.
        if (fieldId == com.dallanex.linkageguest.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePasswordText(androidx.databinding.ObservableField<java.lang.String> PasswordText, int fieldId) {
        if (fieldId == com.dallanex.linkageguest.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTipEnabled(androidx.databinding.ObservableBoolean TipEnabled, int fieldId) {
        if (fieldId == com.dallanex.linkageguest.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVerifyCodeText(androidx.databinding.ObservableField<java.lang.String> VerifyCodeText, int fieldId) {
        if (fieldId == com.dallanex.linkageguest.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegisterEnabled(androidx.databinding.ObservableBoolean RegisterEnabled, int fieldId) {
        if (fieldId == com.dallanex.linkageguest.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountText(androidx.databinding.ObservableField<java.lang.String> AccountText, int fieldId) {
        if (fieldId == com.dallanex.linkageguest.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives while this method
        // runs sets fresh bits and is picked up by the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String LoginModeText = null;
        int SwitchModeTextColor = 0;
        androidx.databinding.ObservableBoolean RegisterEnabled = null;
        java.lang.String AccountText = null;
        java.lang.String VerifyCodeText = null;
        int PwdLoginVisibility = 0;
        androidx.databinding.ObservableBoolean TipEnabled = null;
        boolean TipEnabledGet = false;
        com.dallanex.common.viewmodel.BtnAvailableVM viewModel = this.viewModel;
        java.lang.String PasswordText = null;
        androidx.databinding.ObservableField<java.lang.String> PasswordText1 = null;
        androidx.databinding.ObservableField<java.lang.String> VerifyCodeText1 = null;
        androidx.databinding.ObservableBoolean PwdLoginMode = null;
        int CodeLoginVisibility = 0;
        boolean RegisterEnabledGet = false;
        androidx.databinding.ObservableField<java.lang.String> AccountText1 = null;
        boolean PwdLoginModeGet = false;

        // 0xff covers all eight dirty bits, so if nothing at all is pending, the view-model reads
        // are skipped entirely.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is full invalidation, a new view model, or slot 0. For example, a change only
            // in slot 2 gives 0x4, and 0x4 & 0xc1 is 0, so the mode is not re-read.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getUseSmsMode()
                        PwdLoginMode = viewModel.getUseSmsMode();
                    }
                    // Registration is redone whenever this block runs, so after setViewModel slot
                    // 0 follows the new view model's getUseSmsMode observable instead of the old
                    // one.
                    updateRegistration(0, PwdLoginMode);


                    if (PwdLoginMode != null) {
                        // read viewModel.getUseSmsMode().get()
                        PwdLoginModeGet = PwdLoginMode.get();
                    }
                if((dirtyFlags & 0xc1L) != 0) {
                    // With no view model or a null observable, PwdLoginModeGet stays false, so
                    // this takes the else branch.
                    if(PwdLoginModeGet) {
                            dirtyFlags |= 0xa800L;
                    }
                    else {
                            dirtyFlags |= 0x5400L;
                    }
                }
                // For example, with getUseSmsMode() true, PwdLoginVisibility is 0 (VISIBLE) and
                // CodeLoginVisibility is INVISIBLE. With it false or missing, the two swap. The
                // two values are therefore always opposite.
                if((dirtyFlags & 0xc1L) != 0) {
                    if(PwdLoginModeGet) {
                        PwdLoginVisibility = 0;
                    }
                    else {
                        PwdLoginVisibility = android.view.View.INVISIBLE;
                    }
                }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(PwdLoginModeGet) {
                        CodeLoginVisibility = android.view.View.INVISIBLE;
                    }
                    else {
                        CodeLoginVisibility = 0;
                    }
                }

                    // The label is read from btnLogin's resources: verify_login when the mode flag
                    // is true, and pwd_login otherwise, including when there is no view model.
                    if (PwdLoginModeGet) {
                        // read com.dallanex.common.R.string.verify_login
                        LoginModeText = this.btnLogin.getResources().getString(com.dallanex.common.R.string.verify_login);
                    } else {
                        // read com.dallanex.common.R.string.pwd_login
                        LoginModeText = this.btnLogin.getResources().getString(com.dallanex.common.R.string.pwd_login);
                    }
            }
            // Slot 1 holds viewModel.getVerifyCode(), and its value is later written into
            // inputPassword. With no view model, PasswordText stays null.
            if ((dirtyFlags & 0xc2L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getVerifyCode()
                            PasswordText1 = viewModel.getVerifyCode();
                        }
                        updateRegistration(1, PasswordText1);


                        if (PasswordText1 != null) {
                            // read viewModel.getVerifyCode().get()
                            PasswordText = PasswordText1.get();
                        }
            }
            // TipEnabled drives both the enabled state and the color of sendVerifyCode. It uses
            // color_f23939 when true, and color_999 when false or when there is no view model.
            if ((dirtyFlags & 0xc4L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getCanVerify()
                            TipEnabled = viewModel.getCanVerify();
                        }
                        // Registers getCanVerify in slot 2. The same TipEnabledGet value feeds
                        // both setEnabled and the color choice below, so the two cannot disagree.
                        updateRegistration(2, TipEnabled);


                        if (TipEnabled != null) {
                            // read viewModel.getCanVerify().get()
                            TipEnabledGet = TipEnabled.get();
                        }
                    if((dirtyFlags & 0xc4L) != 0) {
                        if(TipEnabledGet) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                        // read com.dallanex.common.R.color.color_f23939 or com.dallanex.common.R.color.color_999
                        SwitchModeTextColor = getColorFromResource(this.sendVerifyCode, TipEnabledGet ? com.dallanex.common.R.color.color_f23939 : com.dallanex.common.R.color.color_999);
            }
            // Slot 3 holds viewModel.getPhone(), whose value is later written into
            // inputVerifyCode.
            if ((dirtyFlags & 0xc8L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getPhone()
                            VerifyCodeText1 = viewModel.getPhone();
                        }
                        updateRegistration(3, VerifyCodeText1);


                        if (VerifyCodeText1 != null) {
                            // read viewModel.getPhone().get()
                            VerifyCodeText = VerifyCodeText1.get();
                        }
            }
            // Slot 4 holds viewModel.getCanSubmitA(), which only controls actionLogin's enabled
            // state. When it is missing, actionLogin is disabled.
            if ((dirtyFlags & 0xd0L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getCanSubmitA()
                            RegisterEnabled = viewModel.getCanSubmitA();
                        }
                        updateRegistration(4, RegisterEnabled);


                        if (RegisterEnabled != null) {
                            // read viewModel.getCanSubmitA().get()
                            RegisterEnabledGet = RegisterEnabled.get();
                        }
            }
            // Slot 5 holds viewModel.getPassword(), whose value is later written into
            // inputAccount.
            if ((dirtyFlags & 0xe0L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getPassword()
                            AccountText1 = viewModel.getPassword();
                        }
                        updateRegistration(5, AccountText1);


                        if (AccountText1 != null) {
                            // read viewModel.getPassword().get()
                            AccountText = AccountText1.get();
                        }
            }
        }
        // Applies the mode: actionForgotPassword and inputPassword use PwdLoginVisibility, while
        // inputAccount and sendVerifyCode use CodeLoginVisibility, so exactly one of the two pairs
        // is visible.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.actionForgotPassword.setVisibility(PwdLoginVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnLogin, LoginModeText);
            this.inputAccount.setVisibility(CodeLoginVisibility);
            this.inputPassword.setVisibility(PwdLoginVisibility);
            this.sendVerifyCode.setVisibility(CodeLoginVisibility);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.actionLogin.setEnabled(RegisterEnabledGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputAccount, AccountText);
        }
        // Only a full invalidation attaches the three watchers, which happens once from the
        // constructor. Each listener reads this.viewModel when it fires, so the watchers keep
        // working after setViewModel without being re-attached.
        if ((dirtyFlags & 0x80L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputAccount, null, null, null, (androidx.databinding.InverseBindingListener)accountListener);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputPassword, null, null, null, (androidx.databinding.InverseBindingListener)passwordListener);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputVerifyCode, null, null, null, (androidx.databinding.InverseBindingListener)verifyCodeListener);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputPassword, PasswordText);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputVerifyCode, VerifyCodeText);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.sendVerifyCode.setEnabled(TipEnabledGet);
            this.sendVerifyCode.setTextColor(SwitchModeTextColor);
        }
    }
    /**
     * Copies inputAccount's current text into viewModel.getPassword(). That set notifies slot 5,
     * which sets bit 0x20 and leads to a rebind that writes the value back into inputAccount.
     */
    public InverseBindingListener accountListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getPassword().get()
            //         is viewModel.getPassword().set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputAccount);
            // localize variables for thread safety
            // viewModel.getPassword() != null
            boolean AccountJavaLangObjectNull = false;
            // viewModel
            com.dallanex.common.viewmodel.BtnAvailableVM viewModel = FragmentMerchantLoginBindingImpl.this.viewModel;
            // viewModel.getPassword()
            androidx.databinding.ObservableField<java.lang.String> Account = null;

            // If either the view model or its getPassword() field is null, the edited text is
            // dropped and nothing is written.
            AccountJavaLangObjectNull = (viewModel) != (null);
            if (AccountJavaLangObjectNull) {


                Account = viewModel.getPassword();

                AccountJavaLangObjectNull = (Account) != (null);
                if (AccountJavaLangObjectNull) {




                    Account.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies inputPassword's text into viewModel.getVerifyCode(), the slot 1 field. The write is
     * skipped when the view model or that field is null.
     */
    public InverseBindingListener passwordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getVerifyCode().get()
            //         is viewModel.getVerifyCode().set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputPassword);
            // localize variables for thread safety
            // viewModel.getVerifyCode()
            androidx.databinding.ObservableField<java.lang.String> Password = null;
            // viewModel
            com.dallanex.common.viewmodel.BtnAvailableVM viewModel = FragmentMerchantLoginBindingImpl.this.viewModel;
            // viewModel.getVerifyCode() != null
            boolean PasswordJavaLangObjectNull = false;

            PasswordJavaLangObjectNull = (viewModel) != (null);
            if (PasswordJavaLangObjectNull) {


                Password = viewModel.getVerifyCode();

                PasswordJavaLangObjectNull = (Password) != (null);
                if (PasswordJavaLangObjectNull) {




                    Password.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies inputVerifyCode's text into viewModel.getPhone(), the slot 3 field. The write is
     * skipped when the view model or that field is null.
     */
    public InverseBindingListener verifyCodeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getPhone().get()
            //         is viewModel.getPhone().set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputVerifyCode);
            // localize variables for thread safety
            // viewModel.getPhone()
            androidx.databinding.ObservableField<java.lang.String> VerifyCode = null;
            // viewModel.getPhone() != null
            boolean VerifyCodeJavaLangObjectNull = false;
            // viewModel
            com.dallanex.common.viewmodel.BtnAvailableVM viewModel = FragmentMerchantLoginBindingImpl.this.viewModel;

            VerifyCodeJavaLangObjectNull = (viewModel) != (null);
            if (VerifyCodeJavaLangObjectNull) {


                VerifyCode = viewModel.getPhone();

                VerifyCodeJavaLangObjectNull = (VerifyCode) != (null);
                if (VerifyCodeJavaLangObjectNull) {




                    VerifyCode.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
