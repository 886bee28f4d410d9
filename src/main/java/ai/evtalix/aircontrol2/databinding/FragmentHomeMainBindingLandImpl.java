/*
 * Binds the same views as FragmentHomeMainBindingImpl with the same logic: the same slots, local
 * field ids, dirty bits and masks. Setters and change callbacks record dirty bits and request a
 * rebind, and executeBindings consumes the bits under the instance lock. In each pass the advisory
 * flow is read first, and the weather flow is consulted only when the advisory value is not 5002.
 * A true result from either value drives the progress bar adapter, and changed view models are
 * passed down to the included advisory header before its own bindings run.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

/**
 * Local field ids 0 to 4 map to the weather flow, the advisory flow, the airspace view model, the
 * header and the weather view model, with dirty bits 0x1, 0x2, 0x4, 0x8 and 0x10.
 */
public class FragmentHomeMainBindingLandImpl extends FragmentHomeMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots in total. The root, in slot 0, includes the header layout, whose binding
        // takes slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"view_advisory_state_header"},
            new int[] {2},
            new int[] {R.layout.view_advisory_state_header});
        // Slots 3 to 8 are filled by view id. The root and the progress bar (slots 0 and 1) are
        // not in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.offlineBanner, 3);
        sViewsWithIds.put(R.id.locationInformationLineOne, 4);
        sViewsWithIds.put(R.id.locationInformationLineTwo, 5);
        sViewsWithIds.put(R.id.btnSearch, 6);
        sViewsWithIds.put(R.id.tabLayout, 7);
        sViewsWithIds.put(R.id.viewPager, 8);
    }

    public FragmentHomeMainBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the nine slot entries, which the private constructor casts to their
        // field types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentHomeMainBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 5 has to equal the number of cases in onFieldChange. A slot
        // whose view does not match its cast throws ClassCastException.
        super(bindingComponent, root, 5
            , (ai.evtalix.aircontrol2.databinding.ViewAdvisoryStateHeaderBinding) bindings[2]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            );
        setContainedBinding(this.advisoryStateHeader);
        // Clears the tags of the two views that were not mapped by id.
        this.markerModeWrapper.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Starts with 0x20 so the first pass refreshes everything, including both header setters.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x20 passes every mask checked in
                // executeBindings.
                mDirtyFlags = 0x20L;
        }
        // The header is invalidated as well, since its dirty state is tracked apart from this
        // binding's.
        advisoryStateHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while this binding has dirty bits or the header has pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (advisoryStateHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 6 and 40 are the only accepted variables. Other ids return false and change nothing,
        // and a mismatched value class throws ClassCastException.
        if (6 == variableId) {
            setAirspaceViewModel((ai.evtalix.aircontrol2.feature.map.AirspaceViewModel) variable);
        }
        else if (40 == variableId) {
            setWeatherViewModel((ai.evtalix.aircontrol2.feature.map.tabs.weather.WeatherViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAirspaceViewModel(@Nullable ai.evtalix.aircontrol2.feature.map.AirspaceViewModel AirspaceViewModel) {
        // Re-points the local field 2 observation at the new airspace view model.
        updateRegistration(2, AirspaceViewModel);
        this.mAirspaceViewModel = AirspaceViewModel;
        synchronized(this) {
            // 0x4 feeds masks 0x37 and 0x24: it re-reads the advisory flow and resends the model
            // to the header.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setWeatherViewModel(@Nullable ai.evtalix.aircontrol2.feature.map.tabs.weather.WeatherViewModel WeatherViewModel) {
        // Watched as local field 4. 0x10 feeds masks 0x37 and 0x30, and the weather flow is still
        // skipped while the advisory value is 5002.
        updateRegistration(4, WeatherViewModel);
        this.mWeatherViewModel = WeatherViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the header on the same lifecycle owner as this binding.
        advisoryStateHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by local field id. An unknown id returns false and no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeWeatherViewModelWeatherState((kotlinx.coroutines.flow.StateFlow) object, fieldId);
            case 1 :
                return onChangeAirspaceViewModelAdvisoryState((kotlinx.coroutines.flow.StateFlow) object, fieldId);
            case 2 :
                return onChangeAirspaceViewModel((ai.evtalix.aircontrol2.feature.map.AirspaceViewModel) object, fieldId);
            case 3 :
                return onChangeAdvisoryStateHeader((ai.evtalix.aircontrol2.databinding.ViewAdvisoryStateHeaderBinding) object, fieldId);
            case 4 :
                return onChangeWeatherViewModel((ai.evtalix.aircontrol2.feature.map.tabs.weather.WeatherViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to fieldId 0 by setting its bit and returning true, and the other four handlers
     * do the same with their own bits.
     */
    private boolean onChangeWeatherViewModelWeatherState(kotlinx.coroutines.flow.StateFlow<java.lang.Integer> WeatherViewModelWeatherState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAirspaceViewModelAdvisoryState(kotlinx.coroutines.flow.StateFlow<java.lang.Integer> AirspaceViewModelAdvisoryState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAirspaceViewModel(ai.evtalix.aircontrol2.feature.map.AirspaceViewModel AirspaceViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdvisoryStateHeader(ai.evtalix.aircontrol2.databinding.ViewAdvisoryStateHeaderBinding AdvisoryStateHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWeatherViewModel(ai.evtalix.aircontrol2.feature.map.tabs.weather.WeatherViewModel WeatherViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen together under the lock, so changes made during the pass
        // are kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Working on local copies keeps the pass consistent if a setter swaps a view model
        // concurrently.
        ai.evtalix.aircontrol2.feature.map.AirspaceViewModel airspaceViewModel = mAirspaceViewModel;
        ai.evtalix.aircontrol2.feature.map.tabs.weather.WeatherViewModel weatherViewModel = mWeatherViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxAirspaceViewModelAdvisoryState = 0;
        kotlinx.coroutines.flow.StateFlow<java.lang.Integer> airspaceViewModelAdvisoryState = null;
        int androidxDatabindingViewDataBindingSafeUnboxWeatherViewModelWeatherState = 0;
        boolean airspaceViewModelAdvisoryStateImagesAdvisoryStateError = false;
        kotlinx.coroutines.flow.StateFlow<java.lang.Integer> weatherViewModelWeatherState = null;
        boolean weatherViewModelWeatherStateImagesAdvisoryStateError = false;
        java.lang.Integer airspaceViewModelAdvisoryStateGetValue = null;
        java.lang.Integer weatherViewModelWeatherStateGetValue = null;
        boolean airspaceViewModelAdvisoryStateImagesAdvisoryStateErrorWeatherViewModelWeatherStateImagesAdvisoryStateError = false;

        // Any of the bits 0x1, 0x2, 0x4, 0x10 or 0x20 sends the pass through the advisory read.
        if ((dirtyFlags & 0x37L) != 0) {


                if (airspaceViewModel != null) {
                    // read airspaceViewModel.advisoryState
                    airspaceViewModelAdvisoryState = airspaceViewModel.getAdvisoryState();
                }
            // Local field 1 now follows the current advisory flow, and emissions set 0x2.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, airspaceViewModelAdvisoryState);


                if (airspaceViewModelAdvisoryState != null) {
                    // read airspaceViewModel.advisoryState.getValue()
                    airspaceViewModelAdvisoryStateGetValue = airspaceViewModelAdvisoryState.getValue();
                }


                // read safeUnbox(airspaceViewModel.advisoryState.getValue())
                androidxDatabindingViewDataBindingSafeUnboxAirspaceViewModelAdvisoryState = androidx.databinding.ViewDataBinding.safeUnbox(airspaceViewModelAdvisoryStateGetValue);


                // read safeUnbox(airspaceViewModel.advisoryState.getValue()) == 5002
                airspaceViewModelAdvisoryStateImagesAdvisoryStateError = (androidxDatabindingViewDataBindingSafeUnboxAirspaceViewModelAdvisoryState) == (5002);
            // 0x80 marks an advisory value of 5002 and 0x40 anything else. A null value unboxes to
            // 0 and so takes the 0x40 path.
            if ((dirtyFlags & 0x37L) != 0) {
                if(airspaceViewModelAdvisoryStateImagesAdvisoryStateError) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // The weather flow is touched only on the 0x40 path, because a 5002 advisory value already
        // fixes the result.
        if ((dirtyFlags & 0x40L) != 0) {

                if (weatherViewModel != null) {
                    // read weatherViewModel.weatherState
                    weatherViewModelWeatherState = weatherViewModel.getWeatherState();
                }
            // Local field 0 now follows the weather flow, and emissions set 0x1.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, weatherViewModelWeatherState);


                if (weatherViewModelWeatherState != null) {
                    // read weatherViewModel.weatherState.getValue()
                    weatherViewModelWeatherStateGetValue = weatherViewModelWeatherState.getValue();
                }


                // read safeUnbox(weatherViewModel.weatherState.getValue())
                androidxDatabindingViewDataBindingSafeUnboxWeatherViewModelWeatherState = androidx.databinding.ViewDataBinding.safeUnbox(weatherViewModelWeatherStateGetValue);


                // read safeUnbox(weatherViewModel.weatherState.getValue()) == 5002
                weatherViewModelWeatherStateImagesAdvisoryStateError = (androidxDatabindingViewDataBindingSafeUnboxWeatherViewModelWeatherState) == (5002);
        }

        // Example: advisory 0 with weather 5002 is true, advisory 5002 is true whatever the
        // weather value, and advisory 0 with weather 3 is false.
        if ((dirtyFlags & 0x37L) != 0) {

                // read airspaceViewModel.advisoryState.getValue() == 5002 ? true : weatherViewModel.weatherState.getValue() == 5002
                airspaceViewModelAdvisoryStateImagesAdvisoryStateErrorWeatherViewModelWeatherStateImagesAdvisoryStateError = ((airspaceViewModelAdvisoryStateImagesAdvisoryStateError) ? (true) : (weatherViewModelWeatherStateImagesAdvisoryStateError));
        }
        // Only a new airspace view model or a full invalidate resends it to the header. Flow
        // emissions do not.
        if ((dirtyFlags & 0x24L) != 0) {

            this.advisoryStateHeader.setAirspaceViewModel(airspaceViewModel);
        }
        // Same rule for the weather view model with bit 0x10.
        if ((dirtyFlags & 0x30L) != 0) {

            this.advisoryStateHeader.setWeatherViewModel(weatherViewModel);
        }
        // Example: an advisory emission sets only 0x2. It updates the progress bar, while 0x24 and
        // 0x30 stay clear, so the header is not re-fed.
        if ((dirtyFlags & 0x37L) != 0) {

            ai.evtalix.aircontrol2.util.common.adapters.BindingAdapters.isVisibleInvisible(this.progressBar, airspaceViewModelAdvisoryStateImagesAdvisoryStateErrorWeatherViewModelWeatherStateImagesAdvisoryStateError);
        }
        // The header's pending bindings run here, after the setters above.
        executeBindingsOn(advisoryStateHeader);
    }
    /**
     * The all-ones start is replaced by 0x20 in the constructor. Every other access happens inside
     * synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: weatherViewModel.weatherState
        0x2L: airspaceViewModel.advisoryState
        0x4L: airspaceViewModel
        0x8L: advisoryStateHeader
        0x10L: weatherViewModel
        0x20L: invalidate all
        0x40L: advisory state is not 5002, weather state is read
        0x80L: advisory state is 5002
    */
}
