/*
 * Keeps the set-new-password screen and a BtnAvailableVM in sync in both directions. newPassword
 * and confirmPassword fill the two InputItemLayout fields, canUpdate enables actionLogin, and text
 * watchers write edits back to the model. Observable changes and setViewModel OR bits into
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock and refreshes only the views whose masks match. Bits 0x1, 0x2 and 0x4 belong to observable
 * slots 0, 1 and 2, 0x8 marks a new viewModel and 0x10 a full refresh, so 0x1f covers all work.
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

public class ActivitySetNewPasswordBindingImpl extends ActivitySetNewPasswordBinding {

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
        // sViewsWithIds maps id lookups to binding indices 4 to 7. Indices 1 to 3 come from tagged
        // views and index 0 is the root.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_action_back, 4);
        sViewsWithIds.put(R.id.set_new_password_title, 5);
        sViewsWithIds.put(R.id.ll_input_new_password, 6);
        sViewsWithIds.put(R.id.ll_input_confirm_password, 7);
    }

    /**
     * rootLayout 根布局
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * newPasswordInput 文本变化时触发
     */
    public InverseBindingListener newPasswordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.newPassword.get()
            // 新密码更改后修改viewModel.newPassword
            String newPasswordInputGet = TextViewBindingAdapter.getTextString(newPasswordInput);
            // Reads the viewModel field when the edit happens, so with no model yet, or with a
            // null newPassword, the text is not stored. Otherwise setting newPassword fires slot
            // 0, and the rebind writes the same text back. TextViewBindingAdapter.setText leaves
            // the view alone when the text already matches, so this does not loop.
            BtnAvailableVM viewModel = ActivitySetNewPasswordBindingImpl.this.viewModel;
            if (viewModel != null) {
                // viewModel.newPassword 新密码
                ObservableField<String> newPassword = viewModel.getNewPassword();
                if (newPassword != null) {
                    //set 新密码
                    newPassword.set(newPasswordInputGet);
                }
            }
        }
    };
    /**
     * confirmPasswordInput 文本变化时触发
     */
    public InverseBindingListener confirmPasswordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.confirmPassword.get()
            // viewModel确认密码更改
            String confirmPasswordInputGet = TextViewBindingAdapter.getTextString(confirmPasswordInput);
            // Follows the same flow as newPasswordListener, but for confirmPassword. That change
            // comes back through slot 1, bit 0x2 and mask 0x1a to confirmPasswordInput.
            BtnAvailableVM viewModel = ActivitySetNewPasswordBindingImpl.this.viewModel;
            if (viewModel != null) {
                // viewModel.confirmPassword 确认密码
                ObservableField<String> confirmPassword = viewModel.getConfirmPassword();
                if (confirmPassword != null) {
                    //set 确认密码
                    confirmPassword.set(confirmPasswordInputGet);
                }
            }
        }
    };
    // 脏标记位掩码
    public long mDirtyFlags = -1L;

    public ActivitySetNewPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an 8-slot array, one entry for each index 0 to 7, which
        // the three-argument constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ActivitySetNewPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots used by updateRegistration. Each array index must
        // agree with sViewsWithIds and the layout tags. For example, ivActionBack reads
        // bindings[4] because R.id.iv_action_back is mapped to 4.
        super(bindingComponent, root, 3
                ,(androidx.appcompat.widget.AppCompatButton) bindings[3]
                ,(com.dallanex.common.ui.view.InputItemLayout) bindings[1]
                ,(com.dallanex.common.ui.view.InputItemLayout) bindings[2]
                ,(android.widget.ImageView) bindings[4]
                ,(android.widget.LinearLayout) bindings[7]
                ,(android.widget.LinearLayout) bindings[6]
                ,(android.widget.TextView) bindings[5]
        );
        // Clears the tags that mapBindings used to find the indexed views, leaving those tags free
        // for other use; setRootTag then marks the root.
        this.actionLogin.setTag(null);
        this.newPasswordInput.setTag(null);
        this.confirmPasswordInput.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the first scheduled pass sees all the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because 0x10 alone already meets every mask in executeBindings,
        // including the text watcher setup that only a full refresh performs.
        synchronized (this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a change that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Handles only id 1, the same id that setViewModel passes to notifyPropertyChanged. Any
        // other id leaves the binding untouched and returns false.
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
        // Bit 0x8 makes the next pass re-read all three observables from the new model and move
        // each slot's registration to them. The watcher block needs 0x10, so it is not repeated.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * 被观察字段变化时设置对应的脏标记位
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 holds
        // newPassword, 1 holds confirmPassword and 2 holds canUpdate. Each handler reacts only to
        // fieldId 0, a whole-value change, and returns true so that a rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onConfirmPasswordChanged((androidx.databinding.ObservableField<java.lang.String>) observable, fieldId);
            case 1 :
                return onNewPasswordChanged((androidx.databinding.ObservableField<java.lang.String>) observable, fieldId);
            case 2 :
                return onButtonEnabledChanged((androidx.databinding.ObservableBoolean) observable, fieldId);
        }
        return false;
    }
    /**
     * Reached for slot 1, the confirmPassword observable. It sets 0x2, which mask 0x1a tests
     * before re-reading confirmPassword.
     */
    private boolean onNewPasswordChanged(ObservableField<String> viewModelNewPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached for slot 0, the newPassword observable. Bit 0x1 is part of mask 0x19, so the next
     * pass re-reads newPassword and rewrites newPasswordInput.
     */
    private boolean onConfirmPasswordChanged(ObservableField<String> viewModelConfirmPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached for slot 2, canUpdate. Bit 0x4 is part of mask 0x1c, so the next pass re-reads
     * canUpdate and sets actionLogin's enabled state.
     */
    public final boolean onButtonEnabledChanged(ObservableBoolean viewModelCanUpdate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelConfirmPasswordGet = null;
        boolean viewModelCanUpdateGet = false;
        java.lang.String viewModelNewPasswordGet = null;
        com.dallanex.common.viewmodel.BtnAvailableVM viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelNewPassword = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelConfirmPassword = null;
        androidx.databinding.ObservableBoolean viewModelCanUpdate = null;


        // Worked example: after setViewModel the flags are 0x8, which meets 0x19, 0x1a and 0x1c,
        // so all three values are read. A lone newPassword change gives 0x1, and only the first
        // block runs.
        if ((dirtyFlags & 0x1fL) != 0) {


                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.newPassword
                            viewModelNewPassword = viewModel.getNewPassword();
                        }
                        // Runs even with a null observable, so a field of a previous model is
                        // unregistered from slot 0. With a null model the text stays null and
                        // canUpdate stays false.
                        updateRegistration(0, viewModelNewPassword);


                        if (viewModelNewPassword != null) {
                            // read viewModel.newPassword.get()
                            viewModelNewPasswordGet = viewModelNewPassword.get();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.confirmPassword
                            viewModelConfirmPassword = viewModel.getConfirmPassword();
                        }
                        updateRegistration(1, viewModelConfirmPassword);


                        if (viewModelConfirmPassword != null) {
                            // read viewModel.confirmPassword.get()
                            viewModelConfirmPasswordGet = viewModelConfirmPassword.get();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.canUpdate
                            viewModelCanUpdate = viewModel.getCanUpdate();
                        }
                        updateRegistration(2, viewModelCanUpdate);


                        if (viewModelCanUpdate != null) {
                            // read viewModel.canUpdate.get()
                            viewModelCanUpdateGet = viewModelCanUpdate.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {

            this.actionLogin.setEnabled(viewModelCanUpdateGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPasswordInput, viewModelNewPasswordGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on a full refresh (0x10), not on model or field changes, so each input
            // gets its listener once per invalidateAll.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPasswordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newPasswordListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmPasswordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, confirmPasswordListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmPasswordInput, viewModelConfirmPasswordGet);
        }
    }

}
