/*
 * Binds the register screen to a BtnAvailableVM. The phone, password and confirm-password values
 * flow both ways through three InverseBindingListener watchers, while the canVerify and canSubmitD
 * booleans drive the enabled state and colour of sendVerifyCode and the enabled state of the
 * register button. pendingFlags holds one bit per observable slot plus bits for a new model and a
 * full refresh; callbacks set bits under the lock, and executeBindings takes a snapshot, clears
 * it, then reads and writes only the parts whose masks match. Watchers are attached only on a pass
 * after invalidateAll.
 */
package com.dallanex.linkageguest.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dallanex.common.viewmodel.BtnAvailableVM;
import com.dallanex.linkageguest.R;

/**
 * DataBinding实现
 */
public class ActivityRegisterBindingImpl extends ActivityRegisterBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds;

    static {
        // Slots 6 to 18 are views found by id; slots 0 to 5 hold the root scroll view and the five
        // bound views, found through their layout tags.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.register_page_bg, 6);
        viewIds.put(R.id.register_welcome_desc, 7);
        viewIds.put(R.id.register_second_desc, 8);
        viewIds.put(R.id.register_content, 9);
        viewIds.put(R.id.vp_content_title, 10);
        viewIds.put(R.id.vp_title_indicator, 11);
        viewIds.put(R.id.space_content_v, 12);
        viewIds.put(R.id.ll_verify_code, 13);
        viewIds.put(R.id.ll_protocol, 14);
        viewIds.put(R.id.action_check_protocol, 15);
        viewIds.put(R.id.tv_protocol, 16);
        viewIds.put(R.id.go_login, 17);
        viewIds.put(R.id.space_v, 18);
    }

    @NonNull
    public final NestedScrollView contentScroll;

    // 数据绑定, 绑定全部完成后值为0
    public long pendingFlags = -1L;


    public ActivityRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView) {
        // 19 slots, indexes 0 to 18.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 19, includes, viewIds));
    }

    public ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // 5 is the observable slot count, slots 0 to 4 in executeBindings. bindings[9], the
        // ConstraintLayout, becomes rootLayout, while the actual root at bindings[0] is kept here
        // as contentScroll.
        super(bindingComponent, rootView, 5
                , (com.dallanex.common.ui.view.CustomCheckBox) bindings[15]
                , (androidx.appcompat.widget.AppCompatButton) bindings[5]
                , (android.widget.TextView) bindings[17]
                , (com.dallanex.common.ui.view.InputItemLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[13]
                , (com.dallanex.common.ui.view.InputItemLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (com.dallanex.common.ui.view.FontTextView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.view.View) bindings[12]
                , (android.view.View) bindings[18]
                , (android.widget.TextView) bindings[16]
                , (com.dallanex.common.ui.view.InputItemLayout) bindings[3]
                , (com.dallanex.common.ui.view.FontTextView) bindings[10]
                , (android.widget.ImageView) bindings[11]);
        // Clears the tags the layout used to mark the bound views, since mapping has already
        // consumed them.
        this.actionRegister.setTag(null);
        this.phoneInput.setTag(null);
        this.contentScroll = (androidx.core.widget.NestedScrollView) bindings[0];
        this.contentScroll.setTag(null);
        this.confirmInput.setTag(null);
        this.sendVerifyCode.setTag(null);
        this.inviteCodeInput.setTag(null);
        // Links this binding to its root view so that it can be looked up from that view later.
        setRootTag(rootView);
        // 启动绑定, 数据改变就会回调给bindings
        invalidateAll();
    }

    /**
     * Only variable id 1 is handled, as the view model; other ids return false, and a value of
     * another type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((BtnAvailableVM) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BtnAvailableVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x20 marks a new model. It is in every read mask from 0x61 to 0x70, so the next pass
            // re-reads all five observables from the new model.
            pendingFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String phoneObj = null;
        String passwordObj = null;
        String confirmObj = null;
        boolean availableObj = false;
        boolean verifyCodeObj = false;
        int goLoginTextObjcolorF23939 = 0;
        // Snapshot and clear under the lock the callbacks use, so changes that arrive during the
        // pass are kept for the next one.
        synchronized(this) {
            dirtyFlags = pendingFlags;
            // 重置数据绑定
            pendingFlags = 0;
        }
        BtnAvailableVM viewModelVal = viewModel;

        // 0x7f is the five observable bits 0x1 to 0x10 plus 0x20 and 0x40.
        if ((dirtyFlags & (0x7fL)) != 0) {
            // Bit layout: 0x1 phone, 0x2 canVerify, 0x4 canSubmitD, 0x8 password, 0x10 confirm
            // password, 0x20 new model, 0x40 full refresh. Each mask is one observable bit plus
            // 0x60; for example 0x61 is the phone.
            if ((dirtyFlags & (0x61L)) != 0) {

                androidx.databinding.ObservableField<java.lang.String> phoneGetK = null;

                if (viewModelVal != null) {

                    phoneGetK = viewModelVal.getPhone();
                }

                // Slot 0 now watches this phone field; with no model the null drops the earlier
                // listener.
                updateRegistration(0, phoneGetK);


                if (phoneGetK != null) {

                    phoneObj = phoneGetK.get();
                }
            }
            // Example: canVerify becomes false, so only 0x2 is set. Only this read section runs,
            // verifyCodeObj is false, and sendVerifyCode is disabled and given color_999.
            if ((dirtyFlags & (0x62L)) != 0) {

                androidx.databinding.ObservableBoolean verifyCodeGetK = null;

                if (viewModelVal != null) {

                    verifyCodeGetK = viewModelVal.getCanVerify();
                }

                updateRegistration(1, verifyCodeGetK);


                if (verifyCodeGetK != null) {

                    verifyCodeObj = verifyCodeGetK.get();
                }
                if((dirtyFlags & (0x62L)) != 0) {
                    if(verifyCodeObj) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // The colour comes from the same boolean that enables the text: color_f23939 when
                // true, color_999 otherwise. With no model the boolean stays false and color_999
                // is used.
                goLoginTextObjcolorF23939 = ViewDataBinding.getColorFromResource(sendVerifyCode, verifyCodeObj ? com.dallanex.common.R.color.color_f23939 : com.dallanex.common.R.color.color_999);
            }
            // canSubmitD sits in slot 2, with bit 0x4.
            if ((dirtyFlags & (0x64L)) != 0) {

                androidx.databinding.ObservableBoolean availableGetK = null;

                if (viewModelVal != null) {

                    availableGetK = viewModelVal.getCanSubmitD();
                }

                updateRegistration(2, availableGetK);


                if (availableGetK != null) {

                    availableObj = availableGetK.get();
                }
            }
            // The password sits in slot 3, with bit 0x8, and is shown in confirmInput further
            // down.
            if ((dirtyFlags & (0x68L)) != 0) {

                androidx.databinding.ObservableField<java.lang.String> passwordGetK = null;

                if (viewModelVal != null) {

                    passwordGetK = viewModelVal.getPassword();
                }

                updateRegistration(3, passwordGetK);


                if (passwordGetK != null) {

                    passwordObj = passwordGetK.get();
                }
            }
            // The confirm password sits in slot 4, with bit 0x10, and is shown in inviteCodeInput
            // further down.
            if ((dirtyFlags & (0x70L)) != 0) {


                androidx.databinding.ObservableField<java.lang.String> confirmGetK = null;

                if (viewModelVal != null) {

                    confirmGetK = viewModelVal.getConfirmPassword();
                }

                updateRegistration(4, confirmGetK);


                if (confirmGetK != null) {

                    confirmObj = confirmGetK.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & (0x64L)) != 0) {

            // availableObj stays false without a model or field, which leaves the register button
            // disabled.
            this.actionRegister.setEnabled(availableObj);
        }
        // setText leaves the view alone when the text is unchanged, so phoneWatcher's own write
        // coming back does not reapply it.
        if ((dirtyFlags & (0x61L)) != 0) {

            TextViewBindingAdapter.setText(this.phoneInput, phoneObj);
        }
        // Only invalidateAll sets 0x40, so setViewModel does not reinstall these watchers; they
        // read the current viewModel on each change instead. confirmInput is paired with
        // passwordWatcher, which writes to getPassword, the same field set into it below.
        if ((dirtyFlags & (0x40L)) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.phoneInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged)null, phoneWatcher);
            TextViewBindingAdapter.setTextWatcher(this.confirmInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged)null, passwordWatcher);
            // inviteCodeInput is paired with verifyWatcher, which writes to getConfirmPassword.
            TextViewBindingAdapter.setTextWatcher(this.inviteCodeInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged)null, verifyWatcher);
        }
        // The password field's value is shown in confirmInput, the same view whose watcher writes
        // it back.
        if ((dirtyFlags & (0x68L)) != 0) {

            TextViewBindingAdapter.setText(this.confirmInput, passwordObj);
        }
        // Enabled state and colour change together, both driven by bit 0x2 or by a model or full
        // refresh.
        if ((dirtyFlags & (0x62L)) != 0) {

            this.sendVerifyCode.setEnabled(verifyCodeObj);

            this.sendVerifyCode.setTextColor(goLoginTextObjcolorF23939);
        }
        if ((dirtyFlags & (0x70L)) != 0) {

            TextViewBindingAdapter.setText(this.inviteCodeInput, confirmObj);
        }
    }

    /**
     * True while any flag bit is waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the flags with 0x40 alone; all read masks include it, so the next pass rereads
     * everything and attaches the watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Dispatches by the slot given to updateRegistration; returning true, after a bit has been
     * set, leads to a rebind, and unknown slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangePhone((androidx.databinding.ObservableField<java.lang.String>) observable, fieldId);
            }
            case 1: {
                return onChangeVerifyCodeEnabled((androidx.databinding.ObservableBoolean) observable, fieldId);
            }
            case 2: {
                return onChangeRegisterAvailable((androidx.databinding.ObservableBoolean) observable, fieldId);
            }
            case 3: {
                return onChangePassword((androidx.databinding.ObservableField<java.lang.String>) observable, fieldId);
            }
            case 4: {
                return onChangeConfirm((androidx.databinding.ObservableField<java.lang.String>) observable, fieldId);
            }
        }
        return false;
    }

    /**
     * fieldId 0 is the whole-object change that set reports; it sets 0x1, which mask 0x61 picks
     * up.
     */
    public final boolean onChangePhone(ObservableField<java.lang.String> phoneGetK,int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x2, which makes the next pass redo both the enabled state and the colour of
     * sendVerifyCode.
     */
    private boolean onChangeVerifyCodeEnabled(ObservableBoolean verifyCodeGetK,int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x4, which mask 0x64 uses for the register button.
     */
    private boolean onChangeRegisterAvailable(ObservableBoolean availableGetK,int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x8, which mask 0x68 uses to refresh confirmInput.
     */
    private boolean onChangePassword(ObservableField<java.lang.String> passwordGetK,int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x10, which mask 0x70 uses to refresh inviteCodeInput.
     */
    private boolean onChangeConfirm(ObservableField<java.lang.String> confirmGetK,int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field initializers run before the constructor body, so the watchers exist by the time
     * invalidateAll schedules the first pass. This one copies phoneInput's text into getPhone and
     * drops the edit when there is no model or field; the write sets bit 0x1 and the value returns
     * to the view unchanged.
     */
    public InverseBindingListener phoneWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String tempObj = TextViewBindingAdapter.getTextString(phoneInput);
            if (viewModel != null) {
                // 回调给ViewModel
                ObservableField<String> phone = viewModel.getPhone();
                if (phone != null) {
                    phone.set(tempObj);
                }
            }
        }
    };
    /**
     * Copies confirmInput's text into getPassword; the write sets bit 0x8, and mask 0x68 sends it
     * back to confirmInput.
     */
    public InverseBindingListener passwordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String tempObj = TextViewBindingAdapter.getTextString(confirmInput);
            if (viewModel != null) {
                // 回调给ViewModel
                ObservableField<String> password = viewModel.getPassword();
                if (password != null) {
                    password.set(tempObj);
                }
            }
        }
    };
    /**
     * Its write sets bit 0x10, so mask 0x70 sends the value back to the same inviteCodeInput view.
     */
    public InverseBindingListener verifyWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String tempObj = TextViewBindingAdapter.getTextString(inviteCodeInput);
            if (viewModel != null) {
                // 回调给ViewModel
                ObservableField<String> confirm = viewModel.getConfirmPassword();
                if (confirm != null) {
                    confirm.set(tempObj);
                }
            }
        }
    };
}
