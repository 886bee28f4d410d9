/*
 * Connects the airspace screen's inflated views to its view models. The constructor maps the views
 * into the base binding's fields. Setters and observed-change callbacks set bits in mDirtyFlags
 * under this object's lock and request a rebind. executeBindings takes and clears those bits,
 * recomputes only the groups whose bits were set, and pushes click listeners, child view models
 * and one visibility flag onto the views. The included bottom sheet binding gets this binding's
 * invalidation, lifecycle owner and execution forwarded to it. Two listener stubs hold the current
 * view model and forward clicks to its onButtonClick.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;
import ai.evtalix.aircontrol2.feature.map.AirspaceViewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewAirspaceBindingImpl extends ViewAirspaceBinding  {

    /**
     * Describes the one include in this layout: the view in slot 6 hosts the bottom_sheet_airspace
     * layout, whose binding is stored in slot 8 of the 18-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no bound expressions, each mapped to a fixed slot (9 to 17) of the
     * bindings array so the constructor can pick them out by index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(6, 
            new String[] {"bottom_sheet_airspace"},
            new int[] {8},
            new int[] {R.layout.bottom_sheet_airspace});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.popupAnchor, 9);
        sViewsWithIds.put(R.id.labelAnchor, 10);
        sViewsWithIds.put(R.id.mapContainer, 11);
        sViewsWithIds.put(R.id.appStatusIndicatorMessage, 12);
        sViewsWithIds.put(R.id.msgBookmark, 13);
        sViewsWithIds.put(R.id.attributionAnchor, 14);
        sViewsWithIds.put(R.id.portraitFlyContainer, 15);
        sViewsWithIds.put(R.id.flyBar, 16);
        sViewsWithIds.put(R.id.divider, 17);
    }
    // listeners
    private OnClickListenerImpl mViewModelOnButtonClickAndroidViewViewOnClickListener;
    /**
     * Cached listener for the map view model, created on first need and then retargeted through
     * setValue, so rebinding does not allocate a new one.
     */
    private OnClickListenerImpl1 mMapViewModelOnButtonClickAndroidViewViewOnClickListener;
    /**
     * Bit mask of pending work: 0x1 bottom sheet, 0x2 airspaceTab, 0x4 pixelMode, 0x8 mission view
     * model, 0x10 view model, 0x20 map view model, 0x40 network view model, 0x80 everything. 0x100
     * and 0x200 are set only inside executeBindings to record which pixelMode branch was taken.
     * The all-ones start value is replaced by 0x80 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewAirspaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the 18 views and the included binding into an array indexed by slot, using
        // sIncludes and sViewsWithIds, before the private constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ViewAirspaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed local fields, matching the localFieldId cases 0 to 5 in
        // onFieldChange; the slot indexes here must match the ones in the static block.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (ai.evtalix.aircontrol2.databinding.BottomSheetAirspaceBinding) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[6]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[10]
            , (com.mapbox.maps.MapView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            );
        this.airspaceRoot.setTag(null);
        this.appStatusIndicator.setTag(null);
        // Links the included bottom sheet binding to this one as its container, so it is treated
        // as part of this binding.
        setContainedBinding(this.bottomSheet);
        this.bottomSheetCoordinator.setTag(null);
        this.btnBookmark.setTag(null);
        this.btnDrawer.setTag(null);
        this.btnFly.setTag(null);
        this.btnLayers.setTag(null);
        this.btnMyLocation.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x80 is needed, because every group mask tested in executeBindings (0x96,
                // 0x90, 0xa0, 0xc0) includes 0x80, so all groups rerun.
                mDirtyFlags = 0x80L;
        }
        // The child is invalidated too, so its views are refilled in the same pass through
        // executeBindingsOn.
        bottomSheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x80 after invalidateAll, means work is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included bottom sheet also counts, since it is executed as part of
        // this binding.
        if (bottomSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches a variable id to its typed setter; an unknown id returns false so the caller
        // learns nothing was set. For example, id 37 casts the object to AirspaceViewModel and
        // calls setViewModel.
        if (26 == variableId) {
            setMissionViewModel((ai.evtalix.aircontrol2.feature.mission.MissionViewModel) variable);
        }
        else if (37 == variableId) {
            setViewModel((AirspaceViewModel) variable);
        }
        else if (27 == variableId) {
            setNetworkViewModel((ai.evtalix.aircontrol2.feature.network.NetworkViewModel) variable);
        }
        else if (25 == variableId) {
            setMapViewModel((ai.evtalix.aircontrol2.feature.map.MapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMissionViewModel(@Nullable ai.evtalix.aircontrol2.feature.mission.MissionViewModel MissionViewModel) {
        // Only stores the reference: no bit is set, no rebind is requested, and executeBindings
        // does not read this field.
        this.mMissionViewModel = MissionViewModel;
    }
    public void setViewModel(@Nullable AirspaceViewModel ViewModel) {
        // Observes the new view model as local field 4, so its later property changes arrive in
        // onChangeViewModel; a null argument leaves nothing observed under that id.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 drives the listener group (0x90) and the pixelMode and visibility group
            // (0x96).
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    public void setNetworkViewModel(@Nullable ai.evtalix.aircontrol2.feature.network.NetworkViewModel NetworkViewModel) {
        // This view model is not registered for observation, so only replacing the reference
        // triggers the 0xc0 group that hands it to the bottom sheet.
        this.mNetworkViewModel = NetworkViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setMapViewModel(@Nullable ai.evtalix.aircontrol2.feature.map.MapViewModel MapViewModel) {
        // Observes the map view model as local field 5, routing its changes to
        // onChangeMapViewModel.
        updateRegistration(5, MapViewModel);
        this.mMapViewModel = MapViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the bottom sheet's LiveData observers follow the same lifecycle as this
        // binding's.
        bottomSheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change notification by the local field id used at registration; returning true
        // marks that a rebind is needed, false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomSheet((ai.evtalix.aircontrol2.databinding.BottomSheetAirspaceBinding) object, fieldId);
            case 1 :
                return onChangeViewModelAirspaceTab((androidx.lifecycle.MutableLiveData<ai.evtalix.aircontrol2.models.AirspaceTab>) object, fieldId);
            case 2 :
                return onChangeViewModelPixelMode((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeMissionViewModel((ai.evtalix.aircontrol2.feature.mission.MissionViewModel) object, fieldId);
            case 4 :
                return onChangeViewModel((AirspaceViewModel) object, fieldId);
            case 5 :
                return onChangeMapViewModel((ai.evtalix.aircontrol2.feature.map.MapViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomSheet(ai.evtalix.aircontrol2.databinding.BottomSheetAirspaceBinding BottomSheet, int fieldId) {
        // Field id 0 stands for a change of the whole observed object; other ids are ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAirspaceTab(androidx.lifecycle.MutableLiveData<ai.evtalix.aircontrol2.models.AirspaceTab> ViewModelAirspaceTab, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPixelMode(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPixelMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMissionViewModel(ai.evtalix.aircontrol2.feature.mission.MissionViewModel MissionViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(AirspaceViewModel ViewModel, int fieldId) {
        // Field id 0 reruns everything that depends on the view model (0x10). Id 32 sets the same
        // bit as a pixelMode LiveData change (0x4), and id 5 the same bit as an airspaceTab change
        // (0x2), so those property notifications recompute only the visibility flag.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMapViewModel(ai.evtalix.aircontrol2.feature.map.MapViewModel MapViewModel, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and cleared under the lock so a change that arrives during this
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer androidDatabindingViewModelPixelModeGetValue = null;
        ai.evtalix.aircontrol2.feature.map.MapViewModel mapViewModel = mMapViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxAndroidDatabindingViewModelPixelModeGetValueInt2000 = false;
        androidx.lifecycle.MutableLiveData<ai.evtalix.aircontrol2.models.AirspaceTab> viewModelAirspaceTab = null;
        boolean viewModelAirspaceTabInstanceOfHome = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelPixelMode = null;
        AirspaceViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelOnButtonClickAndroidViewViewOnClickListener = null;
        ai.evtalix.aircontrol2.models.AirspaceTab viewModelAirspaceTabGetValue = null;
        ai.evtalix.aircontrol2.feature.network.NetworkViewModel networkViewModel = mNetworkViewModel;
        OnClickListenerImpl1 mapViewModelOnButtonClickAndroidViewViewOnClickListener = null;

        // Runs when the view model, pixelMode, airspaceTab or everything is dirty (0x80 | 0x10 |
        // 0x4 | 0x2).
        if ((dirtyFlags & 0x96L) != 0) {



                // The click listener depends only on the view model reference, so it is rebuilt
                // only for 0x10 or 0x80; with a null view model it stays null and the views lose
                // their listener.
                if ((dirtyFlags & 0x90L) != 0) {

                        if (viewModel != null) {
                            // read viewModel::onButtonClick
                            viewModelOnButtonClickAndroidViewViewOnClickListener = mViewModelOnButtonClickAndroidViewViewOnClickListener;
                            // One listener instance is kept per binding; setValue retargets it to
                            // the current view model and returns it.
                            if (viewModelOnButtonClickAndroidViewViewOnClickListener == null) {
                                viewModelOnButtonClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                                mViewModelOnButtonClickAndroidViewViewOnClickListener = viewModelOnButtonClickAndroidViewViewOnClickListener;
                            }
                            viewModelOnButtonClickAndroidViewViewOnClickListener = viewModelOnButtonClickAndroidViewViewOnClickListener.setValue(viewModel);
                        }
                }

                // read viewModel != null ? viewModel.getPixelMode() : null
                viewModelPixelMode = ((viewModel) != (null)) ? viewModel.getPixelMode() : null;
                // Observes the pixelMode LiveData as local field 2 so its value changes set bit
                // 0x4; passing null drops the earlier observation.
                updateLiveDataRegistration(2, viewModelPixelMode);


                if (viewModelPixelMode != null) {
                    // read viewModel.pixelMode.getValue
                    androidDatabindingViewModelPixelModeGetValue = viewModelPixelMode.getValue();
                }
            // read viewModel.pixelMode.getValue == 2000
            androidxDatabindingViewDataBindingSafeUnboxAndroidDatabindingViewModelPixelModeGetValueInt2000 = (androidx.databinding.ViewDataBinding.safeUnbox(androidDatabindingViewModelPixelModeGetValue)) == (2000);
            // Records the branch for later steps: 0x200 when pixelMode equals 2000, otherwise
            // 0x100. A null value unboxes to 0, so a missing view model or an unset pixelMode
            // takes the 0x100 branch.
            if ((dirtyFlags & 0x96L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxAndroidDatabindingViewModelPixelModeGetValueInt2000) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }

        // The map listener depends only on the map view model reference (0x20) or a full refresh
        // (0x80).
        if ((dirtyFlags & 0xa0L) != 0) {



                if (mapViewModel != null) {
                    // read mapViewModel::onButtonClick
                    mapViewModelOnButtonClickAndroidViewViewOnClickListener = mMapViewModelOnButtonClickAndroidViewViewOnClickListener;
                    if (mapViewModelOnButtonClickAndroidViewViewOnClickListener == null) {
                        mapViewModelOnButtonClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                        mMapViewModelOnButtonClickAndroidViewViewOnClickListener = mapViewModelOnButtonClickAndroidViewViewOnClickListener;
                    }
                    // Returns the cached listener when mapViewModel is set; this block runs only
                    // for a non-null one, so the local stays null otherwise.
                    mapViewModelOnButtonClickAndroidViewViewOnClickListener = mapViewModelOnButtonClickAndroidViewViewOnClickListener.setValue(mapViewModel);
                }
        }

        // The tab LiveData is observed and read only on the pixelMode == 2000 branch; on the other
        // branch the Home check keeps its default of false.
        if ((dirtyFlags & 0x200L) != 0) {

                // the tab is only read while pixelMode == 2000
                viewModelAirspaceTab = ((viewModel) != (null)) ? viewModel.getAirspaceTab() : null;
                // Observes airspaceTab as local field 1 so a tab change sets bit 0x2.
                updateLiveDataRegistration(1, viewModelAirspaceTab);


                if (viewModelAirspaceTab != null) {
                    // read viewModel.airspaceTab.getValue
                    viewModelAirspaceTabGetValue = viewModelAirspaceTab.getValue();
                }
            // read viewModel.airspaceTab.getValue instanceof AirspaceTab.Home
            viewModelAirspaceTabInstanceOfHome = (viewModelAirspaceTabGetValue) instanceof ai.evtalix.aircontrol2.models.AirspaceTab.Home;
        }

        // Reuses the pixelMode boolean to hold the final visibility: true only when the tab is
        // AirspaceTab.Home and pixelMode is 2000. For example, pixelMode 2000 with Home gives
        // true, 2000 with another tab gives false, and 1000 gives false without reading the tab.
        if ((dirtyFlags & 0x96L) != 0) {

                // read viewModel.airspaceTab.getValue instanceof AirspaceTab.Home && viewModel.pixelMode.getValue == 2000
                androidxDatabindingViewDataBindingSafeUnboxAndroidDatabindingViewModelPixelModeGetValueInt2000 = ((viewModelAirspaceTabInstanceOfHome) && (androidxDatabindingViewDataBindingSafeUnboxAndroidDatabindingViewModelPixelModeGetValueInt2000)) ? true : false;
        }
        // All five views share one listener, so the view model's onButtonClick receives the
        // clicked view and has to tell them apart by it; the bottom sheet gets the same view model
        // here.
        if ((dirtyFlags & 0x90L) != 0) {

            this.appStatusIndicator.setOnClickListener(viewModelOnButtonClickAndroidViewViewOnClickListener);
            this.bottomSheet.setViewModel(viewModel);
            this.btnBookmark.setOnClickListener(viewModelOnButtonClickAndroidViewViewOnClickListener);
            this.btnDrawer.setOnClickListener(viewModelOnButtonClickAndroidViewViewOnClickListener);
            this.btnFly.setOnClickListener(viewModelOnButtonClickAndroidViewViewOnClickListener);
            this.btnLayers.setOnClickListener(viewModelOnButtonClickAndroidViewViewOnClickListener);
        }
        // Runs on a network view model change (0x40) or a full refresh.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.bottomSheet.setNetworkViewModel(networkViewModel);
        }
        // btnMyLocation is the only view wired to the map view model's onButtonClick.
        if ((dirtyFlags & 0xa0L) != 0) {

            this.btnMyLocation.setOnClickListener(mapViewModelOnButtonClickAndroidViewViewOnClickListener);
        }
        // Hands the combined flag from the Home and pixelMode check to
        // BindingAdapters.isVisibleGone for btnMyLocation.
        if ((dirtyFlags & 0x96L) != 0) {

            ai.evtalix.aircontrol2.util.common.adapters.BindingAdapters.isVisibleGone(this.btnMyLocation, androidxDatabindingViewDataBindingSafeUnboxAndroidDatabindingViewModelPixelModeGetValueInt2000);
        }
        // Runs last so the bottom sheet's pending bindings see the view models just passed to it
        // in this same pass.
        executeBindingsOn(bottomSheet);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to; it is set only through setValue.
         */
        private AirspaceViewModel value;
        public OnClickListenerImpl setValue(AirspaceViewModel value) {
            this.value = value;
            // Returning null for a null view model means the views get no listener at all rather
            // than one whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through unchanged to the view model's handler.
            this.value.onButtonClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Same pattern as OnClickListenerImpl, holding the map view model used by btnMyLocation.
         */
        private ai.evtalix.aircontrol2.feature.map.MapViewModel value;
        public OnClickListenerImpl1 setValue(ai.evtalix.aircontrol2.feature.map.MapViewModel value) {
            this.value = value;
            // A null map view model yields a null listener, so btnMyLocation gets no listener in
            // that case.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the map view model's handler.
            this.value.onButtonClick(arg0); 
        }
    }
}
