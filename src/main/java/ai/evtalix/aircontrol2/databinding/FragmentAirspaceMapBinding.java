/*
 * Declares the binding for fragment_airspace_map: a NoSwipeDrawerLayout, two nested bindings
 * (container and userSettingsView) and four bindable view models for airspace, mission, network
 * and map. A subclass implements the four setters, while each getter returns its stored field,
 * which is null until set. All static inflate and bind overloads go through ViewDataBinding with
 * R.layout.fragment_airspace_map. Those without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;
import ai.evtalix.aircontrol2.feature.map.AirspaceViewModel;
import ai.evtalix.aircontrol2.feature.map.MapViewModel;
import ai.evtalix.aircontrol2.feature.mission.MissionViewModel;
import ai.evtalix.aircontrol2.feature.network.NetworkViewModel;
import ai.evtalix.aircontrol2.ui.widgets.NoSwipeDrawerLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAirspaceMapBinding extends ViewDataBinding {

    /**
     * These two fields are bindings rather than views; reach their views through the nested
     * binding objects.
     */
    public final ViewAirspaceBinding container;
    public final NoSwipeDrawerLayout drawerLayout;
    public final UserSettingsViewBinding userSettingsView;
    /**
     * The four model fields start null and are read directly by the getters below, with no
     * locking.
     */
    @Bindable
    protected AirspaceViewModel mViewModel;
    @Bindable
    protected MissionViewModel mMissionViewModel;
    @Bindable
    protected NetworkViewModel mNetworkViewModel;
    @Bindable
    protected MapViewModel mMapViewModel;

    /**
     * Stores the views and nested bindings the subclass has already located; _localFieldCount sets
     * how many observables the base class tracks.
     */
    protected FragmentAirspaceMapBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ViewAirspaceBinding container, NoSwipeDrawerLayout drawerLayout,
            UserSettingsViewBinding userSettingsView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.drawerLayout = drawerLayout;
        this.userSettingsView = userSettingsView;
    }

    /**
     * Left to the subclass, which decides how the new model reaches the views; nothing here stores
     * it.
     */
    public abstract void setViewModel(@Nullable AirspaceViewModel viewModel);

    @Nullable
    public AirspaceViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setMissionViewModel(@Nullable MissionViewModel missionViewModel);

    @Nullable
    public MissionViewModel getMissionViewModel() {
        return mMissionViewModel;
    }

    public abstract void setNetworkViewModel(@Nullable NetworkViewModel networkViewModel);

    @Nullable
    public NetworkViewModel getNetworkViewModel() {
        return mNetworkViewModel;
    }

    public abstract void setMapViewModel(@Nullable MapViewModel mapViewModel);

    @Nullable
    public MapViewModel getMapViewModel() {
        return mMapViewModel;
    }

    @NonNull
    public static FragmentAirspaceMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload with the default component supplied.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAirspaceMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type argument fixes the result to this binding type for
        // R.layout.fragment_airspace_map.
        return ViewDataBinding.<FragmentAirspaceMapBinding>inflateInternal(inflater, R.layout.fragment_airspace_map, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentAirspaceMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAirspaceMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent and without attaching; the caller must place getRoot() in a
        // view hierarchy.
        return ViewDataBinding.<FragmentAirspaceMapBinding>inflateInternal(inflater, R.layout.fragment_airspace_map, null, false, component);
    }
    @NonNull
    public static FragmentAirspaceMapBinding bind(@NonNull View view) {
        // For a view already inflated from this layout, instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAirspaceMapBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds the existing view hierarchy and casts the result to this binding type.
        return (FragmentAirspaceMapBinding)bind(component, view, R.layout.fragment_airspace_map);
    }
}
