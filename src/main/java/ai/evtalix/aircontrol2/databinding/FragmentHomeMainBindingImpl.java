/*
 * Binds the home main layout to an airspace view model and a weather view model, and keeps the
 * nested advisory header binding in step with them. Setters and change callbacks only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes those bits under the instance lock
 * and pushes values to the views. The advisory state flow is read first. The weather state flow is
 * read and observed only when the advisory value is not 5002, and the flag passed to the progress
 * bar adapter is true when either value equals 5002. Each view model is also forwarded to the
 * included header, whose bindings run at the end of each pass.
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
 * Five local field ids are observed: 0 is the weather state flow, 1 the advisory state flow, 2 the
 * airspace view model, 3 the header binding and 4 the weather view model. Each id maps to one
 * dirty bit in the table beside mDirtyFlags.
 */
public class FragmentHomeMainBindingImpl extends FragmentHomeMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are nine binding slots in all, and slot 0 (the root) includes the header layout,
        // whose binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"view_advisory_state_header"},
            new int[] {2},
            new int[] {R.layout.view_advisory_state_header});
        // Views found by id fill slots 3 to 8. Slots 0 and 1 (the root and the progress bar) are
        // not listed by id here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.offlineBanner, 3);
        sViewsWithIds.put(R.id.locationInformationLineOne, 4);
        sViewsWithIds.put(R.id.locationInformationLineTwo, 5);
        sViewsWithIds.put(R.id.btnSearch, 6);
        sViewsWithIds.put(R.id.tabLayout, 7);
        sViewsWithIds.put(R.id.viewPager, 8);
    }

    public FragmentHomeMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns nine entries indexed by the slot numbers
        // above. The private constructor then casts each entry to its typed field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentHomeMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the local field count and must match ids 0 to 4 in onFieldChange. The argument
        // order must match the superclass constructor, and a slot holding a different view type
        // throws ClassCastException here.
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
        // These two views were not located by id, and their tags are cleared once mapping is done.
        this.markerModeWrapper.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x20, so the first executeBindings reads every
        // value and calls both header setters.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: any pending bits are dropped because 0x20
                // alone passes every mask executeBindings tests (0x37, 0x24 and 0x30).
                mDirtyFlags = 0x20L;
        }
        // The header keeps its own dirty bits, so it has to be invalidated separately.
        advisoryStateHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Only variable ids 6 and 40 are accepted. Any other id returns false and the value is
        // ignored, and a value of the wrong class for a matched id throws ClassCastException.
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
        // Moves the local field 2 observation to the new view model, so its property changes
        // arrive at onFieldChange case 2.
        updateRegistration(2, AirspaceViewModel);
        this.mAirspaceViewModel = AirspaceViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass re-read the advisory flow and hand the view model to the
            // header (masks 0x37 and 0x24).
            mDirtyFlags |= 0x4L;
        }
        // Uses the same id 6 that setVariable matches.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setWeatherViewModel(@Nullable ai.evtalix.aircontrol2.feature.map.tabs.weather.WeatherViewModel WeatherViewModel) {
        // Observed as local field 4. Bit 0x10 triggers the combined recompute and the header
        // forward (masks 0x37 and 0x30), but the weather flow itself is read only when the
        // advisory value is not 5002.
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
        // The header gets the same lifecycle owner as this binding.
        advisoryStateHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local field id given at registration. Ids outside 0 to 4 return false,
        // which means no rebind.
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
     * Only fieldId 0, the whole-object change, marks the binding dirty, and any other fieldId
     * returns false. The four handlers below follow the same pattern, each with its own bit.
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
        // Copying and clearing in one locked step means a change that arrives mid-pass sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied to locals once, so the whole pass works on one pair of view models
        // even if a setter runs meanwhile.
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

        // 0x37 covers 0x1, 0x2, 0x4, 0x10 and 0x20, so the advisory value is re-read after a
        // change to either view model or either flow, or after a full invalidate.
        if ((dirtyFlags & 0x37L) != 0) {


                if (airspaceViewModel != null) {
                    // read airspaceViewModel.advisoryState
                    airspaceViewModelAdvisoryState = airspaceViewModel.getAdvisoryState();
                }
            // Observes the advisory flow as local field 1, so each emission sets bit 0x2.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, airspaceViewModelAdvisoryState);


                if (airspaceViewModelAdvisoryState != null) {
                    // read airspaceViewModel.advisoryState.getValue()
                    airspaceViewModelAdvisoryStateGetValue = airspaceViewModelAdvisoryState.getValue();
                }


                // read safeUnbox(airspaceViewModel.advisoryState.getValue())
                androidxDatabindingViewDataBindingSafeUnboxAirspaceViewModelAdvisoryState = androidx.databinding.ViewDataBinding.safeUnbox(airspaceViewModelAdvisoryStateGetValue);


                // read safeUnbox(airspaceViewModel.advisoryState.getValue()) == 5002
                airspaceViewModelAdvisoryStateImagesAdvisoryStateError = (androidxDatabindingViewDataBindingSafeUnboxAirspaceViewModelAdvisoryState) == (5002);
            // Picks one of two derived bits that live only inside this pass: 0x80 when the
            // advisory value equals 5002, otherwise 0x40. safeUnbox turns a null value into 0, so
            // a missing view model or flow lands in the 0x40 branch.
            if ((dirtyFlags & 0x37L) != 0) {
                if(airspaceViewModelAdvisoryStateImagesAdvisoryStateError) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // The weather flow is read and observed only under 0x40. When the advisory value is 5002
        // the result is already true, so the weather value is not needed.
        if ((dirtyFlags & 0x40L) != 0) {

                if (weatherViewModel != null) {
                    // read weatherViewModel.weatherState
                    weatherViewModelWeatherState = weatherViewModel.getWeatherState();
                }
            // Registers the weather flow as local field 0, so its emissions set bit 0x1.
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

        // Example: advisory 5002 gives true without looking at weather. Advisory 7 with weather
        // 5002 gives true. Advisory 7 with weather 0 or null gives false.
        if ((dirtyFlags & 0x37L) != 0) {

                // read airspaceViewModel.advisoryState.getValue() == 5002 ? true : weatherViewModel.weatherState.getValue() == 5002
                airspaceViewModelAdvisoryStateImagesAdvisoryStateErrorWeatherViewModelWeatherStateImagesAdvisoryStateError = ((airspaceViewModelAdvisoryStateImagesAdvisoryStateError) ? (true) : (weatherViewModelWeatherStateImagesAdvisoryStateError));
        }
        // 0x24 is the airspace view model bit plus invalidate-all, so the header receives the view
        // model only on a set or a full refresh, never on a flow emission.
        if ((dirtyFlags & 0x24L) != 0) {

            this.advisoryStateHeader.setAirspaceViewModel(airspaceViewModel);
        }
        // 0x30 applies the same rule to the weather view model.
        if ((dirtyFlags & 0x30L) != 0) {

            this.advisoryStateHeader.setWeatherViewModel(weatherViewModel);
        }
        // Example: a weather emission alone sets only 0x1. That passes 0x37 and updates the
        // progress bar, but it fails 0x24 and 0x30, so both header setters are skipped.
        if ((dirtyFlags & 0x37L) != 0) {

            ai.evtalix.aircontrol2.util.common.adapters.BindingAdapters.isVisibleInvisible(this.progressBar, airspaceViewModelAdvisoryStateImagesAdvisoryStateErrorWeatherViewModelWeatherStateImagesAdvisoryStateError);
        }
        // Runs the header's pending bindings in this same pass, after its view models were set
        // above.
        executeBindingsOn(advisoryStateHeader);
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll overwrites it with 0x20
     * before any pass runs. Apart from this initializer, it is read and written only inside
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
