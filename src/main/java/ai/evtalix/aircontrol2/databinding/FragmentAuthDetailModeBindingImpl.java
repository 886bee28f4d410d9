/*
 * Builds the auth detail bindings from an inflated view tree and keeps several of its views in
 * step with an AuthDetailViewModel. The static tables tell mapBindings where each view lands in a
 * 33-slot array, which the private constructor hands to the base class. Observable slot 1 is the
 * view model itself and slot 0 is the StateFlow of its current request. A change in either sets
 * bits in mDirtyFlags under the lock, and executeBindings then fills airport, reference, the
 * cancel button text and the shared click listener from whichever parts are dirty.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentAuthDetailModeBindingImpl extends FragmentAuthDetailModeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts get their own binding through this table; laancTimeline is bound
        // separately in the constructor.
        sIncludes = null;
        // Views found only by id get slots 6 to 32. Slots 0 to 5 are left for views that carry
        // binding expressions; mapBindings finds those by their binding tags, which the
        // constructor clears again.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.laancTimeline, 6);
        sViewsWithIds.put(R.id.appbar, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.guidelineCenter, 9);
        sViewsWithIds.put(R.id.guidelineLeft, 10);
        sViewsWithIds.put(R.id.guidelineRight, 11);
        sViewsWithIds.put(R.id.toolbarTitle, 12);
        sViewsWithIds.put(R.id.toolbarTitleIcon, 13);
        sViewsWithIds.put(R.id.guidelineDetailsLeft, 14);
        sViewsWithIds.put(R.id.lblOperator, 15);
        sViewsWithIds.put(R.id.operator, 16);
        sViewsWithIds.put(R.id.lblReference, 17);
        sViewsWithIds.put(R.id.lblAirport, 18);
        sViewsWithIds.put(R.id.lblStarts, 19);
        sViewsWithIds.put(R.id.starts, 20);
        sViewsWithIds.put(R.id.lblEnds, 21);
        sViewsWithIds.put(R.id.stops, 22);
        sViewsWithIds.put(R.id.lblDuration, 23);
        sViewsWithIds.put(R.id.duration, 24);
        sViewsWithIds.put(R.id.lblHeight, 25);
        sViewsWithIds.put(R.id.height, 26);
        sViewsWithIds.put(R.id.divider, 27);
        sViewsWithIds.put(R.id.agreementTitle, 28);
        sViewsWithIds.put(R.id.recyclerView, 29);
        sViewsWithIds.put(R.id.bottomBarContainer, 30);
        sViewsWithIds.put(R.id.guidelineBottom, 31);
        sViewsWithIds.put(R.id.bottomShadow, 32);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created on the first pass that has a non-null model and reused on later passes, with only
     * its target model swapped.
     */
    @Nullable
    private OnClickListenerImpl mAuthDetailViewModelOnBtnClickedAndroidViewViewOnClickListener;

    public FragmentAuthDetailModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is one more than the highest slot used, 32 for bottomShadow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentAuthDetailModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 covers slot 0 for the request StateFlow and slot 1 for the view model. View slots
        // are: 0 root, 1 returnHome, 2 reference, 3 airport, 4 timelineLayout, 5 cancelBtn, and 6
        // upward for the id-only views. If slot 6 is empty, laancTimeline receives null instead of
        // a binding.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.view.View) bindings[32]
            , (android.widget.Button) bindings[5]
            , (android.view.View) bindings[27]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[31]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.TextView) bindings[26]
            , (bindings[6] != null) ? ai.evtalix.aircontrol2.databinding.LaancTimelineBinding.bind((android.view.View) bindings[6]) : null
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            );
        // Clears the binding tags on the views in slots 0 to 5 that mapBindings located by tag.
        this.airport.setTag(null);
        this.cancelBtn.setTag(null);
        // The root is kept in a private field because no public field covers slot 0.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.reference.setTag(null);
        this.returnHome.setTag(null);
        this.timelineLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4 alone, which executeBindings treats as
        // everything dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside both masks, 0x7 and 0x6, so the next pass recomputes the
                // texts and the listener alike.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own bits are checked; laancTimeline is not asked about pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 10 is known here. Any other id returns false without touching state,
        // and a value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (10 == variableId) {
            setAuthDetailViewModel((ai.evtalix.aircontrol2.feature.map.tabs.laanc.detail.AuthDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAuthDetailViewModel(@Nullable ai.evtalix.aircontrol2.feature.map.tabs.laanc.detail.AuthDetailViewModel AuthDetailViewModel) {
        // Moves slot 1 to the new model and drops the previous one. The request StateFlow in slot
        // 0 is re-registered only later, inside executeBindings.
        updateRegistration(1, AuthDetailViewModel);
        this.mAuthDetailViewModel = AuthDetailViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An unknown localFieldId returns false, so no rebind is requested for it.
        switch (localFieldId) {
            case 0 :
                return onChangeAuthDetailViewModelCurrentLaancRequest((kotlinx.coroutines.flow.StateFlow<ai.evtalix.aircontrol2.services.api.laanc.model.EvtalixLaancRequestData>) object, fieldId);
            case 1 :
                return onChangeAuthDetailViewModel((ai.evtalix.aircontrol2.feature.map.tabs.laanc.detail.AuthDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAuthDetailViewModelCurrentLaancRequest(kotlinx.coroutines.flow.StateFlow<ai.evtalix.aircontrol2.services.api.laanc.model.EvtalixLaancRequestData> AuthDetailViewModelCurrentLaancRequest, int fieldId) {
        // Only fieldId 0 counts as a change. Bit 0x1 then hits the text mask 0x7 but not the
        // button mask 0x6.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAuthDetailViewModel(ai.evtalix.aircontrol2.feature.map.tabs.laanc.detail.AuthDetailViewModel AuthDetailViewModel, int fieldId) {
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
            // The flags are swapped out under the lock, so setters that race with this pass set
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start as null or false, so with no model the texts and the listener are
        // written as null.
        java.lang.String cancelBtnAndroidStringCloseRequestMCancelBtnAndroidStringCancelRequest = null;
        java.lang.String authDetailViewModelCurrentLaancRequestFacility = null;
        ai.evtalix.aircontrol2.feature.map.tabs.laanc.detail.AuthDetailViewModel authDetailViewModel = mAuthDetailViewModel;
        OnClickListenerImpl authDetailViewModelOnBtnClickedAndroidViewViewOnClickListener = null;
        java.lang.String authDetailViewModelCurrentLaancRequestReferenceNumber = null;
        boolean authDetailViewModelAuthInProgress = false;
        kotlinx.coroutines.flow.StateFlow<ai.evtalix.aircontrol2.services.api.laanc.model.EvtalixLaancRequestData> authDetailViewModelCurrentLaancRequest = null;
        ai.evtalix.aircontrol2.services.api.laanc.model.EvtalixLaancRequestData authDetailViewModelCurrentLaancRequestGetValue = null;

        // Mask 0x7 covers the request bit, the model bit and the invalidate-all bit; any one of
        // them recomputes the texts.
        if ((dirtyFlags & 0x7L) != 0) {


            // Mask 0x6 leaves out the request bit, so a flow emission alone recomputes neither the
            // button text nor the listener.
            if ((dirtyFlags & 0x6L) != 0) {
                        if (authDetailViewModel != null) {
                            authDetailViewModelAuthInProgress = authDetailViewModel.isAuthInProgress();
                        }
                        if ((dirtyFlags & 0x6L) != 0) {
                            dirtyFlags |= authDetailViewModelAuthInProgress ? 0x10L : 0x8L;
                        }

                        // Worked case: a model with isAuthInProgress true gives close_request;
                        // false, or no model, gives cancel_request. Both strings come from
                        // cancelBtn's resources.
                        cancelBtnAndroidStringCloseRequestMCancelBtnAndroidStringCancelRequest = ((authDetailViewModelAuthInProgress) ? (cancelBtn.getResources().getString(R.string.close_request)) : (cancelBtn.getResources().getString(R.string.cancel_request)));

                    if (authDetailViewModel != null) {
                        // The single listener instance is reused once created. setValue points it
                        // at this model and returns it, because the model is non-null here.
                        authDetailViewModelOnBtnClickedAndroidViewViewOnClickListener = (mAuthDetailViewModelOnBtnClickedAndroidViewViewOnClickListener == null) ? (mAuthDetailViewModelOnBtnClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mAuthDetailViewModelOnBtnClickedAndroidViewViewOnClickListener;
                        authDetailViewModelOnBtnClickedAndroidViewViewOnClickListener = authDetailViewModelOnBtnClickedAndroidViewViewOnClickListener.setValue(authDetailViewModel);
                    }
                }

                if (authDetailViewModel != null) {
                    // With no model this stays null, and the next call then drops any earlier flow
                    // registration in slot 0.
                    authDetailViewModelCurrentLaancRequest = authDetailViewModel.getCurrentLaancRequest();
                }
                // Registering the flow in slot 0 sends its emissions to
                // onChangeAuthDetailViewModelCurrentLaancRequest, so the texts follow the request
                // without another setter call.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, authDetailViewModelCurrentLaancRequest);
                if (authDetailViewModelCurrentLaancRequest != null) {
                    // getValue reads only the flow's current value; later values arrive through
                    // the registration above.
                    authDetailViewModelCurrentLaancRequestGetValue = authDetailViewModelCurrentLaancRequest.getValue();
                }
                // A null request leaves facility and reference null, so both TextViews are
                // cleared.
                if (authDetailViewModelCurrentLaancRequestGetValue != null) {
                    authDetailViewModelCurrentLaancRequestFacility = authDetailViewModelCurrentLaancRequestGetValue.getFacility();
                    authDetailViewModelCurrentLaancRequestReferenceNumber = authDetailViewModelCurrentLaancRequestGetValue.getReference_number();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.airport, authDetailViewModelCurrentLaancRequestFacility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reference, authDetailViewModelCurrentLaancRequestReferenceNumber);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // cancelBtn and returnHome share one listener, so either one calls onBtnClicked with
            // the view that was clicked. A null listener removes click handling from both.
            this.cancelBtn.setOnClickListener(authDetailViewModelOnBtnClickedAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelBtn, cancelBtnAndroidStringCloseRequestMCancelBtnAndroidStringCancelRequest);
            this.returnHome.setOnClickListener(authDetailViewModelOnBtnClickedAndroidViewViewOnClickListener);
        }
    }
    /**
     * A single listener that forwards each click to the model it last received through setValue.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ai.evtalix.aircontrol2.feature.map.tabs.laanc.detail.AuthDetailViewModel value;
        public OnClickListenerImpl setValue(ai.evtalix.aircontrol2.feature.map.tabs.laanc.detail.AuthDetailViewModel value) {
            this.value = value;
            // Returning null for a null model means callers install no listener at all, rather
            // than one whose target is missing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is not checked here; the listener is installed only while it holds a non-null
            // model.
            this.value.onBtnClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): authDetailViewModel.currentLaancRequest
        flag 1 (0x2L): authDetailViewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): authDetailViewModel.authInProgress ? @string/close_request : @string/cancel_request
        flag 4 (0x10L): authDetailViewModel.authInProgress ? @string/close_request : @string/cancel_request
    flag mapping end*/
}
