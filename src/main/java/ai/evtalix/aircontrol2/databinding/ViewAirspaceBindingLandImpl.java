/*
 * Binds the landscape airspace screen's views to four view-model variables, tracking what has
 * changed as bits in mDirtyFlags. Setters and change callbacks set bits under the object lock and
 * ask for a rebind. executeBindings then takes and clears the mask, reads the view models, and
 * applies click listeners, the my-location button's visibility and the bottom sheet's variables
 * only for the bits that are set. The included bottom sheet binding is kept in step with this one:
 * invalidation, lifecycle owner, pending checks and binding execution are all forwarded to it.
 * Bits 8 and 9 exist only on the local copy inside a pass.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;
import ai.evtalix.aircontrol2.feature.map.AirspaceViewModel;
import ai.evtalix.aircontrol2.feature.map.MapViewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewAirspaceBindingLandImpl extends ViewAirspaceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for the 16 binding slots that mapBindings fills; slot 1 (the coordinator) includes
        // bottom_sheet_airspace, and that included binding lands in slot 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"bottom_sheet_airspace"},
            new int[] {8},
            new int[] {R.layout.bottom_sheet_airspace});
        // Views that have ids but no binding expressions get slots 9 to 15, so mapBindings also
        // collects them for the super constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.popupAnchor, 9);
        sViewsWithIds.put(R.id.labelAnchor, 10);
        sViewsWithIds.put(R.id.mapContainer, 11);
        sViewsWithIds.put(R.id.appStatusIndicatorMessage, 12);
        sViewsWithIds.put(R.id.msgBookmark, 13);
        sViewsWithIds.put(R.id.flyBar, 14);
        sViewsWithIds.put(R.id.attributionAnchor, 15);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorRoot;
    // OnClickListener
    @Nullable
    private OnClickListenerImpl airspaceClickListener;
    // OnClickListener
    @Nullable
    private OnClickListenerImpl1 mapClickListener;

    public ViewAirspaceBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a 16-element array indexed by the slot
        // numbers set up in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ViewAirspaceBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable local field ids, 0 to 5, that onFieldChange dispatches
        // on; the three null arguments leave those base-class view fields null in this binding.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (ai.evtalix.aircontrol2.databinding.BottomSheetAirspaceBinding) bindings[8]
            , null
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
            , null
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[10]
            , (com.mapbox.maps.MapView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[9]
            , null
            );
        this.airspaceRoot.setTag(null);
        this.appStatusIndicator.setTag(null);
        // Registers the included bottom sheet as a child binding of this one.
        setContainedBinding(this.bottomSheet);
        this.btnBookmark.setTag(null);
        this.btnDrawer.setTag(null);
        this.btnFly.setTag(null);
        this.btnLayers.setTag(null);
        this.btnMyLocation.setTag(null);
        // Slot 1 is kept in this class's own field rather than passed to the super constructor.
        this.coordinatorRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.coordinatorRoot.setTag(null);
        setRootTag(root);
        // Sets bit 7, so the first executeBindings pass applies every binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 7 is part of every mask executeBindings tests except 0x200, and 0x200 is
                // only set from inside the 0x96 block, so this forces a full pass.
                mDirtyFlags = 0x80L;
        }
        // The included binding is invalidated too, so it also rebinds completely.
        bottomSheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A binding counts as pending if its included bottom sheet still has work, even when its
        // own mask is zero.
        if (bottomSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was not taken.
        boolean variableSet = true;
        // 26: missionViewModel
        if (26 == variableId) {
            setMissionViewModel((ai.evtalix.aircontrol2.feature.mission.MissionViewModel) variable);
        }
        // 37: viewModel
        else if (37 == variableId) {
            setViewModel((ai.evtalix.aircontrol2.feature.map.AirspaceViewModel) variable);
        }
        // 27: networkViewModel
        else if (27 == variableId) {
            setNetworkViewModel((ai.evtalix.aircontrol2.feature.network.NetworkViewModel) variable);
        }
        // 25: mapViewModel
        else if (25 == variableId) {
            setMapViewModel((ai.evtalix.aircontrol2.feature.map.MapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMissionViewModel(@Nullable ai.evtalix.aircontrol2.feature.mission.MissionViewModel MissionViewModel) {
        // Only stores the field; it sets no dirty bit and requests no rebind.
        this.mMissionViewModel = MissionViewModel;
    }
    public void setViewModel(@Nullable ai.evtalix.aircontrol2.feature.map.AirspaceViewModel ViewModel) {
        // Observes the new AirspaceViewModel under local field id 4, so its property changes reach
        // onChangeViewModel; the previous object's registration in that slot is replaced.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 4 drives the 0x90 block (listeners and bottomSheet.setViewModel) and also the
            // 0x96 pixel-mode and visibility work.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    public void setNetworkViewModel(@Nullable ai.evtalix.aircontrol2.feature.network.NetworkViewModel NetworkViewModel) {
        // No observation is registered; bit 6 only feeds bottomSheet.setNetworkViewModel through
        // the 0xc0 block.
        this.mNetworkViewModel = NetworkViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setMapViewModel(@Nullable ai.evtalix.aircontrol2.feature.map.MapViewModel MapViewModel) {
        // Local field id 5 routes this object's change notifications to onChangeMapViewModel.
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
        // Forwarded so that the bottom sheet's LiveData observers use the same lifecycle as this
        // binding.
        this.bottomSheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration: 1
        // and 2 are the LiveData registered in executeBindings, and 4 and 5 are the view models. A
        // true result means a rebind is needed; any other id returns false.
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
                return onChangeViewModel((ai.evtalix.aircontrol2.feature.map.AirspaceViewModel) object, fieldId);
            case 5 :
                return onChangeMapViewModel((ai.evtalix.aircontrol2.feature.map.MapViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomSheet(ai.evtalix.aircontrol2.databinding.BottomSheetAirspaceBinding BottomSheet, int fieldId) {
        // Only fieldId 0 marks this binding dirty; any other field id returns false and causes no
        // rebind.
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
    /**
     * One observed object can change in three ways: as a whole (fieldId 0), through pixelMode, or
     * through airspaceTab. Each of these maps to its own dirty bit.
     */
    private boolean onChangeViewModel(ai.evtalix.aircontrol2.feature.map.AirspaceViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // 32: pixelMode
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // 5: airspaceTab
        else if (fieldId == 5) {
            // Sets the same bit 1 as a change of the airspaceTab LiveData value.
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
        // Taking and clearing the mask under the lock means a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ai.evtalix.aircontrol2.feature.map.AirspaceViewModel viewModel = mViewModel;
        ai.evtalix.aircontrol2.feature.network.NetworkViewModel networkViewModel = mNetworkViewModel;
        boolean viewModelAirspaceTabIsHome = false;
        boolean viewModelPixelMode2000 = false;
        OnClickListenerImpl viewModelOnButtonClickListener = null;
        OnClickListenerImpl1 mapViewModelOnButtonClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> number = null;
        androidx.lifecycle.MutableLiveData<ai.evtalix.aircontrol2.models.AirspaceTab> viewModelAirspaceTab = null;
        ai.evtalix.aircontrol2.feature.map.MapViewModel mapViewModel = mMapViewModel;

        // 0x96 covers bits 1, 2, 4 and 7 (airspace tab, pixel mode, view model, invalidate all);
        // any one of them recomputes the my-location visibility.
        if ((dirtyFlags & 0x96L) != 0) {

            // 0x90 covers bits 4 and 7, so the click listener is re-pointed only when the view
            // model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x90L) != 0) {
                if (viewModel != null) {
                    // read viewModel::onButtonClick
                    if (airspaceClickListener == null) {
                        airspaceClickListener = new OnClickListenerImpl();
                    }
                    // The single listener instance is reused and re-pointed at the current view
                    // model; when viewModel is null this stays null.
                    viewModelOnButtonClickListener = airspaceClickListener.setValue(viewModel);
                }
            }

                if (viewModel != null) {
                    // read viewModel.pixelMode()
                    number = viewModel.getPixelMode();
                }
                // Observes the pixelMode LiveData under local id 2; with a null viewModel a null
                // is passed here.
                updateLiveDataRegistration(2, number);


                // read safeUnbox(viewModel.pixelMode())
                boolean pixelMode2000 = (ViewDataBinding.safeUnbox(number != null ? number.getValue() : null)) == (2000);


                // safeUnbox turns a missing LiveData or a null value into 0, so the test is true
                // only for exactly 2000; for example, a null value becomes 0, which gives false.
                viewModelPixelMode2000 = pixelMode2000;
            // Bit 9 (2000) or bit 8 (not 2000) is set only on the local copy; only bit 9 leads to
            // reading and observing the airspace tab.
            if((dirtyFlags & 0x96L) != 0) {
                if(viewModelPixelMode2000) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0xa0L) != 0) {

                // 0xa0 covers bits 5 and 7; a null mapViewModel leaves the listener null.
                if (mapViewModel != null) {
                    // read mapViewModel::onButtonClick
                    if (mapClickListener == null) {
                        mapClickListener = new OnClickListenerImpl1();
                    }
                    mapViewModelOnButtonClickListener = mapClickListener.setValue(mapViewModel);
                }
        }

        // Reached only when pixel mode was 2000 in this pass; otherwise viewModelAirspaceTabIsHome
        // stays false.
        if ((dirtyFlags & 0x200L) != 0) {

                if (viewModel != null) {
                    // read viewModel.airspaceTab()
                    viewModelAirspaceTab = viewModel.getAirspaceTab();
                }
                // Observes the airspaceTab LiveData under local id 1, which is handled by
                // onChangeViewModelAirspaceTab.
                updateLiveDataRegistration(1, viewModelAirspaceTab);


                // read viewModel.airspaceTab().getValue() instanceof ai.evtalix.aircontrol2.models.AirspaceTab.Home
                viewModelAirspaceTabIsHome = (((viewModelAirspaceTab != null) ? viewModelAirspaceTab.getValue() : null)) instanceof ai.evtalix.aircontrol2.models.AirspaceTab.Home;
        }
        if ((dirtyFlags & 0x96L) != 0) {

                // visible only when pixelMode == 2000 and the Home tab is shown
                viewModelPixelMode2000 = viewModelPixelMode2000 && viewModelAirspaceTabIsHome;
        }
        // Five views share one listener; a null viewModel passes null, which removes their click
        // handlers.
        if ((dirtyFlags & 0x90L) != 0) {

            this.appStatusIndicator.setOnClickListener(viewModelOnButtonClickListener);
            this.bottomSheet.setViewModel(viewModel);
            this.btnBookmark.setOnClickListener(viewModelOnButtonClickListener);
            this.btnDrawer.setOnClickListener(viewModelOnButtonClickListener);
            this.btnFly.setOnClickListener(viewModelOnButtonClickListener);
            this.btnLayers.setOnClickListener(viewModelOnButtonClickListener);
        }
        // 0xc0 covers bits 6 and 7.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.bottomSheet.setNetworkViewModel(networkViewModel);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            this.btnMyLocation.setOnClickListener(mapViewModelOnButtonClickListener);
        }
        if ((dirtyFlags & 0x96L) != 0) {

            // Example: pixel mode 2000 with a tab other than Home gives false; pixel mode 1000
            // gives false without the tab being read at all.
            ai.evtalix.aircontrol2.util.common.adapters.BindingAdapters.isVisibleGone(this.btnMyLocation, viewModelPixelMode2000);
        }
        // Runs the bottom sheet's own pending bindings last, so the variables set on it above are
        // applied in this same pass.
        executeBindingsOn(bottomSheet);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private AirspaceViewModel value;
        /**
         * Returns itself for a non-null value so the instance can be reused across passes, and
         * null for a null value so the views get no listener.
         */
        public OnClickListenerImpl setValue(AirspaceViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the AirspaceViewModel held at the last setValue call.
            this.value.onButtonClick(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but forwarding clicks to a MapViewModel; it serves only
     * btnMyLocation.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private MapViewModel value;
        public OnClickListenerImpl1 setValue(MapViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onButtonClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomSheet
        flag 1 (0x2L): viewModel.airspaceTab
        flag 2 (0x4L): viewModel.pixelMode
        flag 3 (0x8L): missionViewModel
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): mapViewModel
        flag 6 (0x40L): networkViewModel
        flag 7 (0x80L): invalidate all
        flag 8 (0x100L): viewModel.pixelMode != 2000
        flag 9 (0x200L): viewModel.pixelMode == 2000
    flag mapping end*/
}
