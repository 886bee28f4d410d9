/*
 * Implements the weather tab binding by turning the weather view model's two StateFlows into view
 * visibility. setWeatherViewModel registers the model as local field 0. Each binding pass then
 * reads weatherState and weather and registers them as fields 1 and 3, so later emissions arrive
 * through onFieldChange. Those callbacks only set bits in mDirtyFlags under synchronized(this).
 * executeBindings takes and clears the word, recomputes the values whose bits are set and applies
 * them through BindingAdapters: the forecast drives the empty-state views and the list, and the
 * state value drives the root.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.util.common.adapters.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

public class FragmentTabWeatherBindingImpl extends FragmentTabWeatherBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nothing is included and no view is located by id alone, so every bound view is found by
        // its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The root and the image view have no field in the base class, so this subclass keeps them in
     * order to set their visibility.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView2;

    public FragmentTabWeatherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers five tagged views: index 0 is the root, 1 the RecyclerView, 2 the
        // ImageView, 3 the title and 4 the message.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentTabWeatherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots, matching the cases of onFieldChange: the weather model, its
        // weatherState flow, the airspace model and the weather flow.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Tags are cleared once the views are mapped, and setRootTag then links the root back to
        // this binding.
        this.emptyStateMessage.setTag(null);
        this.emptyStateTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so visibility is set even before any view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask executeBindings tests (0x2b, 0x23, 0x29), so this one
                // bit forces every value to be recomputed.
                mDirtyFlags = 0x20L;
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
        // Variable ids map to setters: 40 to the weather model, 6 to the airspace model and 27 to
        // the network model; any other id returns false.
        boolean variableSet = true;
        if (40 == variableId) {
            setWeatherViewModel((ai.evtalix.aircontrol2.feature.map.tabs.weather.WeatherViewModel) variable);
        }
        else if (6 == variableId) {
            setAirspaceViewModel((ai.evtalix.aircontrol2.feature.map.AirspaceViewModel) variable);
        }
        else if (27 == variableId) {
            setNetworkViewModel((ai.evtalix.aircontrol2.feature.network.NetworkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWeatherViewModel(@Nullable ai.evtalix.aircontrol2.feature.map.tabs.weather.WeatherViewModel WeatherViewModel) {
        // Re-registers slot 0 with the new model, so the model previously held in that slot stops
        // reporting changes to this binding.
        updateRegistration(0, WeatherViewModel);
        this.mWeatherViewModel = WeatherViewModel;
        synchronized(this) {
            // Bit 0x1 lies in both the 0x23 and 0x29 masks, so a new model re-reads both flows and
            // refreshes all visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setAirspaceViewModel(@Nullable ai.evtalix.aircontrol2.feature.map.AirspaceViewModel AirspaceViewModel) {
        this.mAirspaceViewModel = AirspaceViewModel;
    }

    @Override
    public void setNetworkViewModel(@Nullable ai.evtalix.aircontrol2.feature.network.NetworkViewModel NetworkViewModel) {
        this.mNetworkViewModel = NetworkViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot; a true result tells the base class to request a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeWeatherViewModel((ai.evtalix.aircontrol2.feature.map.tabs.weather.WeatherViewModel) object, fieldId);
            case 1 :
                return onChangeWeatherViewModelWeatherState((kotlinx.coroutines.flow.StateFlow<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeAirspaceViewModel((ai.evtalix.aircontrol2.feature.map.AirspaceViewModel) object, fieldId);
            case 3 :
                return onChangeWeatherViewModelWeather((kotlinx.coroutines.flow.StateFlow<ai.evtalix.aircontrol2.feature.map.model.UIEvtalixWeather>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWeatherViewModel(ai.evtalix.aircontrol2.feature.map.tabs.weather.WeatherViewModel WeatherViewModel, int fieldId) {
        // fieldId 0 means the whole object changed. fieldId 38 sets only the weather bit 0x8, so
        // it refreshes the forecast views without re-reading weatherState.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWeatherViewModelWeatherState(kotlinx.coroutines.flow.StateFlow<java.lang.Integer> WeatherViewModelWeatherState, int fieldId) {
        // A flow emission arrives with fieldId 0 and sets the state bit, which falls under mask
        // 0x23.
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
    private boolean onChangeWeatherViewModelWeather(kotlinx.coroutines.flow.StateFlow<ai.evtalix.aircontrol2.feature.map.model.UIEvtalixWeather> WeatherViewModelWeather, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets the weather bit, which falls under mask 0x29, so the forecast is read
                    // again on the next pass.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The word is copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts at null, false or 0 and is filled only by the branch whose mask
        // matches; each apply step below is guarded by that same mask.
        ai.evtalix.aircontrol2.feature.map.model.UIEvtalixWeather wvmWeather = null;
        ai.evtalix.aircontrol2.feature.map.tabs.weather.WeatherViewModel weatherViewModel = mWeatherViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxWeatherStateEquals5001boolean0 = false;
        int androidxDatabindingViewDataBindingSafeUnboxWeatherState = 0;
        kotlinx.coroutines.flow.StateFlow<java.lang.Integer> wvmWeatherState = null;
        kotlinx.coroutines.flow.StateFlow<ai.evtalix.aircontrol2.feature.map.model.UIEvtalixWeather> wvmWeather1 = null;
        ai.evtalix.aircontrol2.services.api.weather.model.EvtalixForecast wvmWeatherForecast = null;

        // 0x2b is the union of the two masks below, so both reads are skipped unless the model,
        // either flow or the full-rebind bit is dirty.
        if ((dirtyFlags & 0x2bL) != 0) {

                if (
                    (dirtyFlags & 0x23L) != 0) {

                    // read (weatherViewModel != null) ? weatherViewModel.getWeatherState() : null
                    wvmWeatherState = ((weatherViewModel != null) ? (weatherViewModel.getWeatherState()) : (null));
                    // Registers the state flow in slot 1, so its next emission reaches
                    // onChangeWeatherViewModelWeatherState.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, wvmWeatherState);


                    // read androidx.databinding.ViewDataBinding.safeUnbox((weatherViewModel != null) ? weatherViewModel.getWeatherState() : null)
                    androidxDatabindingViewDataBindingSafeUnboxWeatherState = androidx.databinding.ViewDataBinding.safeUnbox(((wvmWeatherState != null) ? wvmWeatherState.getValue() : null));
                    // read androidx.databinding.ViewDataBinding.safeUnbox((weatherViewModel != null) ? weatherViewModel.getWeatherState() : null) == 5001
                    androidxDatabindingViewDataBindingSafeUnboxWeatherStateEquals5001boolean0 = (androidxDatabindingViewDataBindingSafeUnboxWeatherState) == (5001);
                    // The 0x80 and 0x40 bits are set only in this local copy and record which side
                    // of the 5001 test was taken; the root's visibility below checks 0x40.
                    if((dirtyFlags & 0x23L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxWeatherStateEquals5001boolean0) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                }
                // Runs when the model, the weather flow or the full-rebind bit changed; a fieldId
                // 38 change lands here through 0x8.
                if ((dirtyFlags & 0x29L) != 0) {

                        // read (weatherViewModel != null) ? weatherViewModel.getWeather() : null
                        wvmWeather1 = ((weatherViewModel != null) ? (weatherViewModel.getWeather()) : (null));
                        // Registers the weather flow in slot 3, so each emission sets 0x8 through
                        // onChangeWeatherViewModelWeather.
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 3, wvmWeather1);


                        // read ((weatherViewModel != null) ? weatherViewModel.getWeather() : null).getValue()
                        wvmWeather = (wvmWeather1 != null) ? wvmWeather1.getValue() : null;
                        // read ((weatherViewModel != null) ? weatherViewModel.getWeather() : null).getValue().getForecast()
                        wvmWeatherForecast = (wvmWeather) != (null) ? wvmWeather.getForecast() : null;
                }
        }
        // The three empty-state views receive forecast == null and the recycler the opposite. For
        // example, a null weather value yields a null forecast, so title, message and image
        // receive true and the recycler false.
        if ((dirtyFlags & 0x29L) != 0) {
            BindingAdapters.isVisibleGone(this.emptyStateMessage, wvmWeatherForecast == null);
            BindingAdapters.isVisibleGone(this.emptyStateTitle, wvmWeatherForecast == null);
            BindingAdapters.isVisibleGone(this.mboundView2, wvmWeatherForecast == null);
            BindingAdapters.isVisibleGone(this.recyclerView, wvmWeatherForecast != null);
        }
        // Worked case: a state emission of 5003 sets 0x2, so the 0x23 block finds 5003 is not
        // 5001, sets 0x40 locally and the expression passes true. With no model, safeUnbox gives 0
        // and the expression passes false.
        if ((dirtyFlags & 0x23L) != 0) {
            // visible while the weather state is 5001 or 5003
            BindingAdapters.isVisibleInvisible(this.mboundView0, androidxDatabindingViewDataBindingSafeUnboxWeatherStateEquals5001boolean0 ? true : (dirtyFlags & 0x40L) != 0 && androidxDatabindingViewDataBindingSafeUnboxWeatherState == 5003);
        }
    }
    /**
     * Starts with every bit set so that a pass is pending from construction; the constructor's
     * invalidateAll then narrows it to 0x20. Bits 6 and 7 are only ever set in the local copy
     * inside executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): weatherViewModel
        flag 1 (0x2L): weatherViewModel.weatherState
        flag 2 (0x4L): airspaceViewModel
        flag 3 (0x8L): weatherViewModel.weather
        flag 5 (0x20L): null
        flag 6 (0x40L): weatherViewModel.weatherState != 5001
        flag 7 (0x80L): weatherViewModel.weatherState == 5001
    flag mapping end*/
}
