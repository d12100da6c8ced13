/*
 * Keeps a form's two text inputs and two buttons in step with a BtnAvailableVM, in both
 * directions. Edits flow from the inputs into the view model's phone and password fields through
 * two inverse listeners. Changes to four view-model observables arrive through onFieldChange and
 * set bits in mDirtyFlags. executeBindings then takes a snapshot of those bits and pushes only the
 * affected values back to the views. invalidateAll, setViewModel and the observable callbacks all
 * share mDirtyFlags under the instance lock, and each ends by requesting a rebind that later runs
 * executeBindings.
 */
package com.dallanex.agent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dallanex.agent.R;
import com.dallanex.common.viewmodel.BtnAvailableVM;

import com.dallanex.linkageguest.BR;

/**
 * Dirty bits: 0x1 is the phone field, 0x2 is getCanSubmitD, 0x4 is getCanVerify, 0x8 is the
 * password field, 0x10 means a new view model and 0x20 means a full invalidation; the mask 0x3f
 * covers all six.
 */
public class ActivityChangeUserNameVerifyBindingImpl extends ActivityChangeUserNameVerifyBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have an id but no binding expression. In the array that mapBindings returns,
        // the status bar view takes slot 5 and the toolbar slot 6, after the root at slot 0 and
        // the four bound views at slots 1 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_title, 5);
        sViewsWithIds.put(R.id.tool_bar, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    // Inverse Binding Event Handlers
    public InverseBindingListener firstTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when inputNewName's text changes. The text goes into the password field, not
            // the phone field, and nothing is written while the view model or that field is null.
            String text = TextViewBindingAdapter.getTextString(ActivityChangeUserNameVerifyBindingImpl.this.inputNewName);
            BtnAvailableVM viewModel = ActivityChangeUserNameVerifyBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> field = viewModel.getPassword();
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    public InverseBindingListener secondTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Mirrors the listener above: inputVerifyCode's text goes into the phone field, which
            // is the same field whose changes executeBindings writes back into inputVerifyCode.
            String text = TextViewBindingAdapter.getTextString(ActivityChangeUserNameVerifyBindingImpl.this.inputVerifyCode);
            BtnAvailableVM viewModel = ActivityChangeUserNameVerifyBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> field = viewModel.getPhone();
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };

    public ActivityChangeUserNameVerifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: the root, four bound views and the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityChangeUserNameVerifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observables this binding can watch, matching local ids 0 to 3 passed
        // to updateRegistration.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (com.dallanex.common.ui.view.InputItemLayout) bindings[2]
            , (com.dallanex.common.ui.view.InputItemLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.view.View) bindings[5]
            , (com.tech.android.base.uikit.toolbar.XToolBar) bindings[6]
            );
        // mapBindings finds the bound views and the root through their tags; the tags are cleared
        // once the views are held in fields.
        this.btnSubmit.setTag(null);
        this.inputNewName.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.inputVerifyCode.setTag(null);
        this.btnNext.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones initial value of mDirtyFlags with 0x20, so the first
        // pass reads every value and also attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x20 is set, yet every mask tested in executeBindings includes it, so this
                // one bit forces a full refresh, text watchers included.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed; the check uses the same lock as the code
            // that sets the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id is ignored and reported as not set by returning false.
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
            // Bit 0x10 makes the next pass re-read and re-register all four observables from the
            // new view model. With a null view model every observable is null, so the views get
            // null text, both buttons are disabled and btnNext takes color_999.
            mDirtyFlags |= 0x10L;
        }
        // notifyPropertyChanged tells listeners on this binding that viewModel changed;
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration. Only a change of the whole
        // observable (BR._all) marks its bit dirty.
        switch (localFieldId) {
            case 0 :
                return onFirstTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onTextColorChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onSecondTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Local id 0 is the phone field; its bit 0x1 drives inputVerifyCode's text.
     */
    private boolean onFirstTextChanged(androidx.databinding.ObservableField<java.lang.String> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 1 is getCanSubmitD; its bit 0x2 drives btnSubmit's enabled state.
     */
    private boolean onEnabledChanged(androidx.databinding.ObservableBoolean observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 2 is getCanVerify; its bit 0x4 drives btnNext's enabled state and text color.
     */
    private boolean onTextColorChanged(androidx.databinding.ObservableBoolean observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 3 is the password field; its bit 0x8 drives inputNewName's text.
     */
    private boolean onSecondTextChanged(androidx.databinding.ObservableField<java.lang.String> field, int fieldId) {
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
            // Reading and clearing the flags under the lock takes one snapshot. Bits that
            // callbacks set while this pass runs stay in mDirtyFlags and lead to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach the views when the view model or an observable is null: null text
        // and false for both enabled states.
        java.lang.String viewModelFirstInputGet = null;
        boolean viewModelSubmitEnabledGet = false;
        int viewModelButtonAvailableTextColor = 0;
        java.lang.String viewModelSecondInputGet = null;
        com.dallanex.common.viewmodel.BtnAvailableVM viewModel = this.viewModel;
        boolean viewModelButtonAvailableGet = false;
        ObservableField<String> viewModelFirstInput = null;
        ObservableBoolean viewModelSubmitEnabled = null;
        ObservableBoolean viewModelButtonAvailable = null;
        ObservableField<String> viewModelSecondInput = null;

        // Values are read only when one of the six bits is set, and the writes below use the same
        // masks, so a view is touched only when its source may have changed.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Mask 0x31 means a full invalidation, a new view model or a phone-field change. For
            // example, typing in inputVerifyCode sets the phone field, onFieldChange sets 0x1, and
            // this branch re-reads the field.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        viewModelFirstInput = viewModel.getPhone();
                    }
                    // updateRegistration moves local id 0 to the current field; passing null drops
                    // the old listener.
                    updateRegistration(0, viewModelFirstInput);

                    if (viewModelFirstInput != null) {
                        viewModelFirstInputGet = viewModelFirstInput.get();
                    }
            }
            // Mask 0x32 means a getCanSubmitD change, a new view model or a full invalidation.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        viewModelSubmitEnabled = viewModel.getCanSubmitD();
                    }
                    updateRegistration(1, viewModelSubmitEnabled);


                    if (viewModelSubmitEnabled != null) {
                        viewModelSubmitEnabledGet = viewModelSubmitEnabled.get();
                    }
            }
            // Example: if getCanVerify holds true, btnNext is enabled and takes color_f23939; if
            // it holds false or is null, btnNext is disabled and takes color_999.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        viewModelButtonAvailable = viewModel.getCanVerify();
                    }
                    updateRegistration(2, viewModelButtonAvailable);


                    if (viewModelButtonAvailable != null) {
                        viewModelButtonAvailableGet = viewModelButtonAvailable.get();
                    }
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelButtonAvailableGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // red text while the button is available, grey otherwise
                    viewModelButtonAvailableTextColor = getColorFromResource(this.btnNext, viewModelButtonAvailableGet ? com.dallanex.common.R.color.color_f23939 : com.dallanex.common.R.color.color_999);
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

            this.btnSubmit.setEnabled(viewModelSubmitEnabledGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Text from the password field goes into inputNewName. The library's setText leaves
            // the view alone when the text is unchanged, which stops an edit from echoing back
            // through firstTextListener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputNewName, viewModelSecondInputGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Watchers are attached only on a full invalidation, not when a new view model is set.
            // The listeners read this.viewModel on each change, so they write into whichever view
            // model is current.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputNewName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputVerifyCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, secondTextListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Text from the phone field goes into inputVerifyCode.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputVerifyCode, viewModelFirstInputGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The enabled state and the color both come from the same value of getCanVerify read
            // in this pass.
            this.btnNext.setEnabled(viewModelButtonAvailableGet);
            this.btnNext.setTextColor(viewModelButtonAvailableTextColor);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
