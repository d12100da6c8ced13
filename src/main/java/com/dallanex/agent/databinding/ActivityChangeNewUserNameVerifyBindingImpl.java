/*
 * Binds BtnAvailableVM to the new-name verification screen in both directions. Four observable
 * fields from the model drive the two input texts and both buttons' enabled state, plus the next
 * button's colour, while two inverse listeners copy typed text back into the model. Field
 * notifications reach onFieldChange, which ORs one bit per field into mDirtyFlags, and
 * setViewModel and invalidateAll set wider bits. executeBindings then takes and clears the mask
 * under the lock and updates only the views whose bit groups are set. Each group it reads also
 * re-registers its field, so swapping the model moves the listeners to the new fields.
 */
package com.dallanex.agent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallanex.agent.R;

import com.dallanex.linkageguest.BR;

public class ActivityChangeNewUserNameVerifyBindingImpl extends ActivityChangeNewUserNameVerifyBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 4 are not listed; mapBindings fills them from the views' binding tags, which
        // the constructor then clears, so only the status bar and toolbar need id entries, at
        // slots 5 and 6.
        sViewsWithIds.put(R.id.status_bar_title, 5);
        sViewsWithIds.put(R.id.tool_bar, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener newNameListener = new androidx.databinding.InverseBindingListener() {
        // Reads the current model on every edit, so text typed while viewModel or its field is
        // null is not stored anywhere.
        @Override
        public void onChange() {
            // writes the edited text back into viewModel.getPassword()
            java.lang.String newNameText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputNewName);
            // Reading the field once into a local keeps the null check and the later use on the
            // same model object.
            com.dallanex.common.viewmodel.BtnAvailableVM currentViewModel = viewModel;
            if (currentViewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> newNameField = currentViewModel.getPassword();
                if (newNameField != null) {
                    newNameField.set(newNameText);
                }
            }
        }
    };
    /**
     * Attached to inputVerifyCode only on a full rebind; it has the same null handling as
     * newNameListener but stores into the phone field.
     */
    public androidx.databinding.InverseBindingListener verifyCodeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into viewModel.getPhone()
            java.lang.String verifyCodeText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputVerifyCode);
            com.dallanex.common.viewmodel.BtnAvailableVM currentViewModel = viewModel;
            if (currentViewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> verifyCodeField = currentViewModel.getPhone();
                if (verifyCodeField != null) {
                    verifyCodeField.set(verifyCodeText);
                }
            }
        }
    };

    public ActivityChangeNewUserNameVerifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the root at slot 0 plus slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityChangeNewUserNameVerifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves 4 observable slots, matching ids 0 to 3 used by updateRegistration and
        // onFieldChange; the casts take btnSubmit from slot 4, inputNewName from slot 2,
        // inputVerifyCode from slot 1 and btnNext from slot 3.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (com.dallanex.common.ui.view.InputItemLayout) bindings[2]
            , (com.dallanex.common.ui.view.InputItemLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.view.View) bindings[5]
            , (com.tech.android.base.uikit.toolbar.XToolBar) bindings[6]
            );
        this.btnSubmit.setTag(null);
        this.inputNewName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.inputVerifyCode.setTag(null);
        this.btnNext.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit: every mask executeBindings tests (0x3f, 0x38, 0x32,
                // 0x31, 0x34, 0x20) contains it, so one pass refreshes all views and attaches the
                // text watchers.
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
        // Only the viewModel id is accepted; any other id returns false with no state change, and
        // a value that is not a BtnAvailableVM throws ClassCastException at the cast.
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
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every field mask but not in the watcher mask 0x20, so a new model
            // refreshes texts and buttons and re-registers all four fields while keeping the
            // installed watchers.
            mDirtyFlags |= 0x10L;
        }
        // Tells listeners of this binding that its own viewModel property changed, before the
        // rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 phone, 1 CanSubmitD, 2
        // CanVerify, 3 password; any other id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeVerifyCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSubmitEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeNextEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeNewName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1, which only the 0x31 group tests, so just inputVerifyCode's text is refreshed;
     * returning true makes the base class schedule that pass.
     */
    public final boolean onChangeVerifyCode(androidx.databinding.ObservableField<java.lang.String> verifyCode, int fieldId) {
        // Only a notification for BR._all, the id sent when these observable values are set,
        // counts as a change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is tested only by the 0x32 group, so only btnSubmit's enabled state is refreshed.
     */
    public final boolean onChangeSubmitEnabled(androidx.databinding.ObservableBoolean submitEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 selects the 0x34 group, which refreshes btnNext's enabled state and text colour
     * together.
     */
    public final boolean onChangeNextEnabled(androidx.databinding.ObservableBoolean nextEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 selects the 0x38 group, which refreshes only inputNewName's text.
     */
    public final boolean onChangeNewName(androidx.databinding.ObservableField<java.lang.String> newName, int fieldId) {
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
            // Copying and clearing under the lock means a change arriving while views are updated
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String inputNewNameText = null;
        androidx.databinding.ObservableField<java.lang.String> newNameField = null;
        boolean submitEnabled = false;
        androidx.databinding.ObservableBoolean submitEnabledField = null;
        androidx.databinding.ObservableField<java.lang.String> verifyCodeField = null;
        java.lang.String inputVerifyCodeText = null;
        boolean nextEnabled = false;
        androidx.databinding.ObservableBoolean nextEnabledField = null;
        com.dallanex.common.viewmodel.BtnAvailableVM viewModel = this.viewModel;
        int nextTextColor = 0;

        // 0x3f covers bits 0 to 5, the only bits that can be pending when a pass starts.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPassword()
                        newNameField = viewModel.getPassword();
                    }
                    // Called even with null, so a model or field that became null also drops the
                    // listener from the field registered before.
                    updateRegistration(3, newNameField);


                    if (newNameField != null) {
                        // read viewModel.getPassword().get()
                        inputNewNameText = newNameField.get();
                    }
            }
            // A null model or CanSubmitD field leaves submitEnabled false, which disables
            // btnSubmit.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCanSubmitD()
                        submitEnabledField = viewModel.getCanSubmitD();
                    }
                    updateRegistration(1, submitEnabledField);


                    if (submitEnabledField != null) {
                        // read viewModel.getCanSubmitD().get()
                        submitEnabled = submitEnabledField.get();
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPhone()
                        verifyCodeField = viewModel.getPhone();
                    }
                    updateRegistration(0, verifyCodeField);


                    if (verifyCodeField != null) {
                        // read viewModel.getPhone().get()
                        inputVerifyCodeText = verifyCodeField.get();
                    }
            }
            // A null model or CanVerify field leaves nextEnabled false, so btnNext is disabled and
            // gets the color_999 colour.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCanVerify()
                        nextEnabledField = viewModel.getCanVerify();
                    }
                    updateRegistration(2, nextEnabledField);


                    if (nextEnabledField != null) {
                        // read viewModel.getCanVerify().get()
                        nextEnabled = nextEnabledField.get();
                    }
                if((dirtyFlags & 0x34L) != 0) {
                    if(nextEnabled) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // viewModel.getCanVerify().get() ? color_f23939 : color_999
                    nextTextColor = nextEnabled ? getColorFromResource(this.btnNext, com.dallanex.common.R.color.color_f23939) : getColorFromResource(this.btnNext, com.dallanex.common.R.color.color_999);
            }
        }
        // View writes come after all reads and each is gated by its own group; for example a
        // CanSubmitD change (0x2) touches btnSubmit only and skips both text setters.
        if ((dirtyFlags & 0x32L) != 0) {

            this.btnSubmit.setEnabled(submitEnabled);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged,
            // which keeps the inverse listener's write-back from looping into another set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputNewName, inputNewNameText);
        }
        // Watchers attach only on a full rebind; a later setViewModel reuses them, and they still
        // reach the new model because they read viewModel at call time.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputNewName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newNameListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputVerifyCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, verifyCodeListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputVerifyCode, inputVerifyCodeText);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.btnNext.setEnabled(nextEnabled);
            this.btnNext.setTextColor(nextTextColor);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getPhone()
        flag 1 (0x2L): viewModel.getCanSubmitD()
        flag 2 (0x4L): viewModel.getCanVerify()
        flag 3 (0x8L): viewModel.getPassword()
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): full rebind, also attaches the text watchers
        flag 6 (0x40L): viewModel.getCanVerify().get() is false
        flag 7 (0x80L): viewModel.getCanVerify().get() is true
    flag mapping end*/
}
