/*
 * Binds a login layout to a LoginViewModel in both directions. LiveData values from the view model
 * fill the email, password, error text and biometrics switch, and inverse listeners write user
 * edits to email, password and the switch back into the same LiveData. setLoginViewModel,
 * invalidateAll and onFieldChange record changes as bits in mDirtyFlags and request a rebind.
 * executeBindings then snapshots and clears the bits and refreshes only the views whose bits are
 * set. Each LiveData is observed under a fixed local field id from 0 to 6, and that id picks both
 * the onFieldChange case and the dirty bit, so these tables must stay in step.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;
import ai.evtalix.aircontrol2.feature.login.LoginViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

public class FragmentLoginBindingImpl extends FragmentLoginBinding  {

    /**
     * Null because no included layouts are merged into this binding's slot array; the sign-up
     * component at slot 8 is bound separately in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that carry no binding expression to their slots in the 19-entry array
        // built by mapBindings. Slots 0 to 7 hold the root and the bound views, which are found
        // through their tags, so these entries run from 8 to 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.signUpComponent, 8);
        sViewsWithIds.put(R.id.wrapper, 9);
        sViewsWithIds.put(R.id.logo, 10);
        sViewsWithIds.put(R.id.formWrapper, 11);
        sViewsWithIds.put(R.id.lblEmail, 12);
        sViewsWithIds.put(R.id.txtEmailLayout, 13);
        sViewsWithIds.put(R.id.lblPassword, 14);
        sViewsWithIds.put(R.id.txtPasswordLayout, 15);
        sViewsWithIds.put(R.id.android7Message, 16);
        sViewsWithIds.put(R.id.splashLayout, 17);
        sViewsWithIds.put(R.id.splashLogo, 18);
    }
    /**
     * Root layout taken from slot 0; its tag is cleared in the constructor.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Cached click listener for btnNext. It is created on the first bind, then reused on every
     * later bind that touches bit 0x40 or 0x80, with only its view model swapped.
     */
    private OnClickListenerImpl mLoginViewModelOnNextButtonClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mLoginViewModelOnContinueButtonClickAndroidViewViewOnClickListener;
    /**
     * Two-way path for the biometrics switch: copies isChecked into useBiometrics. If no view
     * model is set, or it returns a null LiveData, the toggle is dropped and the view model keeps
     * its old value. The write reaches the observer registered under field 4, which sets bit 0x10,
     * so the next executeBindings pushes the value back to the switch.
     */
    private InverseBindingListener btnUseBiometricsandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of LoginViewModel.useBiometrics
            //         is LoginViewModel.useBiometrics = (useBiometrics)
            // btnUseBiometrics.isChecked()
            boolean callbackArg_0 = btnUseBiometrics.isChecked();
            // LoginViewModel.useBiometrics != null
            boolean loginViewModelUseBiometricsJavaLangObjectNull = false;
            // LoginViewModel.useBiometrics
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> loginViewModelUseBiometrics = null;
            // LoginViewModel
            LoginViewModel loginViewModel = mLoginViewModel;

            if (loginViewModel != null) {
                // read LoginViewModel.useBiometrics
                loginViewModelUseBiometrics = loginViewModel.getUseBiometrics();
            }

            loginViewModelUseBiometricsJavaLangObjectNull = (loginViewModelUseBiometrics) != (null);
            if (loginViewModelUseBiometricsJavaLangObjectNull) {
                loginViewModelUseBiometrics.setValue(((boolean) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for the email field: the text, read as a String, is written into email, or
     * discarded when the view model or its email LiveData is null.
     */
    private InverseBindingListener txtEmailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of LoginViewModel.email
            //         is LoginViewModel.email = (email)
            // LoginViewModel
            LoginViewModel loginViewModel = mLoginViewModel;
            // LoginViewModel.email
            androidx.lifecycle.MutableLiveData<java.lang.String> loginViewModelEmail = null;
            // txtEmail.getText()
            java.lang.String txtEmailGetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtEmail);
            // LoginViewModel.email != null
            boolean loginViewModelEmailJavaLangObjectNull = false;

            if (loginViewModel != null) {
                // read LoginViewModel.email
                loginViewModelEmail = loginViewModel.getEmail();
            }

            loginViewModelEmailJavaLangObjectNull = (loginViewModelEmail) != (null);
            if (loginViewModelEmailJavaLangObjectNull) {
                loginViewModelEmail.setValue(((java.lang.String) (txtEmailGetText)));
            }
        }
    };
    /**
     * Same pattern for the password field, writing into passwordField; the write sets bit 0x8
     * through the slot 3 observer once that observer is registered.
     */
    private InverseBindingListener txtPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of LoginViewModel.passwordField
            //         is LoginViewModel.passwordField = (passwordField)
            // LoginViewModel
            LoginViewModel loginViewModel = mLoginViewModel;
            // LoginViewModel.passwordField
            androidx.lifecycle.MutableLiveData<java.lang.String> loginViewModelPasswordField = null;
            // txtPassword.getText()
            java.lang.String txtPasswordGetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtPassword);
            // LoginViewModel.passwordField != null
            boolean loginViewModelPasswordFieldJavaLangObjectNull = false;

            if (loginViewModel != null) {
                // read LoginViewModel.passwordField
                loginViewModelPasswordField = loginViewModel.getPasswordField();
            }

            loginViewModelPasswordFieldJavaLangObjectNull = (loginViewModelPasswordField) != (null);
            if (loginViewModelPasswordFieldJavaLangObjectNull) {
                loginViewModelPasswordField.setValue(((java.lang.String) (txtPasswordGetText)));
            }
        }
    };

    /**
     * mapBindings walks root and fills a 19-slot array (indices 0 to 18) using the view tags and
     * sViewsWithIds; the private constructor then casts each slot to its view type.
     */
    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observed slots, matching local field ids 0 to 6 in onFieldChange. The
        // slot indices passed here must match sViewsWithIds and the layout's tags, or a cast fails
        // or the wrong view is bound.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (bindings[8] != null) ? ai.evtalix.aircontrol2.databinding.LayoutSignupComponentBinding.bind((View) bindings[8]) : null
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            );
        // The tags on these bound views were only needed by mapBindings to locate them, so they
        // are reset to null here.
        this.btnContinue.setTag(null);
        this.btnNext.setTag(null);
        this.btnUseBiometrics.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.signupRow.setTag(null);
        this.txtEmail.setTag(null);
        this.txtError.setTag(null);
        this.txtPassword.setTag(null);
        // Stores this binding on root so it can later be looked up from the view.
        setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings installs the two-way listeners
        // and reads every value. Until a view model is set, every value binds as null, false or 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is flag 7, the full-refresh bit. It is part of every mask in
                // executeBindings, so all blocks run, and it is the only bit that gates the
                // listener setup. Assigning rather than OR-ing discards any earlier bits, which
                // the full refresh covers anyway.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 24 is the only variable id this binding accepts. Any other id leaves state untouched and
        // returns false, so the caller can tell it was not handled.
        if (24 == variableId) {
            setLoginViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginViewModel(@Nullable LoginViewModel LoginViewModel) {
        // Registers the view model itself as the observable in slot 6, replacing the registration
        // on any previous model, so its property notifications reach onChangeLoginViewModel.
        updateRegistration(6, LoginViewModel);
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            // Bit 0x40 is part of every value mask (0xc1, 0xc2, up to 0xe0). A new or null view
            // model therefore makes the next executeBindings re-read and re-register every
            // LiveData.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration, and
        // each case sets that slot's dirty bit. A true return tells the base class a rebind is
        // needed; false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginViewModelShowBiometricsToggle((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeLoginViewModelLoginErrorMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeLoginViewModelViewState((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeLoginViewModelPasswordField((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeLoginViewModelUseBiometrics((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeLoginViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeLoginViewModel((ai.evtalix.aircontrol2.feature.login.LoginViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginViewModelShowBiometricsToggle(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LoginViewModelShowBiometricsToggle, int fieldId) {
        // LiveData changes arrive with fieldId 0; any other id is ignored and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelLoginErrorMessage(androidx.lifecycle.MutableLiveData<java.lang.String> LoginViewModelLoginErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelViewState(androidx.lifecycle.LiveData<java.lang.Integer> LoginViewModelViewState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelPasswordField(androidx.lifecycle.MutableLiveData<java.lang.String> LoginViewModelPasswordField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelUseBiometrics(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LoginViewModelUseBiometrics, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> LoginViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModel(ai.evtalix.aircontrol2.feature.login.LoginViewModel LoginViewModel, int fieldId) {
        // fieldId 0 means the whole model changed and sets bit 0x40, forcing every value to be
        // re-read. Property ids 17 and 30 set only the email bit 0x20 or the password bit 0x8, so
        // only those blocks run. Other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock before reading any value. A change that
        // arrives while the views are being updated then sets fresh bits and triggers another
        // rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the view model or a LiveData is null: null objects, false booleans
        // and 0 ints, so the views are reset rather than keeping stale content.
        int androidxDatabindingViewDataBindingSafeUnboxLoginViewModelViewStateGetValue = 0;
        java.lang.Boolean loginViewModelShowBiometricsToggleGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxLoginViewModelShowBiometricsToggleGetValue = false;
        android.view.View.OnClickListener loginViewModelOnNextButtonClickAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> loginViewModelLoginErrorMessage = null;
        java.lang.String loginViewModelLoginErrorMessageGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> loginViewModelUseBiometrics = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> loginViewModelPasswordField = null;
        java.lang.Integer loginViewModelViewStateGetValue = null;
        java.lang.Boolean loginViewModelUseBiometricsGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> loginViewModelViewState = null;
        ai.evtalix.aircontrol2.feature.login.LoginViewModel loginViewModel = mLoginViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> loginViewModelShowBiometricsToggle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> loginViewModelEmail = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxLoginViewModelUseBiometricsGetValue = false;
        android.view.View.OnClickListener loginViewModelOnContinueButtonClickAndroidViewViewOnClickListener = null;
        java.lang.String loginViewModelPasswordFieldGetValue = null;
        java.lang.String loginViewModelEmailGetValue = null;

        // 0xff covers all eight flags; if none is set, no value is read. Each inner mask is one
        // value bit plus 0x40 and 0x80, e.g. 0xc1 = 0x80 | 0x40 | 0x1 for showBiometricsToggle.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (loginViewModel != null) {
                        // read LoginViewModel.showBiometricsToggle
                        loginViewModelShowBiometricsToggle = loginViewModel.getShowBiometricsToggle();
                    }
                    // Re-registers slot 0 with the LiveData just read. When the view model was
                    // replaced, this moves the observer to the new instance, and a null argument
                    // removes it; the other slots follow the same step.
                    updateLiveDataRegistration(0, loginViewModelShowBiometricsToggle);


                    if (loginViewModelShowBiometricsToggle != null) {
                        // read LoginViewModel.showBiometricsToggle.getValue()
                        loginViewModelShowBiometricsToggleGetValue = loginViewModelShowBiometricsToggle.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(LoginViewModel.showBiometricsToggle.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxLoginViewModelShowBiometricsToggleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(loginViewModelShowBiometricsToggleGetValue);
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (loginViewModel != null) {
                        // read LoginViewModel.loginErrorMessage
                        loginViewModelLoginErrorMessage = loginViewModel.getLoginErrorMessage();
                    }
                    updateLiveDataRegistration(1, loginViewModelLoginErrorMessage);


                    if (loginViewModelLoginErrorMessage != null) {
                        // read LoginViewModel.loginErrorMessage.getValue()
                        loginViewModelLoginErrorMessageGetValue = loginViewModelLoginErrorMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (loginViewModel != null) {
                        // read LoginViewModel.viewState
                        loginViewModelViewState = loginViewModel.getViewState();
                    }
                    updateLiveDataRegistration(2, loginViewModelViewState);


                    if (loginViewModelViewState != null) {
                        // read LoginViewModel.viewState.getValue()
                        loginViewModelViewStateGetValue = loginViewModelViewState.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(LoginViewModel.viewState.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxLoginViewModelViewStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(loginViewModelViewStateGetValue);
            }
            // 0xc0 holds only the view-model and full-refresh bits, because the click listeners
            // depend on which view model is bound, not on any LiveData value.
            if ((dirtyFlags & 0xc0L) != 0) {



                    // Points the cached listener at the current model. When the model is null,
                    // both branches are skipped and the buttons receive null listeners further
                    // down, removing any earlier ones.
                    if (loginViewModel != null) {
                        // read LoginViewModel::onNextButtonClick
                        loginViewModelOnNextButtonClickAndroidViewViewOnClickListener = (((mLoginViewModelOnNextButtonClickAndroidViewViewOnClickListener == null) ? (mLoginViewModelOnNextButtonClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mLoginViewModelOnNextButtonClickAndroidViewViewOnClickListener).setValue(loginViewModel));
                    }
                    if (loginViewModel != null) {
                        // read LoginViewModel::onContinueButtonClick
                        loginViewModelOnContinueButtonClickAndroidViewViewOnClickListener = (((mLoginViewModelOnContinueButtonClickAndroidViewViewOnClickListener == null) ? (mLoginViewModelOnContinueButtonClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mLoginViewModelOnContinueButtonClickAndroidViewViewOnClickListener).setValue(loginViewModel));
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (loginViewModel != null) {
                        // read LoginViewModel.passwordField
                        loginViewModelPasswordField = loginViewModel.getPasswordField();
                    }
                    updateLiveDataRegistration(3, loginViewModelPasswordField);


                    if (loginViewModelPasswordField != null) {
                        // read LoginViewModel.passwordField.getValue()
                        loginViewModelPasswordFieldGetValue = loginViewModelPasswordField.getValue();
                    }
            }
            // 0xd0 = 0x80 | 0x40 | 0x10, so this block also runs after the switch's own inverse
            // listener writes useBiometrics.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (loginViewModel != null) {
                        // read LoginViewModel.useBiometrics
                        loginViewModelUseBiometrics = loginViewModel.getUseBiometrics();
                    }
                    updateLiveDataRegistration(4, loginViewModelUseBiometrics);


                    if (loginViewModelUseBiometrics != null) {
                        // read LoginViewModel.useBiometrics.getValue()
                        loginViewModelUseBiometricsGetValue = loginViewModelUseBiometrics.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(LoginViewModel.useBiometrics.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxLoginViewModelUseBiometricsGetValue = androidx.databinding.ViewDataBinding.safeUnbox(loginViewModelUseBiometricsGetValue);
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (loginViewModel != null) {
                        // read LoginViewModel.email
                        loginViewModelEmail = loginViewModel.getEmail();
                    }
                    updateLiveDataRegistration(5, loginViewModelEmail);


                    if (loginViewModelEmail != null) {
                        // read LoginViewModel.email.getValue()
                        loginViewModelEmailGetValue = loginViewModelEmail.getValue();
                    }
            }
        }
        // View updates come after all reads, and each uses the same mask as its read, so a view is
        // touched only when its value was re-read in this pass.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.btnContinue.setOnClickListener(loginViewModelOnContinueButtonClickAndroidViewViewOnClickListener);
            this.btnNext.setOnClickListener(loginViewModelOnNextButtonClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.btnUseBiometrics, androidxDatabindingViewDataBindingSafeUnboxLoginViewModelUseBiometricsGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Passes the unboxed showBiometricsToggle value, where null becomes false, to
            // isVisibleGone for the switch.
            ai.evtalix.aircontrol2.util.common.adapters.BindingAdapters.isVisibleGone(this.btnUseBiometrics, androidxDatabindingViewDataBindingSafeUnboxLoginViewModelShowBiometricsToggleGetValue);
        }
        // Listener setup is gated only by 0x80, so it runs on the first pass and after
        // invalidateAll, not on every value change. The null arguments mean no extra callbacks are
        // chained.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.btnUseBiometrics, (android.widget.CompoundButton.OnCheckedChangeListener)null, btnUseBiometricsandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtPasswordandroidTextAttrChanged);
        }
        // 0xe0 = 0x80 | 0x40 | 0x20, so typing in txtEmail, which sets 0x20 through its inverse
        // listener, also leads back to this setText.
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtEmail, loginViewModelEmailGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtError, loginViewModelLoginErrorMessageGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The flag is true only when viewState unboxes to exactly 5003. A null LiveData or
            // null value unboxes to 0, so 0 == 5003 fails and false is passed.
            ai.evtalix.aircontrol2.util.common.adapters.BindingAdapters.isVisibleInvisible(this.txtError, (((androidxDatabindingViewDataBindingSafeUnboxLoginViewModelViewStateGetValue) == (5003)) ? true : false));
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPassword, loginViewModelPasswordFieldGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ai.evtalix.aircontrol2.feature.login.LoginViewModel value;
        /**
         * Returns null for a null model. The caller in executeBindings only reaches this with a
         * non-null model, so it always gets the listener back.
         */
        public OnClickListenerImpl setValue(ai.evtalix.aircontrol2.feature.login.LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onNextButtonClick on the model that setValue stored
            // last.
            this.value.onNextButtonClick(arg0); 
        }
    }
    /**
     * Same forwarding for btnContinue, calling onContinueButtonClick on the stored model.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private ai.evtalix.aircontrol2.feature.login.LoginViewModel value;
        public OnClickListenerImpl1 setValue(ai.evtalix.aircontrol2.feature.login.LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onContinueButtonClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginViewModel.showBiometricsToggle
        flag 1 (0x2L): loginViewModel.loginErrorMessage
        flag 2 (0x4L): loginViewModel.viewState
        flag 3 (0x8L): loginViewModel.passwordField
        flag 4 (0x10L): loginViewModel.useBiometrics
        flag 5 (0x20L): loginViewModel.email
        flag 6 (0x40L): loginViewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
