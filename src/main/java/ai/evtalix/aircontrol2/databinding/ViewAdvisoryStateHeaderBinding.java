/*
 * Data-binding class for the advisory state header layout. It keeps final references to its texts,
 * icons, dividers, button and shimmer views, plus three bindable view-model slots for airspace,
 * weather and network state. The setters are abstract, so a concrete subclass decides how a new
 * view model updates the views; the getters only read the protected fields. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.view_advisory_state_header, and both bind
 * overloads end in the inherited bind with that layout id. When no component is given, the default
 * from DataBindingUtil is used.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;
import ai.evtalix.aircontrol2.feature.map.AirspaceViewModel;
import ai.evtalix.aircontrol2.feature.map.tabs.weather.WeatherViewModel;
import ai.evtalix.aircontrol2.feature.network.NetworkViewModel;
import ai.evtalix.aircontrol2.ui.widgets.FabulousShimmerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewAdvisoryStateHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView advisoryAirport;

  @NonNull
  public final View advisoryDivider1;

  @NonNull
  public final View advisoryDivider2;

  @NonNull
  public final View advisoryDivider3;

  @NonNull
  public final TextView advisoryLabel;

  @NonNull
  public final LinearLayout btnAdvisory;

  @NonNull
  public final TextView btnAdvisoryCount;

  @NonNull
  public final ImageView btnAdvisoryIcon;

  @NonNull
  public final ImageView btnWeatherIcon;

  @NonNull
  public final TextView btnWeatherIconNoData;

  @NonNull
  public final TextView btnWeatherText;

  @NonNull
  public final FabulousShimmerView shimmerAdvisory;

  @NonNull
  public final FabulousShimmerView shimmerAirport;

  @NonNull
  public final FabulousShimmerView shimmerClass;

  @NonNull
  public final FabulousShimmerView shimmerWeatherIcon;

  @NonNull
  public final FabulousShimmerView shimmerWeatherText;

  /**
   * The view-model fields stay null until a subclass setter assigns them, which is why each getter
   * is marked Nullable.
   */
  @Bindable
  protected AirspaceViewModel mAirspaceViewModel;

  @Bindable
  protected WeatherViewModel mWeatherViewModel;

  @Bindable
  protected NetworkViewModel mNetworkViewModel;

  /**
   * The views arrive already found in the inflated layout. _bindingComponent, _root and
   * _localFieldCount are passed unchanged to ViewDataBinding.
   */
  protected ViewAdvisoryStateHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView advisoryAirport, View advisoryDivider1, View advisoryDivider2,
      View advisoryDivider3, TextView advisoryLabel, LinearLayout btnAdvisory,
      TextView btnAdvisoryCount, ImageView btnAdvisoryIcon, ImageView btnWeatherIcon,
      TextView btnWeatherIconNoData, TextView btnWeatherText, FabulousShimmerView shimmerAdvisory,
      FabulousShimmerView shimmerAirport, FabulousShimmerView shimmerClass,
      FabulousShimmerView shimmerWeatherIcon, FabulousShimmerView shimmerWeatherText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advisoryAirport = advisoryAirport;
    this.advisoryDivider1 = advisoryDivider1;
    this.advisoryDivider2 = advisoryDivider2;
    this.advisoryDivider3 = advisoryDivider3;
    this.advisoryLabel = advisoryLabel;
    this.btnAdvisory = btnAdvisory;
    this.btnAdvisoryCount = btnAdvisoryCount;
    this.btnAdvisoryIcon = btnAdvisoryIcon;
    this.btnWeatherIcon = btnWeatherIcon;
    this.btnWeatherIconNoData = btnWeatherIconNoData;
    this.btnWeatherText = btnWeatherText;
    this.shimmerAdvisory = shimmerAdvisory;
    this.shimmerAirport = shimmerAirport;
    this.shimmerClass = shimmerClass;
    this.shimmerWeatherIcon = shimmerWeatherIcon;
    this.shimmerWeatherText = shimmerWeatherText;
  }

  /**
   * A subclass implements this and assigns mAirspaceViewModel. Null is accepted.
   */
  public abstract void setAirspaceViewModel(@Nullable AirspaceViewModel airspaceViewModel);

  @Nullable
  public AirspaceViewModel getAirspaceViewModel() {
    return mAirspaceViewModel;
  }

  /**
   * A subclass implements this and assigns mWeatherViewModel. Null is accepted.
   */
  public abstract void setWeatherViewModel(@Nullable WeatherViewModel weatherViewModel);

  @Nullable
  public WeatherViewModel getWeatherViewModel() {
    return mWeatherViewModel;
  }

  /**
   * A subclass implements this and assigns mNetworkViewModel. Null is accepted.
   */
  public abstract void setNetworkViewModel(@Nullable NetworkViewModel networkViewModel);

  @Nullable
  public NetworkViewModel getNetworkViewModel() {
    return mNetworkViewModel;
  }

  /**
   * Fills in the default binding component. When attachToRoot is true, the inflated view is added
   * to root.
   */
  @NonNull
  public static ViewAdvisoryStateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewAdvisoryStateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument on inflateInternal gives back this class without a separate cast.
    return ViewDataBinding.<ViewAdvisoryStateHeaderBinding>inflateInternal(inflater, R.layout.view_advisory_state_header, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAdvisoryStateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewAdvisoryStateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with root fixed to null and attachToRoot to false, so the
    // view comes back detached.
    return ViewDataBinding.<ViewAdvisoryStateHeaderBinding>inflateInternal(inflater, R.layout.view_advisory_state_header, null, false, component);
  }

  /**
   * The view should come from view_advisory_state_header. The default component is supplied here.
   */
  public static ViewAdvisoryStateHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAdvisoryStateHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the inherited bind which layout to bind. It returns a general
    // ViewDataBinding, hence the cast to this class.
    return (ViewAdvisoryStateHeaderBinding)bind(component, view, R.layout.view_advisory_state_header);
  }
}
