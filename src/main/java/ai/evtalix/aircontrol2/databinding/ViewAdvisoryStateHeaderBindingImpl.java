/*
 * Keeps the advisory-and-weather header views in step with an AirspaceViewModel and a
 * WeatherViewModel. Setters and observer callbacks only record which inputs changed, as bits in
 * mDirtyFlags, and then request a rebind. Later, executeBindings takes and clears those bits under
 * the lock, reads the view models' StateFlow and LiveData values, re-registers observers on them,
 * and sets visibility, icon and text. Each observed source has a fixed local slot from 0 to 6.
 * updateRegistration, onFieldChange and the flag map all share these slots, so a slot, its handler
 * and its bit must change together. Status codes 5001 and 5002 decide whether the real views or
 * their shimmer placeholders are shown.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;
import ai.evtalix.aircontrol2.feature.map.AirspaceViewModel;
import ai.evtalix.aircontrol2.feature.map.model.UiEvtalixAdvisory;
import ai.evtalix.aircontrol2.feature.map.tabs.weather.WeatherViewModel;
import ai.evtalix.aircontrol2.feature.network.NetworkViewModel;
import ai.evtalix.aircontrol2.ui.widgets.FabulousShimmerView;
import ai.evtalix.aircontrol2.util.common.adapters.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import java.util.Objects;

import kotlinx.coroutines.flow.StateFlow;

public class ViewAdvisoryStateHeaderBindingImpl extends ViewAdvisoryStateHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views listed here are found by their resource id instead of a binding tag.
        // btnAdvisoryIcon goes to slot 15 and btnAdvisoryCount to slot 16 of the array that
        // mapBindings fills, and the constructor passes that array on to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnAdvisoryIcon, 15);
        sViewsWithIds.put(R.id.btnAdvisoryCount, 16);
    }
    /**
     * Root ConstraintLayout of the header, taken from slot 0 of the bindings array; it has no
     * public field in the superclass.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewAdvisoryStateHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array, slots 0 to 16. mapBindings fills it from the root
        // view and sViewsWithIds, and the private constructor picks each view out by its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ViewAdvisoryStateHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the count of observable local slots, 0 to 6, used by updateRegistration and
        // onFieldChange. The views follow in the order the superclass constructor expects, so a
        // wrong slot here gives a ClassCastException or binds the wrong view.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (ai.evtalix.aircontrol2.ui.widgets.FabulousShimmerView) bindings[10]
            , (ai.evtalix.aircontrol2.ui.widgets.FabulousShimmerView) bindings[11]
            , (ai.evtalix.aircontrol2.ui.widgets.FabulousShimmerView) bindings[12]
            , (ai.evtalix.aircontrol2.ui.widgets.FabulousShimmerView) bindings[14]
            , (ai.evtalix.aircontrol2.ui.widgets.FabulousShimmerView) bindings[13]
            );
        // Clears the tag each bound view carried, after mapBindings has used it to find that view.
        // btnAdvisoryIcon and btnAdvisoryCount were found by id and are not touched.
        this.advisoryAirport.setTag(null);
        this.advisoryDivider1.setTag(null);
        this.advisoryDivider2.setTag(null);
        this.advisoryDivider3.setTag(null);
        this.advisoryLabel.setTag(null);
        this.btnAdvisory.setTag(null);
        this.btnWeatherIcon.setTag(null);
        this.btnWeatherIconNoData.setTag(null);
        this.btnWeatherText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shimmerAdvisory.setTag(null);
        this.shimmerAirport.setTag(null);
        this.shimmerClass.setTag(null);
        this.shimmerWeatherIcon.setTag(null);
        this.shimmerWeatherText.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings pass fills all views, even
        // before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x100 bit. Every mask that executeBindings builds from source bits
                // includes 0x100, so this bit alone makes every block run.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do. sIncludes is null, so there
            // are no included bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setAirspaceViewModel((ai.evtalix.aircontrol2.feature.map.AirspaceViewModel) variable);
        }
        else if (40 == variableId) {
            setWeatherViewModel((ai.evtalix.aircontrol2.feature.map.tabs.weather.WeatherViewModel) variable);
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
    public void setAirspaceViewModel(@Nullable ai.evtalix.aircontrol2.feature.map.AirspaceViewModel AirspaceViewModel) {
        // Moves observer slot 0 onto the given view model before storing it, so that changes to
        // the view model itself reach onChangeAirspaceViewModel.
        updateRegistration(0, AirspaceViewModel);
        this.mAirspaceViewModel = AirspaceViewModel;
        synchronized(this) {
            // Bit 0x1 is part of masks 0x125 and 0x105, so the next pass re-reads advisoryState
            // and advisory from the new model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setWeatherViewModel(@Nullable ai.evtalix.aircontrol2.feature.map.tabs.weather.WeatherViewModel WeatherViewModel) {
        // Slot 4 observes the weather model itself; onChangeWeatherViewModel maps its property
        // changes to dirty bits.
        updateRegistration(4, WeatherViewModel);
        this.mWeatherViewModel = WeatherViewModel;
        synchronized(this) {
            // Bit 0x10 is in every weather mask (0x15a, 0x11a, 0x112, 0x152, 0x150), so every
            // weather-driven view is refreshed.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setNetworkViewModel(@Nullable ai.evtalix.aircontrol2.feature.network.NetworkViewModel NetworkViewModel) {
        this.mNetworkViewModel = NetworkViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration or to the StateFlow or
        // LiveData registration calls. Each case casts to the type registered in that slot, so a
        // slot must always hold one type. Returning true asks the library to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeAirspaceViewModel((ai.evtalix.aircontrol2.feature.map.AirspaceViewModel) object, fieldId);
            case 1 :
                return onChangeWeatherViewModelWeatherState((kotlinx.coroutines.flow.StateFlow) object, fieldId);
            case 2 :
                return onChangeAirspaceViewModelAdvisoryState((kotlinx.coroutines.flow.StateFlow) object, fieldId);
            case 3 :
                return onChangeWeatherViewModelWeatherIconResID((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onChangeWeatherViewModel((ai.evtalix.aircontrol2.feature.map.tabs.weather.WeatherViewModel) object, fieldId);
            case 5 :
                return onChangeAirspaceViewModelAdvisory((kotlinx.coroutines.flow.StateFlow) object, fieldId);
            case 6 :
                return onChangeWeatherViewModelActualTemperature((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAirspaceViewModel(ai.evtalix.aircontrol2.feature.map.AirspaceViewModel AirspaceViewModel, int fieldId) {
        // Field id 0 is the library's code for a change of the whole object. Any other property
        // change in this model sets no bit and returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWeatherViewModelWeatherState(kotlinx.coroutines.flow.StateFlow<java.lang.Integer> WeatherViewModelWeatherState, int fieldId) {
        // StateFlow and LiveData observers report each new value with field id 0, so this path
        // runs on every emission of weatherState.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAirspaceViewModelAdvisoryState(kotlinx.coroutines.flow.StateFlow<java.lang.Integer> AirspaceViewModelAdvisoryState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWeatherViewModelWeatherIconResID(androidx.lifecycle.MutableLiveData<java.lang.Integer> WeatherViewModelWeatherIconResID, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWeatherViewModel(ai.evtalix.aircontrol2.feature.map.tabs.weather.WeatherViewModel WeatherViewModel, int fieldId) {
        // Besides a whole-object change, property 3 sets the temperature bit 0x40 and property 39
        // sets the icon bit 0x8. Those two properties therefore rebind the same views as a new
        // value in their LiveData would.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAirspaceViewModelAdvisory(kotlinx.coroutines.flow.StateFlow<ai.evtalix.aircontrol2.feature.map.model.UiEvtalixAdvisory> AirspaceViewModelAdvisory, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWeatherViewModelActualTemperature(androidx.lifecycle.MutableLiveData<java.lang.String> WeatherViewModelActualTemperature, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock. A change that arrives during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both view models are read once into locals, so the whole pass uses one pair even if a
        // setter runs at the same time.
        AirspaceViewModel airspaceViewModel = mAirspaceViewModel;
        WeatherViewModel weatherViewModel = mWeatherViewModel;

        // advisory state: 5001 = loaded, 5002 = loading
        long advisoryStateFlags = dirtyFlags & 0x125L;
        boolean advisoryLoaded;
        boolean advisoryNotLoading;
        boolean advisoryLoading;
        // 0x125 covers the airspace model, its advisory, its advisoryState and invalidate-all. A
        // null flow or a null value unboxes to 0, which matches neither code, so the advisory
        // counts as neither loaded nor loading.
        if (advisoryStateFlags != 0) {
            StateFlow<Integer> airspaceViewModelAdvisoryState = null;
            if (airspaceViewModel != null) {
                airspaceViewModelAdvisoryState = airspaceViewModel.getAdvisoryState();
            }
            // Re-registers slot 2 on the current advisoryState flow, so that its later values call
            // onChangeAirspaceViewModelAdvisoryState.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 2, airspaceViewModelAdvisoryState);
            int advisoryStateValue = ViewDataBinding.safeUnbox(airspaceViewModelAdvisoryState != null ? airspaceViewModelAdvisoryState.getValue() : null);
            advisoryLoaded = advisoryStateValue == 5001;
            advisoryNotLoading = advisoryStateValue != 5002;
            // The derived bits carry the outcome to later blocks. 0x1000 and 0x40000 mean loaded,
            // 0x800 and 0x20000 mean not loaded, 0x4000 means not loading and 0x2000 means
            // loading. Example: 5001 adds 0x41000 and then 0x4000, while 5002 adds 0x20800 and
            // then 0x2000.
            dirtyFlags |= advisoryLoaded ? 0x41000L : 0x20800L;
            if ((dirtyFlags & 0x125L) != 0) {
                dirtyFlags |= advisoryNotLoading ? 0x4000L : 0x2000L;
            }
            // The shimmers depend only on advisoryState, so this check uses 0x105 (airspace model,
            // advisoryState, invalidate-all) and leaves out the advisory flow bit.
            advisoryLoading = (dirtyFlags & 0x105L) != 0 && advisoryStateValue == 5002;
        }
        else {
            advisoryLoading = false;
            advisoryLoaded = false;
            advisoryNotLoading = false;
        }

        StateFlow<Integer> weatherViewModelWeatherState;
        Integer weatherStateGetValue;
        boolean weatherLoaded;
        boolean weatherLoading;
        String actualTemperatureGetValue;
        boolean temperatureMissing;
        // 0x15a is any weather source: weatherState, icon, weather model, temperature or
        // invalidate-all.
        if ((dirtyFlags & 0x15aL) != 0) {
            long weatherStateFlags = dirtyFlags & 0x11aL;
            // Example: weatherState 5001 sets weatherLoaded and bit 0x10000, which later allows
            // the icon LiveData to be read. 5002 sets 0x8000, plus weatherLoading when a 0x112 bit
            // is set. A null state gives 0, which is neither.
            if (weatherStateFlags != 0) {
                if (weatherViewModel != null) {
                    weatherViewModelWeatherState = weatherViewModel.getWeatherState();
                }
                else {
                    weatherViewModelWeatherState = null;
                }
                // Re-registers slot 1 on the current weatherState flow.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, weatherViewModelWeatherState);
                if (weatherViewModelWeatherState != null) {
                    weatherStateGetValue = weatherViewModelWeatherState.getValue();
                }
                else {
                    weatherStateGetValue = null;
                }
                int weatherStateValue = ViewDataBinding.safeUnbox(weatherStateGetValue);
                weatherLoaded = weatherStateValue == 5001;
                dirtyFlags |= weatherLoaded ? 0x10000L : 0x8000L;
                weatherLoading = (dirtyFlags & 0x112L) != 0 && weatherStateValue == 5002;
            }
            else {
                weatherLoading = false;
                weatherLoaded = false;
                weatherViewModelWeatherState = null;
                weatherStateGetValue = null;
            }
            // 0x152 covers the temperature, the weather model, weatherState and invalidate-all.
            long temperatureFlags = dirtyFlags & 0x152L;
            if (temperatureFlags != 0) {
                MutableLiveData<String> weatherViewModelActualTemperature = null;
                if (weatherViewModel != null) {
                    weatherViewModelActualTemperature = weatherViewModel.getActualTemperature();
                }
                // Re-registers slot 6 on the temperature LiveData.
                updateLiveDataRegistration(6, weatherViewModelActualTemperature);
                if (weatherViewModelActualTemperature != null) {
                    actualTemperatureGetValue = weatherViewModelActualTemperature.getValue();
                }
                else {
                    actualTemperatureGetValue = null;
                }
                // Compares the temperature text with the R.string.dashes_no_data string.
                // Objects.equals lets a null temperature simply compare unequal. A match adds
                // 0x400; otherwise 0x200 is added.
                temperatureMissing = Objects.equals(actualTemperatureGetValue, btnWeatherIconNoData.getResources().getString(R.string.dashes_no_data));
                dirtyFlags |= temperatureMissing ? 0x400L : 0x200L;
            }
            else {
                temperatureMissing = false;
                actualTemperatureGetValue = null;
            }
        }
        else {
            temperatureMissing = false;
            weatherLoading = false;
            weatherLoaded = false;
            weatherViewModelWeatherState = null;
            weatherStateGetValue = null;
            actualTemperatureGetValue = null;
        }

        // When the temperature is missing (0x400), weatherLoaded is computed again from the
        // current weatherState. This lets the no-data icon depend on it even when only the
        // temperature changed and the weather-state block was skipped. If the flow is null here,
        // the value read earlier is used.
        if ((dirtyFlags & 0x400L) != 0) {
            if (weatherViewModel != null) {
                weatherViewModelWeatherState = weatherViewModel.getWeatherState();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, weatherViewModelWeatherState);
            weatherLoaded = ViewDataBinding.safeUnbox(weatherViewModelWeatherState != null ? weatherViewModelWeatherState.getValue() : weatherStateGetValue) == 5001;
            if ((dirtyFlags & 0x11aL) != 0) {
                dirtyFlags |= weatherLoaded ? 0x10000L : 0x8000L;
            }
        }

        boolean advisoryHasClass;
        boolean advisoryHasAirport;
        // 0x45000 is set only when the advisory was found loaded (0x1000, 0x40000) or not loading
        // (0x4000) in this pass. A loading advisory therefore skips the flow read and leaves both
        // flags false.
        if ((dirtyFlags & 0x45000L) != 0) {
            StateFlow<UiEvtalixAdvisory> airspaceViewModelAdvisory = null;
            if (airspaceViewModel != null) {
                airspaceViewModelAdvisory = airspaceViewModel.getAdvisory();
            }
            // Re-registers slot 5 on the advisory flow, so that a new advisory value sets bit
            // 0x20.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 5, airspaceViewModelAdvisory);
            UiEvtalixAdvisory advisoryFlowGetValue = null;
            if (airspaceViewModelAdvisory != null) {
                advisoryFlowGetValue = airspaceViewModelAdvisory.getValue();
            }
            // getAClass is used exactly as it is named on UiEvtalixAdvisory.
            advisoryHasClass = (dirtyFlags & 0x40000L) != 0 && (advisoryFlowGetValue != null ? advisoryFlowGetValue.getAClass() : null) != null;
            // Airport presence matters when the advisory is loaded (showAirport) or not loading
            // (first divider). Class presence matters only when it is loaded (0x40000).
            advisoryHasAirport = (dirtyFlags & 0x5000L) != 0 && (advisoryFlowGetValue != null ? advisoryFlowGetValue.getAirport() : null) != null;
        }
        else {
            advisoryHasClass = false;
            advisoryHasAirport = false;
        }

        long noDataFlags = dirtyFlags & 0x152L;
        // This parses as (noDataFlags != 0 && temperatureMissing) ? weatherLoaded : false. The
        // no-data icon flag is true only when the temperature equals the dashes string and the
        // weather is loaded.
        boolean showNoData = noDataFlags != 0 && temperatureMissing ? weatherLoaded : false;

        long advisoryViewFlags = dirtyFlags & 0x125L;
        boolean showAirport;
        // Example: state 5001 with an airport and a class gives true for the airport, both
        // dividers and the label. State 0 with an airport gives true only for divider1, because
        // showAirport and the class flag need the loaded state. State 5002 gives false for all
        // four.
        if (advisoryViewFlags != 0) {
            showAirport = advisoryLoaded ? advisoryHasAirport : false;
            if (!advisoryNotLoading) {
                advisoryHasAirport = false;
            }
            if (!advisoryLoaded) {
                advisoryHasClass = false;
            }
        }
        else {
            showAirport = false;
            advisoryHasClass = false;
            advisoryHasAirport = false;
        }

        Integer weatherIconResIDGetValue = null;
        // The icon LiveData is read, and observed in slot 3, only when the weather was found
        // loaded (0x10000) in this pass. Otherwise the value stays null and the icon expression
        // does not use it.
        if ((dirtyFlags & 0x10000L) != 0) {
            MutableLiveData<Integer> weatherViewModelWeatherIconResID = null;
            if (weatherViewModel != null) {
                weatherViewModelWeatherIconResID = weatherViewModel.getWeatherIconResID();
            }
            updateLiveDataRegistration(3, weatherViewModelWeatherIconResID);
            if (weatherViewModelWeatherIconResID != null) {
                weatherIconResIDGetValue = weatherViewModelWeatherIconResID.getValue();
            }
        }

        long weatherIconFlags = dirtyFlags & 0x11aL;
        // When loaded, the icon LiveData value is unboxed safely, so a null value gives 0.
        // When not loaded, a transparent drawable is used.
        int weatherIcon = weatherIconFlags != 0 ? ViewDataBinding.safeUnbox(Integer.valueOf(weatherLoaded ? ViewDataBinding.safeUnbox(weatherIconResIDGetValue) : R.drawable.transparent)) : 0;

        // Each group of setters runs only when one of its inputs changed, using the masks that
        // computed its values, so views with unchanged inputs are not touched.
        if (advisoryViewFlags != 0) {
            BindingAdapters.isVisibleInvisible(this.advisoryAirport, showAirport);
            BindingAdapters.isVisibleInvisible(this.advisoryDivider1, advisoryHasAirport);
            BindingAdapters.isVisibleInvisible(this.advisoryDivider2, advisoryHasClass);
            BindingAdapters.isVisibleInvisible(this.advisoryLabel, advisoryHasClass);
        }
        // 0x112 covers weatherState, the weather model and invalidate-all, the same inputs that
        // produced weatherLoaded and weatherLoading.
        if ((dirtyFlags & 0x112L) != 0) {
            BindingAdapters.isVisibleInvisible(this.advisoryDivider3, weatherLoaded);
            BindingAdapters.isVisibleInvisible(this.btnWeatherIcon, weatherLoaded);
            BindingAdapters.isVisibleInvisible(this.btnWeatherText, weatherLoaded);
            BindingAdapters.isVisibleInvisible(this.shimmerWeatherIcon, weatherLoading);
            BindingAdapters.isVisibleInvisible(this.shimmerWeatherText, weatherLoading);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            BindingAdapters.isVisibleInvisible(this.btnAdvisory, advisoryLoaded);
            BindingAdapters.isVisibleInvisible(this.shimmerAdvisory, advisoryLoading);
            BindingAdapters.isVisibleInvisible(this.shimmerAirport, advisoryLoading);
            BindingAdapters.isVisibleInvisible(this.shimmerClass, advisoryLoading);
        }
        if (weatherIconFlags != 0) {
            BindingAdapters.setWeatherIcon(this.btnWeatherIcon, weatherIcon);
        }
        if (noDataFlags != 0) {
            BindingAdapters.isVisibleInvisible(this.btnWeatherIconNoData, showNoData);
        }
        // 0x150 leaves out weatherState, because the text depends only on the temperature
        // LiveData, the weather model and invalidate-all.
        if ((dirtyFlags & 0x150L) != 0) {
            TextViewBindingAdapter.setText(this.btnWeatherText, actualTemperatureGetValue);
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x100.
     * Only bits 0x1 to 0x40 and 0x100 are ever stored here; the derived bits from 0x200 to 0x40000
     * exist only in the local copy inside executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): airspaceViewModel
        flag 1 (0x2L): weatherViewModel.weatherState
        flag 2 (0x4L): airspaceViewModel.advisoryState
        flag 3 (0x8L): weatherViewModel.weatherIconResID
        flag 4 (0x10L): weatherViewModel
        flag 5 (0x20L): airspaceViewModel.advisory
        flag 6 (0x40L): weatherViewModel.actualTemperature
        flag 8 (0x100L): invalidate all
    flag mapping end*/
}
