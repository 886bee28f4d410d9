/*
 * Drives the auth request header from a LaancViewModel: the alert bar text, which of the alert bar
 * and the step is shown, the header elevation and the progress bar's visibility. Setting the view
 * model, or a change in its viewState LiveData, only ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits and updates only the views the set
 * bits cover. Bit 0x1 marks viewState, 0x2 the view model and 0x4 a full invalidation, and every
 * access to mDirtyFlags is under the instance lock.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AuthRequestHeaderBindingImpl extends AuthRequestHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // title has no binding expressions, so it is found by this ID and placed at index 4 of the
        // five-slot array; the other four views are collected by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
    }

    public AuthRequestHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AuthRequestHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed slots: slot 0 holds the viewState LiveData and slot 1 the
        // view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.alertBar.setTag(null);
        this.header.setTag(null);
        this.progressBar.setTag(null);
        this.step.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x4, so the first executeBindings
        // refreshes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 37 is the only variable ID this binding accepts; any other ID returns false so the
        // caller knows nothing was set.
        if (37 == variableId) {
            setViewModel((ai.evtalix.aircontrol2.feature.map.tabs.laanc.LaancViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ai.evtalix.aircontrol2.feature.map.tabs.laanc.LaancViewModel ViewModel) {
        // Re-registers slot 1 so that change notifications from the new view model, or none when
        // it is null, reach onFieldChange.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewState((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModel((ai.evtalix.aircontrol2.feature.map.tabs.laanc.LaancViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field ID 0, a change to the whole object, marks the viewState bit; any other field ID
     * returns false and no rebind follows.
     */
    private boolean onChangeViewModelViewState(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelViewState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ai.evtalix.aircontrol2.feature.map.tabs.laanc.LaancViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change that arrives while views
            // are being updated sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ai.evtalix.aircontrol2.feature.map.tabs.laanc.LaancViewModel viewModel = mViewModel;
        java.lang.String viewModelAlertText = null;
        int viewModelViewStateValue = 0;
        float headerElevation = 0f;
        boolean viewModelViewStateIs5002 = false;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelViewState = null;
        java.lang.Integer viewModelViewStateGetValue = null;
        boolean viewModelAlertTextIsEmpty = false;
        boolean viewModelAlertTextNotEmpty = false;
        boolean viewModelShowElevation = false;

        // Mask 0x7 matches any of the three bits, so the viewState LiveData is re-read and
        // re-registered whenever anything changed.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.viewState
                    viewModelViewState = viewModel.getViewState();
                }
                // Registering null when there is no view model drops any earlier LiveData
                // observer; the LiveData is only observed if the binding has a lifecycle owner.
                updateLiveDataRegistration(0, viewModelViewState);


                // A missing LiveData or a null value unboxes to 0, so the progress bar flag is
                // true only when the value is exactly 5002.
                if (viewModelViewState != null) {
                    // read viewModel.viewState.getValue()
                    viewModelViewStateGetValue = viewModelViewState.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.viewState.getValue())
                viewModelViewStateValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelViewStateGetValue);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.viewState.getValue()) == 5002
                viewModelViewStateIs5002 = (viewModelViewStateValue) == (5002);
            // Alert text and elevation depend only on the view model object, so a viewState-only
            // change (flags 0x1) leaves those views untouched.
            if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.alertText
                        viewModelAlertText = viewModel.getAlertText();
                        // read viewModel.showElevation
                        viewModelShowElevation = viewModel.showElevation();
                    }
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelShowElevation) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                    // A null alertText leaves isEmpty false, so the alert bar gets true and the
                    // step false. An empty string flips both: "" gives the alert bar false and the
                    // step true.
                    if (viewModelAlertText != null) {
                        // read viewModel.alertText.isEmpty()
                        viewModelAlertTextIsEmpty = viewModelAlertText.isEmpty();
                    }
                // read !viewModel.alertText.isEmpty()
                viewModelAlertTextNotEmpty = !viewModelAlertTextIsEmpty;

                    // read viewModel.showElevation ? spacing_8 : no_margin
                    headerElevation = (viewModelShowElevation ? header.getResources().getDimension(R.dimen.spacing_8) : header.getResources().getDimension(R.dimen.no_margin));
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.alertBar, viewModelAlertText);
            ai.evtalix.aircontrol2.util.common.adapters.BindingAdapters.isVisibleInvisible(this.alertBar, viewModelAlertTextNotEmpty);
            ai.evtalix.aircontrol2.util.common.adapters.BindingAdapters.isVisibleInvisible(this.step, viewModelAlertTextIsEmpty);
            // View.setElevation needs API 21, so older builds keep the header's existing
            // elevation.
            if (getBuildSdkInt() >= 21) {
                    this.header.setElevation(headerElevation);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ai.evtalix.aircontrol2.util.common.adapters.BindingAdapters.isVisibleInvisible(this.progressBar, viewModelViewStateIs5002);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
