/*
 * Binds the modify-password screen's three password inputs and its confirm button to a
 * BtnAvailableVM in both directions. Text the user types goes through the three
 * InverseBindingListener watchers into the view model's old, new and confirm password fields,
 * while executeBindings pushes those fields and the canSubmitB flag back to the views. The shared
 * state is the pendingFlags bit set: observable callbacks, setViewModel and invalidateAll set bits
 * under the instance lock, and executeBindings takes a snapshot, clears it and updates only the
 * views whose bits are set. The text watchers are attached only on a pass that follows
 * invalidateAll.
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

public class ActivityModifyPasswordBindingImpl extends ActivityModifyPasswordBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds;

    static {
        // Maps the layout ids of views that carry no binding expression to their slots in the
        // array that mapBindings fills; slots 0 to 4 hold the root and the bound views, which
        // mapBindings finds through their layout tags.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.iv_action_back, 5);
        viewIds.put(R.id.tv_modify_password_title, 6);
        viewIds.put(R.id.ll_input_origin_password, 7);
        viewIds.put(R.id.origin_pwd_title, 8);
        viewIds.put(R.id.ll_input_modify_password, 9);
        viewIds.put(R.id.ll_input_confirm_password, 10);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Two-way path for the original password: reads the current text of originPasswordInput and
     * writes it into the view model's old password field; with no view model or no field the edit
     * is dropped. Setting the field fires its change, which sets bit 0x4, and the next pass sets
     * the same text back into the view.
     */
    public InverseBindingListener originPwdWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String tempObj = TextViewBindingAdapter.getTextString(originPasswordInput);
            if (viewModel != null) {
                // 回调给ViewModel
                ObservableField<String> originPwd = viewModel.getOldPassword();
                if (originPwd != null) {
                    originPwd.set(tempObj);
                }
            }
        }
    };
    /**
     * Same path as originPwdWatcher, but from newPasswordInput into getNewPassword, whose change
     * sets bit 0x2.
     */
    public InverseBindingListener newPwdWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String tempObj = TextViewBindingAdapter.getTextString(newPasswordInput);
            if (viewModel != null) {
                // 回调给ViewModel
                ObservableField<String> newPwd = viewModel.getNewPassword();
                if (newPwd != null) {
                    newPwd.set(tempObj);
                }
            }
        }
    };
    /**
     * Same path again, from confirmPasswordInput into getConfirmPassword, whose change sets bit
     * 0x8.
     */
    public InverseBindingListener confirmPwdWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String tempObj = TextViewBindingAdapter.getTextString(confirmPasswordInput);
            if (viewModel != null) {
                // 回调给ViewModel
                ObservableField<String> confirmPwd = viewModel.getConfirmPassword();
                if (confirmPwd != null) {
                    confirmPwd.set(tempObj);
                }
            }
        }
    };

    // 数据绑定, 绑定全部完成后值为0
    public long pendingFlags = -1L;

    /**
     * mapBindings walks rootView and fills an 11-slot array, indexes 0 to 10, with the tagged
     * views and the views listed in viewIds.
     */
    public ActivityModifyPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 11, includes, viewIds));
    }
    /**
     * The 4 is the number of observable slots that executeBindings registers, 0 to 3. The views
     * are matched to the superclass constructor by argument position, so reordering the casts
     * changes which field receives which view.
     */
    public ActivityModifyPasswordBindingImpl(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, 4
                , (androidx.appcompat.widget.AppCompatButton) bindings[4]
                , (com.dallanex.common.ui.view.InputItemLayout) bindings[3]
                , (com.dallanex.common.ui.view.InputItemLayout) bindings[2]
                , (com.dallanex.common.ui.view.InputItemLayout) bindings[1]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[6]);
        // Clears the tags the layout used to mark the bound views, since mapping has already
        // consumed them.
        this.actionConfirm.setTag(null);
        this.originPasswordInput.setTag(null);
        this.newPasswordInput.setTag(null);
        this.confirmPasswordInput.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links this binding to its root view so that it can be looked up from that view later.
        setRootTag(rootView);
        // 启动绑定, 数据改变就会回调给bindings
        invalidateAll();
    }

    /**
     * Only variable id 1 is handled, as the view model; any other id returns false. A value of
     * another type fails at the cast with ClassCastException.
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
        // Bit 0x10 marks the view model as replaced. It is part of masks 0x31, 0x32, 0x34 and
        // 0x38, so the next pass re-reads every observable from the new model and re-registers on
        // it.
        synchronized (this) {
            // 标记数据绑定改变
            pendingFlags |= 0x10L;
        }
        // 通知更新
        notifyPropertyChanged(1);
        // Schedules executeBindings rather than running it here, so several changes can be merged
        // into one pass.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String originPwdObj = null;
        String newPwdObj = null;
        String confirmPwdObj = null;
        boolean availableObj = false;
        // Snapshot and clear under the same lock that the change callbacks use, so a change
        // arriving while views are being updated sets a fresh bit for the next pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = pendingFlags;
            // 重置数据绑定
            pendingFlags = 0;
        }
        // Read once, so every section of this pass uses the same model even if setViewModel runs
        // meanwhile.
        BtnAvailableVM viewModelVal = viewModel;

        // 0x3f covers the four observable bits plus 0x10 and 0x20; when none of them is set there
        // is nothing to read.
        if ((dirtyFlags & (0x3fL)) != 0) {
            // Bit layout: 0x1 canSubmitB, 0x2 new password, 0x4 old password, 0x8 confirm
            // password, 0x10 new view model, 0x20 full refresh. Each mask is one observable bit
            // plus 0x10 and 0x20; for example 0x31 = 0x1 | 0x10 | 0x20.
            if ((dirtyFlags & (0x31L)) != 0) {
                // 获取按钮可用状态
                androidx.databinding.ObservableBoolean btnAvailableGetK = null;
                if (viewModelVal != null) {
                    btnAvailableGetK = viewModelVal.getCanSubmitB();
                }
                // 设置按钮状态的观察位置, 这里是指0
                updateRegistration(0, btnAvailableGetK);
                if (btnAvailableGetK != null) {
                    // 获取按钮状态, 设置给UI
                    availableObj = btnAvailableGetK.get();
                }
            }
            // Example: typing in the new password field sets only 0x2. Then 0x2 & 0x31 is 0 and
            // this is the only read section that runs, so only newPasswordInput is set again.
            if ((dirtyFlags & (0x32L)) != 0) {
                // 获取新密码
                androidx.databinding.ObservableField<java.lang.String> newPwdGetK = null;
                if (viewModelVal != null) {
                    newPwdGetK = viewModelVal.getNewPassword();
                }
                // 设置密码的观察位置, 这里是指1
                updateRegistration(1, newPwdGetK);
                if (newPwdGetK != null) {
                    // 获取新密码, 设置给UI
                    newPwdObj = newPwdGetK.get();
                }
            }
            if ((dirtyFlags & (0x34L)) != 0) {
                // 获取原密码
                androidx.databinding.ObservableField<java.lang.String> originPwdGetK = null;
                if (viewModelVal != null) {
                    originPwdGetK = viewModelVal.getOldPassword();
                }
                // 设置密码的观察位置, 这里是指2
                updateRegistration(2, originPwdGetK);
                if (originPwdGetK != null) {
                    // 获取原密码, 设置给UI
                    originPwdObj = originPwdGetK.get();
                }
            }
            if ((dirtyFlags & (0x38L)) != 0) {
                // 获取确认密码
                androidx.databinding.ObservableField<java.lang.String> confirmPwdGetK = null;
                if (viewModelVal != null) {
                    confirmPwdGetK = viewModelVal.getConfirmPassword();
                }
                // 设置密码的观察位置, 这里是指3
                updateRegistration(3, confirmPwdGetK);
                if (confirmPwdGetK != null) {
                    // 获取确认密码, 设置给UI
                    confirmPwdObj = confirmPwdGetK.get();
                }
            }
        }
        // 设置按钮状态
        if ((dirtyFlags & (0x31L)) != 0) {
            // With no model or no canSubmitB, availableObj stays false and the button is disabled.
            this.actionConfirm.setEnabled(availableObj);
        }
        // setText leaves the view alone when the text is unchanged, so the echo of a watcher's own
        // write does not reapply the text. A null value from a missing model is passed through as
        // it is.
        if ((dirtyFlags & (0x34L)) != 0) {
            // 原密码
            TextViewBindingAdapter.setText(this.originPasswordInput, originPwdObj);
        }
        // Only invalidateAll sets 0x20, so setViewModel never reinstalls the watchers; they read
        // the current viewModel on each change instead.
        if ((dirtyFlags & (0x20L)) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.originPasswordInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged)null, originPwdWatcher);
            TextViewBindingAdapter.setTextWatcher(this.newPasswordInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged)null, newPwdWatcher);
            TextViewBindingAdapter.setTextWatcher(this.confirmPasswordInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged)null, confirmPwdWatcher);
        }
        if ((dirtyFlags & (0x32L)) != 0) {
            // 设置新密码输入框
            TextViewBindingAdapter.setText(this.newPasswordInput, newPwdObj);
        }
        if ((dirtyFlags & (0x38L)) != 0) {
            TextViewBindingAdapter.setText(this.confirmPasswordInput, confirmPwdObj);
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
     * Replaces the flags with 0x20 alone. Every read mask includes that bit, so the next pass
     * rereads everything and also attaches the text watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Called when an observable registered in slot 0 to 3 changes; the slot numbers match the
     * updateRegistration calls in executeBindings. Returning true, after a bit has been set, leads
     * to a rebind, and unknown slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeModifyAvailable((androidx.databinding.ObservableBoolean) observable, fieldId);
            }
            case 1: {
                return onChangeNewPassword((androidx.databinding.ObservableField<java.lang.String>) observable, fieldId);
            }
            case 2: {
                return onChangeOriginPassword((androidx.databinding.ObservableField<java.lang.String>) observable, fieldId);
            }
            case 3: {
                return onChangeConfirmPassword((androidx.databinding.ObservableField<java.lang.String>) observable, fieldId);
            }
        }
        return false;
    }

    /**
     * fieldId 0 is the whole-object change that ObservableBoolean and ObservableField report from
     * set; other ids are ignored. Sets 0x1, which mask 0x31 picks up for the confirm button.
     */
    public final boolean onChangeModifyAvailable(ObservableBoolean availableGetK,int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x2 for the new password, which mask 0x32 picks up.
     */
    private boolean onChangeNewPassword(ObservableField<java.lang.String> newPwdGetK, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x4 for the original password, which mask 0x34 picks up.
     */
    private boolean onChangeOriginPassword(ObservableField<java.lang.String> originPwdGetK, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x8 for the confirm password, which mask 0x38 picks up.
     */
    public final boolean onChangeConfirmPassword(ObservableField<java.lang.String> confirmPwdGetK, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
}
