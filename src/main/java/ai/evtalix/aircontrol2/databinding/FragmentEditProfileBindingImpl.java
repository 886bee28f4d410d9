/*
 * Concrete binding that keeps four form views in step with two view models. Changes arrive through
 * onFieldChange, which maps each watched LiveData or StateFlow slot to one bit in mDirtyFlags.
 * Setting a view model sets that model's own bit, and invalidateAll sets 0x80, a bit contained in
 * every update mask. A requested rebind leads to executeBindings, which snapshots and clears the
 * bits under the lock. It then re-reads and re-registers only the sources whose masks match, and
 * pushes values into the offline banner, save button, email field and error text. mDirtyFlags is
 * the state shared between observer callbacks and the binding pass.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;
import ai.evtalix.aircontrol2.util.common.adapters.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

public class FragmentEditProfileBindingImpl extends FragmentEditProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.editBackButton, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.rootWrapper, 8);
        sViewsWithIds.put(R.id.wrapper, 9);
        sViewsWithIds.put(R.id.bannerFrame, 10);
        sViewsWithIds.put(R.id.formWrapper, 11);
        sViewsWithIds.put(R.id.lblFirstname, 12);
        sViewsWithIds.put(R.id.txtFirstname, 13);
        sViewsWithIds.put(R.id.lblLastname, 14);
        sViewsWithIds.put(R.id.txtLastname, 15);
        sViewsWithIds.put(R.id.lblEmail, 16);
        sViewsWithIds.put(R.id.lblPhone, 17);
        sViewsWithIds.put(R.id.txtPhone, 18);
        sViewsWithIds.put(R.id.changePasswordBtn, 19);
        sViewsWithIds.put(R.id.certTitle, 20);
        sViewsWithIds.put(R.id.certSubTitle, 21);
        sViewsWithIds.put(R.id.lblPart107, 22);
        sViewsWithIds.put(R.id.txtPart107Layout, 23);
        sViewsWithIds.put(R.id.txtPart107, 24);
        sViewsWithIds.put(R.id.lblPart107Date, 25);
        sViewsWithIds.put(R.id.txtPart107DateLayout, 26);
        sViewsWithIds.put(R.id.txtPart107Date, 27);
        sViewsWithIds.put(R.id.txtPart107DateClickView, 28);
        sViewsWithIds.put(R.id.btnClearPart107Date, 29);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 30-slot array: the 25 ids listed in sViewsWithIds (slots 5 to 29)
        // plus the five tagged views in slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, matching cases 0 to 5 in onFieldChange. The array
        // is cast slot by slot into the base constructor's parameter order, so a mismatch on
        // either side hands the wrong view to a field or fails the cast.
        super(bindingComponent, root, 6
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (com.google.android.material.button.MaterialButton) bindings[19]
            , (android.widget.ImageButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ScrollView) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[24]
            , (com.google.android.material.textfield.TextInputEditText) bindings[27]
            , (android.view.View) bindings[28]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tags on the root and the four bound views once they have been located.
        this.mboundView0.setTag(null);
        this.offlineBanner.setTag(null);
        this.save.setTag(null);
        this.txtEmail.setTag(null);
        this.txtError.setTag(null);
        // Associates this binding with root so later lookups on the same view can find it.
        setRootTag(root);
        // Marks everything stale so the first pass fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone suffices because every mask in executeBindings includes it. Assigning
                // it also replaces the all-ones initial value, so the per-source bits start clear.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including 0x80 from invalidateAll, counts as pending; the flags are read
        // under the same lock the writers use.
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
        if (37 == variableId) {
            setViewModel((ai.evtalix.aircontrol2.feature.edit_profile.EditProfileViewModel) variable);
        }
        else if (27 == variableId) {
            setNetworkViewModel((ai.evtalix.aircontrol2.feature.network.NetworkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ai.evtalix.aircontrol2.feature.edit_profile.EditProfileViewModel ViewModel) {
        // Registers the model in slot 5, so its own change notification with field id 0 sets bit
        // 0x20 through onChangeViewModel, the same bit this setter sets.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in the four view-model masks (0xa1, 0xa4, 0xa8, 0xb0) but not in 0xc2. A new
            // model therefore re-reads viewState, profile, isDirty and errorMessage without
            // touching the network state.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    public void setNetworkViewModel(@Nullable ai.evtalix.aircontrol2.feature.network.NetworkViewModel NetworkViewModel) {
        // Unlike setViewModel this registers nothing itself; the model's isNetworkAvailable flow
        // is registered in slot 1 during executeBindings.
        this.mNetworkViewModel = NetworkViewModel;
        synchronized(this) {
            // 0x40 appears only in 0xc2, so only the network read and the offline banner are
            // refreshed.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used at registration, and each case marks one bit: 0 viewState
        // 0x1, 1 network 0x2, 2 profile 0x4, 3 isDirty 0x8, 4 errorMessage 0x10, 5 the model 0x20.
        // Returning true tells the base class a rebind is needed, and an unknown slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewState((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeNetworkViewModelIsNetworkAvailable((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelProfile((kotlinx.coroutines.flow.StateFlow<ai.evtalix.aircontrol2.services.api.login.model.EvtalixProfile>) object, fieldId);
            case 3 :
                return onChangeViewModelIsDirty((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelErrorMessage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModel((ai.evtalix.aircontrol2.feature.edit_profile.EditProfileViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelViewState(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelViewState, int fieldId) {
        // Only fieldId 0 sets the bit; any other field id is ignored and reported as no change.
        // The other handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNetworkViewModelIsNetworkAvailable(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> NetworkViewModelIsNetworkAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProfile(kotlinx.coroutines.flow.StateFlow<ai.evtalix.aircontrol2.services.api.login.model.EvtalixProfile> ViewModelProfile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsDirty(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelIsDirty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessage(androidx.lifecycle.LiveData<java.lang.String> ViewModelErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ai.evtalix.aircontrol2.feature.edit_profile.EditProfileViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock means a change arriving mid-pass sets fresh
        // bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelViewStateEditProfileViewModelLoading = false;
        boolean viewModelIsDirtyGetValue = false;
        kotlinx.coroutines.flow.StateFlow<ai.evtalix.aircontrol2.services.api.login.model.EvtalixProfile> viewModelProfile = null;
        java.lang.String viewModelErrorMessageGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelViewState = null;
        ai.evtalix.aircontrol2.services.api.login.model.EvtalixProfile viewModelProfileGetValue = null;
        java.lang.String viewModelProfileEmail = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelIsDirty = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelErrorMessage = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> networkViewModelIsNetworkAvailable = null;
        boolean networkViewModelIsNetworkAvailableGetValue = false;
        // Both models are read once into locals, so the whole pass uses the same instances even if
        // a setter runs meanwhile.
        ai.evtalix.aircontrol2.feature.edit_profile.EditProfileViewModel viewModel = mViewModel;
        ai.evtalix.aircontrol2.feature.network.NetworkViewModel networkViewModel = mNetworkViewModel;

        // 0xbd is the union of the four view-model masks, so all view-model reads are skipped when
        // only network bits (0x2, 0x40) are set.
        if ((dirtyFlags & 0xbdL) != 0) {


            // Example: if only viewState changes, dirtyFlags is 0x1. 0x1 & 0xa1 is nonzero while
            // 0x1 & 0xa4, 0xa8 and 0xb0 are all zero, so only this block and the txtError
            // visibility update run.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewState
                        viewModelViewState = viewModel.getViewState();
                    }
                    // Registering on every matching pass points slot 0 at the current model's
                    // viewState, so replacing the model moves observation to the new LiveData.
                    updateLiveDataRegistration(0, viewModelViewState);


                    // The flag becomes true only when the current value equals 5003; with no model
                    // or no LiveData it stays false.
                    if (viewModelViewState != null) {
                        // read viewModel.viewState.getValue()
                        viewModelViewStateEditProfileViewModelLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelViewState.getValue()) == (5003);
                    }
            }
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.profile
                        viewModelProfile = viewModel.getProfile();
                    }
                    // StateFlow sources go through the Ktx registration helper rather than the
                    // LiveData one; slot 2 ties profile emissions back to bit 0x4.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelProfile);


                    if (viewModelProfile != null) {
                        // read viewModel.profile.getValue()
                        viewModelProfileGetValue = viewModelProfile.getValue();
                    }


                    // A missing model, flow or profile leaves the email null, and that null is
                    // what setText receives below.
                    if (viewModelProfileGetValue != null) {
                        // read viewModel.profile.getValue().email
                        viewModelProfileEmail = viewModelProfileGetValue.getEmail();
                    }
            }
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isDirty
                        viewModelIsDirty = viewModel.isDirty();
                    }
                    // Slot 3 routes isDirty emissions to bit 0x8, so the save button can update
                    // without re-reading profile or errors.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelIsDirty);


                    if (viewModelIsDirty != null) {
                        // read viewModel.isDirty.getValue()
                        viewModelIsDirtyGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsDirty.getValue());
                    }
            }
            if ((dirtyFlags & 0xb0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorMessage
                        viewModelErrorMessage = viewModel.getErrorMessage();
                    }
                    // Slot 4 routes errorMessage changes to bit 0x10, whose mask 0xb0 rewrites
                    // only the error text.
                    updateLiveDataRegistration(4, viewModelErrorMessage);


                    if (viewModelErrorMessage != null) {
                        // read viewModel.errorMessage.getValue()
                        viewModelErrorMessageGetValue = viewModelErrorMessage.getValue();
                    }
            }
        }
        // 0xc2 combines 0x80, the network model bit 0x40 and the isNetworkAvailable bit 0x2. With
        // no network model the value stays false, so the banner's condition !false holds.
        if ((dirtyFlags & 0xc2L) != 0) {


                if (networkViewModel != null) {
                    // read networkViewModel.isNetworkAvailable
                    networkViewModelIsNetworkAvailable = networkViewModel.isNetworkAvailable();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, networkViewModelIsNetworkAvailable);


                if (networkViewModelIsNetworkAvailable != null) {
                    // read networkViewModel.isNetworkAvailable.getValue()
                    networkViewModelIsNetworkAvailableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(networkViewModelIsNetworkAvailable.getValue());
                }
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The offline banner shows while no network is available.
            BindingAdapters.isVisibleGone(this.offlineBanner, !networkViewModelIsNetworkAvailableGetValue);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            // Runs when the model or its isDirty flow changes; a missing model or flow passes
            // false.
            BindingAdapters.isVisibleInvisible(this.save, viewModelIsDirtyGetValue);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            // Only a profile emission or a new model rewrites the email text; this pass only
            // writes to the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtEmail, viewModelProfileEmail);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            // txtError takes its text from errorMessage under mask 0xb0 but its visibility from
            // the viewState comparison under 0xa1, so the two can update in separate passes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtError, viewModelErrorMessageGetValue);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            BindingAdapters.isVisibleInvisible(this.txtError, viewModelViewStateEditProfileViewModelLoading);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
