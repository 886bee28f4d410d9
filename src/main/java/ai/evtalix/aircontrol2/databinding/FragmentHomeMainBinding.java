/*
 * Declares the binding for the home screen layout. It has nine view fields, among them the
 * included advisory header binding and the tab bar with its ViewPager2. It also has two bindable
 * view models, one for airspace and one for weather. Instances come only from the inflate or bind
 * factories, which pass R.layout.fragment_home_main to ViewDataBinding. The subclass for the
 * inflated layout implements both setters and writes the protected fields the getters return.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;
import ai.evtalix.aircontrol2.feature.map.AirspaceViewModel;
import ai.evtalix.aircontrol2.feature.map.tabs.weather.WeatherViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

/**
 * Data-binding base for fragment_home_main; the airspace and weather view models are its bindable variables.
 */
public abstract class FragmentHomeMainBinding extends ViewDataBinding {
  /**
   * Binding of an included layout rather than a View; the header's own views are reached through
   * it.
   */
  @NonNull
  public final ViewAdvisoryStateHeaderBinding advisoryStateHeader;

  @NonNull
  public final ImageButton btnSearch;

  @NonNull
  public final TextView locationInformationLineOne;

  @NonNull
  public final TextView locationInformationLineTwo;

  @NonNull
  public final ConstraintLayout markerModeWrapper;

  @NonNull
  public final TextView offlineBanner;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stays null until setAirspaceViewModel runs, and getAirspaceViewModel returns it unchanged.
   */
  @Bindable
  protected AirspaceViewModel mAirspaceViewModel;

  /**
   * Stays null until setWeatherViewModel runs; it is independent of the airspace model, so either
   * one can be set alone.
   */
  @Bindable
  protected WeatherViewModel mWeatherViewModel;

  /**
   * The parameters follow the field order; a subclass passes the views it located, and
   * _localFieldCount is the number of observable fields it tracks.
   */
  protected FragmentHomeMainBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewAdvisoryStateHeaderBinding advisoryStateHeader, ImageButton btnSearch, TextView locationInformationLineOne, TextView locationInformationLineTwo, ConstraintLayout markerModeWrapper, TextView offlineBanner, ProgressBar progressBar, TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advisoryStateHeader = advisoryStateHeader;
    this.btnSearch = btnSearch;
    this.locationInformationLineOne = locationInformationLineOne;
    this.locationInformationLineTwo = locationInformationLineTwo;
    this.markerModeWrapper = markerModeWrapper;
    this.offlineBanner = offlineBanner;
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Implemented by the subclass so that storing the model also schedules the rebind its
   * expressions need.
   */
  public abstract void setAirspaceViewModel(@Nullable AirspaceViewModel airspaceViewModel);

  @Nullable
  public AirspaceViewModel getAirspaceViewModel() {
    return mAirspaceViewModel;
  }

  /**
   * Same pattern as the airspace setter; each setter affects only its own variable.
   */
  public abstract void setWeatherViewModel(@Nullable WeatherViewModel weatherViewModel);

  @Nullable
  public WeatherViewModel getWeatherViewModel() {
    return mWeatherViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_home_main and returns the subclass for the inflated
    // layout.
    return ViewDataBinding.<FragmentHomeMainBinding>inflateInternal(inflater, R.layout.fragment_home_main, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container.
   */
  @NonNull
  public static FragmentHomeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeMainBinding>inflateInternal(inflater, R.layout.fragment_home_main, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_home_main, without inflating it again.
   */
  public static FragmentHomeMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id selects a subclass of this type.
    return (FragmentHomeMainBinding)bind(component, view, R.layout.fragment_home_main);
  }
}
