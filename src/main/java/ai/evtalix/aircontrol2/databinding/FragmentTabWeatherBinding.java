/*
 * Declares the data-binding contract for the weather tab layout. It has three view fields, the
 * empty-state title and message and a RecyclerView, plus three bindable view-model variables whose
 * setters a subclass implements. The static inflate and bind factories resolve
 * R.layout.fragment_tab_weather through ViewDataBinding and supply DataBindingUtil's default
 * component when the caller gives none. Each getter returns the stored variable, which stays null
 * until its setter is called.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;
import ai.evtalix.aircontrol2.feature.map.AirspaceViewModel;
import ai.evtalix.aircontrol2.feature.map.tabs.weather.WeatherViewModel;
import ai.evtalix.aircontrol2.feature.network.NetworkViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentTabWeatherBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyStateMessage;

  @NonNull
  public final TextView emptyStateTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected WeatherViewModel mWeatherViewModel;

  @Bindable
  protected AirspaceViewModel mAirspaceViewModel;

  @Bindable
  protected NetworkViewModel mNetworkViewModel;

  /**
   * _localFieldCount sizes the slots the base class uses to observe view models and flows for this
   * binding.
   */
  protected FragmentTabWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyStateMessage, TextView emptyStateTitle, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyStateMessage = emptyStateMessage;
    this.emptyStateTitle = emptyStateTitle;
    this.recyclerView = recyclerView;
  }

  /**
   * In the concrete binding this is the only setter that marks the binding dirty and requests a
   * rebind.
   */
  public abstract void setWeatherViewModel(@Nullable WeatherViewModel weatherViewModel);

  @Nullable
  public WeatherViewModel getWeatherViewModel() {
    return mWeatherViewModel;
  }

  public abstract void setAirspaceViewModel(@Nullable AirspaceViewModel airspaceViewModel);

  @Nullable
  public AirspaceViewModel getAirspaceViewModel() {
    return mAirspaceViewModel;
  }

  public abstract void setNetworkViewModel(@Nullable NetworkViewModel networkViewModel);

  @Nullable
  public NetworkViewModel getNetworkViewModel() {
    return mNetworkViewModel;
  }

  @NonNull
  public static FragmentTabWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding created for the inflated layout; the deprecated overloads exist to pass
    // a custom component.
    return ViewDataBinding.<FragmentTabWeatherBinding>inflateInternal(inflater, R.layout.fragment_tab_weather, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add getRoot to a container.
    return ViewDataBinding.<FragmentTabWeatherBinding>inflateInternal(inflater, R.layout.fragment_tab_weather, null, false, component);
  }

  @NonNull
  public static FragmentTabWeatherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabWeatherBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_tab_weather.
    return (FragmentTabWeatherBinding)bind(component, view, R.layout.fragment_tab_weather);
  }
}
