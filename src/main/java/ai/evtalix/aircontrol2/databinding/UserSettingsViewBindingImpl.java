/*
 * Keeps a navigation drawer's views in step with an AirspaceViewModel and a NetworkViewModel. The
 * setters and the observer callbacks only record what changed, as bits in mDirtyFlags, and then
 * ask for a rebind. executeBindings later copies and clears those bits, reads only the values
 * behind them, re-registers observers on the current flows and LiveData, and pushes text,
 * visibility and click listeners to the views. Bits 12 to 15 are computed during that pass and
 * never stored. They chain the navStream visibility: cameraAvailable is read first,
 * isNetworkAvailable only if it is true, and enterpriseAccount only if both are true.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.BR;
import ai.evtalix.aircontrol2.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class UserSettingsViewBindingImpl extends UserSettingsViewBinding {

    /**
     * Null because no layout is merged in through the include mechanism; the header is reached
     * through sViewsWithIds instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expressions; mapBindings places each one at the
        // slot given here.
        sViewsWithIds = new SparseIntArray();
        // Puts the view with R.id.header at bindings[15], the last of the 16 slots passed to
        // mapBindings.
        sViewsWithIds.put(R.id.header, 15);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @Nullable
    private OnClickListenerImpl mViewModelOnNavItemClickAndroidViewViewOnClickListener;
    @Nullable
    private OnLongClickListenerImpl mViewModelOnNavItemLongClickAndroidViewViewOnLongClickListener;
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x800. Each
     * bit is named in the flag mapping at the end of the class.
     */
    private long mDirtyFlags = -1L;

    public UserSettingsViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the length of the bindings array, which mapBindings fills by slot (0 to 15) before
        // the private constructor casts each entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private UserSettingsViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 sizes the observer slots, which are 0 to 8 as handled in onFieldChange. bindings[15]
        // is wrapped in NavHeaderMainBinding only when the header view was found; otherwise the
        // field gets null.
        super(bindingComponent, root, 9
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (bindings[15] != null) ? ai.evtalix.aircontrol2.databinding.NavHeaderMainBinding.bind((View) bindings[15]) : null
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (com.google.android.material.navigation.NavigationView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        // mapBindings found these views through their tags, so each tag is reset to null once the
        // view is held in a field.
        this.btnAccounts.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.navAutomatedFlightPlan.setTag(null);
        this.navIntercom.setTag(null);
        this.navLinkRc.setTag(null);
        this.navLog.setTag(null);
        this.navLogInOrSignUp.setTag(null);
        this.navLogout.setTag(null);
        this.navResources.setTag(null);
        this.navSettings.setTag(null);
        this.navStream.setTag(null);
        this.navSupport.setTag(null);
        this.navVersion.setTag(null);
        this.navView.setTag(null);
        this.userWrapper.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full pass; until it runs, no view shows view-model values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x800 (flag 11) is part of every mask that
                // executeBindings tests on the stored flags, so this single bit makes the next
                // pass read and apply everything.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any set bit, even one whose value has not changed yet. The included header
            // binding is not consulted here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids come from setVariable callers. An unknown id leaves the binding untouched and
        // returns false, telling the caller the variable does not belong to this layout.
        if (14 == variableId) {
            setConstants((ai.evtalix.aircontrol2.ui.Constants) variable);
        }
        else if (37 == variableId) {
            setViewModel((ai.evtalix.aircontrol2.feature.map.AirspaceViewModel) variable);
        }
        else if (27 == variableId) {
            setNetworkViewModel((ai.evtalix.aircontrol2.feature.network.NetworkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setConstants(@Nullable ai.evtalix.aircontrol2.ui.Constants Constants) {
        // Only stores the reference. It sets no dirty bit and requests no rebind, and
        // executeBindings never reads mConstants.
        this.mConstants = Constants;
    }
    public void setViewModel(@Nullable ai.evtalix.aircontrol2.feature.map.AirspaceViewModel ViewModel) {
        // Slot 8 observes the view model object itself, so its property-change notifications
        // arrive in onChangeViewModel. Passing a different object moves the observer over to it.
        updateRegistration(8, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 is inside every view-model mask in executeBindings, so swapping the view model
            // re-reads all of its values and replaces the listeners.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    public void setNetworkViewModel(@Nullable ai.evtalix.aircontrol2.feature.network.NetworkViewModel NetworkViewModel) {
        // No observer is registered here; slot 6 is attached to this model's isNetworkAvailable
        // flow inside executeBindings, and only on passes where cameraAvailable is true.
        this.mNetworkViewModel = NetworkViewModel;
        synchronized(this) {
            // 0x400 appears only in the 0xd58 mask, so a new network model re-runs just the
            // camera, network and enterprise chain that drives navStream.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration or to the StateFlow/LiveData
        // registration calls. Returning true tells the base class that a rebind is needed; false
        // ignores the event.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentUserFullName((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowLoginSignUpButton((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelFlightPlansEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelEnterpriseAccount((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelCameraAvailable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelAuthenticated((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeNetworkViewModelIsNetworkAvailable((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelCurrentUserAccount((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModel((ai.evtalix.aircontrol2.feature.map.AirspaceViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * The eight handlers for individual flows and LiveData share one shape: only a BR._all
     * notification counts, and it sets the single bit that the flag mapping assigns to that value.
     */
    private boolean onChangeViewModelCurrentUserFullName(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelCurrentUserFullName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowLoginSignUpButton(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelShowLoginSignUpButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlightPlansEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFlightPlansEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnterpriseAccount(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnterpriseAccount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCameraAvailable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCameraAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAuthenticated(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelAuthenticated, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNetworkViewModelIsNetworkAvailable(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> NetworkViewModelIsNetworkAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentUserAccount(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelCurrentUserAccount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles notifications from the view model object. BR._all marks 0x100, which re-reads
     * everything. Specific ids mark only the bit for one value; for example, id 16 sets 0x1, so
     * the next pass re-reads currentUserFullName and updates navSettings' text and nothing else.
     */
    private boolean onChangeViewModel(ai.evtalix.aircontrol2.feature.map.AirspaceViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Any other property id is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change that arrives during the pass then
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelCurrentUserFullName = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelShowLoginSignUpButton = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFlightPlansEnabled = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEnterpriseAccountBoolean0 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCameraAvailableBoolean0 = false;
        // Both models are read once into locals, so the whole pass works against one pair even if
        // a setter runs meanwhile.
        ai.evtalix.aircontrol2.feature.map.AirspaceViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelShowLoginSignUpButtonGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelFlightPlansEnabledBoolean0 = false;
        android.view.View.OnClickListener viewModelOnNavItemClickAndroidViewViewOnClickListener = null;
        android.view.View.OnLongClickListener viewModelOnNavItemLongClickAndroidViewViewOnLongClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCameraAvailable = null;
        java.lang.Boolean viewModelEnterpriseAccountGetValue = null;
        java.lang.String viewModelCurrentUserAccountGetValue = null;
        java.lang.String viewModelCurrentUserFullNameGetValue = null;
        java.lang.Boolean viewModelCameraAvailableGetValue = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelCurrentUserAccount = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelAuthenticatedBoolean0 = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEnterpriseAccount = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelAuthenticated = null;
        ai.evtalix.aircontrol2.feature.network.NetworkViewModel networkViewModel = mNetworkViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxNetworkViewModelIsNetworkAvailableGetValue = false;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> networkViewModelIsNetworkAvailable = null;
        java.lang.Boolean networkViewModelIsNetworkAvailableGetValue = null;
        java.lang.Boolean viewModelAuthenticatedGetValue = null;
        java.lang.Boolean viewModelFlightPlansEnabledGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowLoginSignUpButtonBoolean0 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCameraAvailableBoolean1 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEnterpriseAccountBoolean1 = false;

        // 0xdff covers flags 0 to 8, 10 and 11; flag 9 (constants) is excluded. The sections below
        // each test a narrower mask built from 0x900 (new view model or full invalidate) plus the
        // bit of their own value.
        if ((dirtyFlags & 0xdffL) != 0) {


            // 0x901 is flag 0 plus 0x900.
            if ((dirtyFlags & 0x901L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.currentUserFullName
                        viewModelCurrentUserFullName = viewModel.getCurrentUserFullName();
                    }
                    // Re-points observer slot 0 at the current flow. When the view model is null
                    // the flow stays null, which drops observation.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelCurrentUserFullName);


                    if (viewModelCurrentUserFullName != null) {
                        // read viewModel.currentUserFullName.getValue()
                        viewModelCurrentUserFullNameGetValue = viewModelCurrentUserFullName.getValue();
                    }
            }
            if ((dirtyFlags & 0x902L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showLoginSignUpButton
                        viewModelShowLoginSignUpButton = viewModel.getShowLoginSignUpButton();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelShowLoginSignUpButton);


                    if (viewModelShowLoginSignUpButton != null) {
                        // read viewModel.showLoginSignUpButton.getValue()
                        viewModelShowLoginSignUpButtonGetValue = viewModelShowLoginSignUpButton.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showLoginSignUpButton.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowLoginSignUpButtonBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowLoginSignUpButtonGetValue);
            }
            if ((dirtyFlags & 0x904L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.flightPlansEnabled
                        viewModelFlightPlansEnabled = viewModel.getFlightPlansEnabled();
                    }
                    // LiveData uses its own registration call; slot 2 matches case 2 in
                    // onFieldChange.
                    updateLiveDataRegistration(2, viewModelFlightPlansEnabled);


                    if (viewModelFlightPlansEnabled != null) {
                        // read viewModel.flightPlansEnabled.getValue()
                        viewModelFlightPlansEnabledGetValue = viewModelFlightPlansEnabled.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.flightPlansEnabled.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelFlightPlansEnabledBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFlightPlansEnabledGetValue);
            }
            // 0xd58 joins every input of the navStream chain: cameraAvailable, enterpriseAccount,
            // isNetworkAvailable, both models and invalidate. A change to any of them re-evaluates
            // the whole chain.
            if ((dirtyFlags & 0xd58L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.cameraAvailable
                        viewModelCameraAvailable = viewModel.getCameraAvailable();
                    }
                    updateLiveDataRegistration(4, viewModelCameraAvailable);


                    if (viewModelCameraAvailable != null) {
                        // read viewModel.cameraAvailable.getValue()
                        viewModelCameraAvailableGetValue = viewModelCameraAvailable.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.cameraAvailable.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCameraAvailableBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCameraAvailableGetValue);
                // Writes to the local copy only. 0x8000 (camera true) lets the network flow be
                // read below; 0x4000 (camera false) is a marker that no later test reads.
                if((dirtyFlags & 0xd58L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelCameraAvailableBoolean0) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
            if ((dirtyFlags & 0x900L) != 0) {

                    // Repoints the shared listener at the current view model. When the model is
                    // null the local stays null, so the views below lose their click handlers.
                    if (viewModel != null) {
                        // read viewModel::onNavItemClick
                        viewModelOnNavItemClickAndroidViewViewOnClickListener = (((mViewModelOnNavItemClickAndroidViewViewOnClickListener == null) ? (mViewModelOnNavItemClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnNavItemClickAndroidViewViewOnClickListener).setValue(viewModel));
                    }




                    if (viewModel != null) {
                        // read viewModel::onNavItemLongClick
                        viewModelOnNavItemLongClickAndroidViewViewOnLongClickListener = (((mViewModelOnNavItemLongClickAndroidViewViewOnLongClickListener == null) ? (mViewModelOnNavItemLongClickAndroidViewViewOnLongClickListener = new OnLongClickListenerImpl()) : mViewModelOnNavItemLongClickAndroidViewViewOnLongClickListener).setValue(viewModel));
                    }
            }
            if ((dirtyFlags & 0x920L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.authenticated
                        viewModelAuthenticated = viewModel.getAuthenticated();
                    }
                    // The same authenticated value drives three views further down.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 5, viewModelAuthenticated);


                    if (viewModelAuthenticated != null) {
                        // read viewModel.authenticated.getValue()
                        viewModelAuthenticatedGetValue = viewModelAuthenticated.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.authenticated.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelAuthenticatedBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAuthenticatedGetValue);
            }
            if ((dirtyFlags & 0x980L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.currentUserAccount
                        viewModelCurrentUserAccount = viewModel.getCurrentUserAccount();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 7, viewModelCurrentUserAccount);


                    if (viewModelCurrentUserAccount != null) {
                        // read viewModel.currentUserAccount.getValue()
                        viewModelCurrentUserAccountGetValue = viewModelCurrentUserAccount.getValue();
                    }
            }
        }
        // Reached only when cameraAvailable is true. Otherwise the network value stays false and
        // slot 6 keeps whatever registration it had.
        if ((dirtyFlags & 0x8000L) != 0) {
                if (networkViewModel != null) {
                    // read networkViewModel.isNetworkAvailable
                    networkViewModelIsNetworkAvailable = networkViewModel.isNetworkAvailable();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 6, networkViewModelIsNetworkAvailable);


                if (networkViewModelIsNetworkAvailable != null) {
                    // read networkViewModel.isNetworkAvailable.getValue()
                    networkViewModelIsNetworkAvailableGetValue = networkViewModelIsNetworkAvailable.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(networkViewModel.isNetworkAvailable.getValue())
                androidxDatabindingViewDataBindingSafeUnboxNetworkViewModelIsNetworkAvailableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(networkViewModelIsNetworkAvailableGetValue);
        }

        if ((dirtyFlags & 0xd58L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.cameraAvailable.getValue()) && androidx.databinding.ViewDataBinding.safeUnbox(networkViewModel.isNetworkAvailable.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelCameraAvailableBoolean1 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelCameraAvailableBoolean0) && (androidxDatabindingViewDataBindingSafeUnboxNetworkViewModelIsNetworkAvailableGetValue));
            if((dirtyFlags & 0xd58L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelCameraAvailableBoolean1) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }

        // Reached only when cameraAvailable and isNetworkAvailable are both true.
        if ((dirtyFlags & 0x2000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.enterpriseAccount
                    viewModelEnterpriseAccount = viewModel.getEnterpriseAccount();
                }
                updateLiveDataRegistration(3, viewModelEnterpriseAccount);


                if (viewModelEnterpriseAccount != null) {
                    // read viewModel.enterpriseAccount.getValue()
                    viewModelEnterpriseAccountGetValue = viewModelEnterpriseAccount.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.enterpriseAccount.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelEnterpriseAccountBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnterpriseAccountGetValue);
        }
        if ((dirtyFlags & 0xd58L) != 0) {
                // navStream's final flag: the enterprise value when camera and network are both
                // true, otherwise false without consulting it. Camera, network and enterprise all
                // true gives true; any false gives false.
                androidxDatabindingViewDataBindingSafeUnboxViewModelEnterpriseAccountBoolean1 = (androidxDatabindingViewDataBindingSafeUnboxViewModelCameraAvailableBoolean1) ? (androidxDatabindingViewDataBindingSafeUnboxViewModelEnterpriseAccountBoolean0) : (false);
        }
        // One listener instance is shared by all these views; the view passed to onClick is the
        // only thing that differs.
        if ((dirtyFlags & 0x900L) != 0) {

            this.btnAccounts.setOnClickListener(viewModelOnNavItemClickAndroidViewViewOnClickListener);
            this.navAutomatedFlightPlan.setOnClickListener(viewModelOnNavItemClickAndroidViewViewOnClickListener);
            this.navIntercom.setOnClickListener(viewModelOnNavItemClickAndroidViewViewOnClickListener);
            this.navLinkRc.setOnClickListener(viewModelOnNavItemClickAndroidViewViewOnClickListener);
            this.navLog.setOnClickListener(viewModelOnNavItemClickAndroidViewViewOnClickListener);
            this.navLogInOrSignUp.setOnClickListener(viewModelOnNavItemClickAndroidViewViewOnClickListener);
            this.navLogout.setOnClickListener(viewModelOnNavItemClickAndroidViewViewOnClickListener);
            this.navResources.setOnClickListener(viewModelOnNavItemClickAndroidViewViewOnClickListener);
            this.navSettings.setOnClickListener(viewModelOnNavItemClickAndroidViewViewOnClickListener);
            this.navStream.setOnClickListener(viewModelOnNavItemClickAndroidViewViewOnClickListener);
            this.navSupport.setOnClickListener(viewModelOnNavItemClickAndroidViewViewOnClickListener);
            this.navVersion.setOnClickListener(viewModelOnNavItemClickAndroidViewViewOnClickListener);
            // navVersion is the only view that also gets the long-click listener.
            this.navVersion.setOnLongClickListener(viewModelOnNavItemLongClickAndroidViewViewOnLongClickListener);
        }
        if ((dirtyFlags & 0x980L) != 0) {

            // btnAccounts shows the account string; a null value is passed on as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnAccounts, viewModelCurrentUserAccountGetValue);
        }
        if ((dirtyFlags & 0x904L) != 0) {

            ai.evtalix.aircontrol2.util.common.adapters.BindingAdapters.isVisibleGone(this.navAutomatedFlightPlan, androidxDatabindingViewDataBindingSafeUnboxViewModelFlightPlansEnabledBoolean0);
        }
        if ((dirtyFlags & 0x920L) != 0) {

            // The authenticated flag drives three views at once, and navLogout goes through
            // isVisibleInvisible rather than isVisibleGone.
            ai.evtalix.aircontrol2.util.common.adapters.BindingAdapters.isVisibleGone(this.navIntercom, androidxDatabindingViewDataBindingSafeUnboxViewModelAuthenticatedBoolean0);
            ai.evtalix.aircontrol2.util.common.adapters.BindingAdapters.isVisibleInvisible(this.navLogout, androidxDatabindingViewDataBindingSafeUnboxViewModelAuthenticatedBoolean0);
            ai.evtalix.aircontrol2.util.common.adapters.BindingAdapters.isVisibleGone(this.userWrapper, androidxDatabindingViewDataBindingSafeUnboxViewModelAuthenticatedBoolean0);
        }
        if ((dirtyFlags & 0x902L) != 0) {

            ai.evtalix.aircontrol2.util.common.adapters.BindingAdapters.isVisibleGone(this.navLogInOrSignUp, androidxDatabindingViewDataBindingSafeUnboxViewModelShowLoginSignUpButtonBoolean0);
        }
        if ((dirtyFlags & 0x901L) != 0) {

            // navSettings shows the user's full name, not a fixed label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.navSettings, viewModelCurrentUserFullNameGetValue);
        }
        if ((dirtyFlags & 0xd58L) != 0) {

            // Receives the value chained at step 475.
            ai.evtalix.aircontrol2.util.common.adapters.BindingAdapters.isVisibleGone(this.navStream, androidxDatabindingViewDataBindingSafeUnboxViewModelEnterpriseAccountBoolean1);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ai.evtalix.aircontrol2.feature.map.AirspaceViewModel value;
        /**
         * Returns null instead of this when given null, so a null view model leaves the views with
         * no listener.
         */
        public OnClickListenerImpl setValue(ai.evtalix.aircontrol2.feature.map.AirspaceViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the view model's onNavItemClick.
            this.value.onNavItemClick(arg0); 
        }
    }
    public static class OnLongClickListenerImpl implements android.view.View.OnLongClickListener{
        private ai.evtalix.aircontrol2.feature.map.AirspaceViewModel value;
        /**
         * Same null rule as OnClickListenerImpl.setValue.
         */
        public OnLongClickListenerImpl setValue(ai.evtalix.aircontrol2.feature.map.AirspaceViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onLongClick(android.view.View arg0) {
            // The view model's return value reports whether the long click was consumed.
            return this.value.onNavItemLongClick(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.currentUserFullName
        flag 1 (0x2L): viewModel.showLoginSignUpButton
        flag 2 (0x4L): viewModel.flightPlansEnabled
        flag 3 (0x8L): viewModel.enterpriseAccount
        flag 4 (0x10L): viewModel.cameraAvailable
        flag 5 (0x20L): viewModel.authenticated
        flag 6 (0x40L): networkViewModel.isNetworkAvailable
        flag 7 (0x80L): viewModel.currentUserAccount
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): constants
        flag 10 (0x400L): networkViewModel
        flag 11 (0x800L): null
        flag 12 (0x1000L): cameraAvailable && isNetworkAvailable is false
        flag 13 (0x2000L): cameraAvailable && isNetworkAvailable is true
        flag 14 (0x4000L): cameraAvailable is false
        flag 15 (0x8000L): cameraAvailable is true
    flag mapping end*/
}
