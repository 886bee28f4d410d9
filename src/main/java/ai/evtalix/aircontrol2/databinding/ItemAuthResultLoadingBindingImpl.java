/*
 * Binds a loading-state item layout of fifteen views to a LaancRequestPreCheckViewModel, watching
 * both the view model and its authorization StateFlow. setViewModel and the two change callbacks
 * each set a bit in mDirtyFlags and request a rebind. executeBindings then takes and clears those
 * bits, reads the flow's current list and passes whether it is null to
 * BindingAdapters.isVisibleInvisible for the root constraintView. Observer slot 0 holds the view
 * model and slot 1 holds the flow, and onFieldChange routes by that slot number.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemAuthResultLoadingBindingImpl extends ItemAuthResultLoadingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its index in the bindings array; indexes 1 to 14 come from this
        // table and index 0 is the root, so the array size of 15 passed to mapBindings must cover
        // the largest index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.authorizationCard, 1);
        sViewsWithIds.put(R.id.cardRoot, 2);
        sViewsWithIds.put(R.id.groupExpanded, 3);
        sViewsWithIds.put(R.id.itemColor, 4);
        sViewsWithIds.put(R.id.lblAuthorizingAirport, 5);
        sViewsWithIds.put(R.id.authorizingAirport, 6);
        sViewsWithIds.put(R.id.lblAirspaceClass, 7);
        sViewsWithIds.put(R.id.airspaceClass, 8);
        sViewsWithIds.put(R.id.lblStartDateTime, 9);
        sViewsWithIds.put(R.id.startDateTime, 10);
        sViewsWithIds.put(R.id.lblEndDateTime, 11);
        sViewsWithIds.put(R.id.endDateTime, 12);
        sViewsWithIds.put(R.id.lblDuration, 13);
        sViewsWithIds.put(R.id.duration, 14);
    }

    /**
     * Bit 0x1 marks a new view model, 0x2 a new value from the authorization flow and 0x4 a full
     * invalidate; executeBindings does its work when any of them (mask 0x7) is set.
     */
    private long mDirtyFlags = -1L;

    public ItemAuthResultLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemAuthResultLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves the two observer slots used by updateRegistration and
        // updateStateFlowRegistration; each cast must match the view at that index, for example
        // index 8 is airspaceClass and index 0 the root.
        super(bindingComponent, root, 2
            , (ai.evtalix.aircontrol2.ui.widgets.FabulousShimmerView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (ai.evtalix.aircontrol2.ui.widgets.FabulousShimmerView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (ai.evtalix.aircontrol2.ui.widgets.FabulousShimmerView) bindings[14]
            , (ai.evtalix.aircontrol2.ui.widgets.FabulousShimmerView) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (ai.evtalix.aircontrol2.ui.widgets.FabulousShimmerView) bindings[10]
            );
        this.constraintView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending bits collapse to 0x4, which still falls
                // inside the 0x7 mask and forces every value to be read again.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 37, the same id setViewModel notifies, is accepted; any other id returns false
        // to tell the caller the variable is not part of this layout.
        if (37 == variableId) {
            setViewModel((ai.evtalix.aircontrol2.feature.map.tabs.laanc.pre_check.LaancRequestPreCheckViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ai.evtalix.aircontrol2.feature.map.tabs.laanc.pre_check.LaancRequestPreCheckViewModel ViewModel) {
        // Registering slot 0 lets later change notifications from this view model reach
        // onChangeViewModel through onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the object was registered in: 0 by setViewModel, 1 by
        // executeBindings; any other slot causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ai.evtalix.aircontrol2.feature.map.tabs.laanc.pre_check.LaancRequestPreCheckViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelAuthorization((kotlinx.coroutines.flow.StateFlow<java.util.List<ai.evtalix.aircontrol2.services.api.laanc.model.EvtalixLaancRequestData>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ai.evtalix.aircontrol2.feature.map.tabs.laanc.pre_check.LaancRequestPreCheckViewModel ViewModel, int fieldId) {
        // Only fieldId 0, a change to the whole object, sets bit 0x1; changes to single properties
        // of the view model are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAuthorization(kotlinx.coroutines.flow.StateFlow<java.util.List<ai.evtalix.aircontrol2.services.api.laanc.model.EvtalixLaancRequestData>> ViewModelAuthorization, int fieldId) {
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
            // Copying and zeroing the flags under the lock means a change that lands while the
            // view is being updated sets new bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelAuthorizationIsNullJavaLangObjectNullJavaLangObjectJavaLangBoolean0 = false;
        kotlinx.coroutines.flow.StateFlow<java.util.List<ai.evtalix.aircontrol2.services.api.laanc.model.EvtalixLaancRequestData>> viewModelAuthorization = null;
        java.util.List<ai.evtalix.aircontrol2.services.api.laanc.model.EvtalixLaancRequestData> viewModelAuthorizationGetValue = null;
        ai.evtalix.aircontrol2.feature.map.tabs.laanc.pre_check.LaancRequestPreCheckViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.authorization
                    viewModelAuthorization = viewModel.getAuthorization();
                }
                // Runs on every pass so slot 1 always follows the flow the current view model
                // returns; with no view model it is given null.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelAuthorization);

                // read ViewModel.authorization.getValue()
                viewModelAuthorizationGetValue = (viewModelAuthorization != null) ? viewModelAuthorization.getValue() : null;

            // read ViewModel.authorization.getValue() == null
            viewModelAuthorizationIsNullJavaLangObjectNullJavaLangObjectJavaLangBoolean0 = viewModelAuthorizationGetValue == null;
        }
        // Example: a flow holding null gives true, while a flow holding an empty list gives false,
        // since only null is tested; a missing view model also gives true.
        if ((dirtyFlags & 0x7L) != 0) {
            ai.evtalix.aircontrol2.util.common.adapters.BindingAdapters.isVisibleInvisible(this.constraintView, viewModelAuthorizationIsNullJavaLangObjectNullJavaLangObjectJavaLangBoolean0);
        }
    }
}
