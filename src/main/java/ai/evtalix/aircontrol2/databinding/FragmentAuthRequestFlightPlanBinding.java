/*
 * Typed holder for the flight plan layout. It exposes the scrolling root and a FluidSlider as
 * final fields and keeps a bindable slot for a LaancViewModel. Every static inflate and bind
 * factory ends in the base class with this layout's resource id, and a concrete subclass supplies
 * setViewModel.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.LaancViewModel;
import ai.evtalix.aircontrol2.ui.widgets.FluidSlider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAuthRequestFlightPlanBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final FluidSlider slider;

  @Bindable
  protected LaancViewModel mViewModel;

  /**
   * Stores the two views the subclass located, once; _localFieldCount sizes the base class's table
   * of observed objects.
   */
  protected FragmentAuthRequestFlightPlanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NestedScrollView root, FluidSlider slider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.slider = slider;
  }

  /**
   * Abstract so the subclass decides what assigning the model triggers.
   */
  public abstract void setViewModel(@Nullable LaancViewModel viewModel);

  /**
   * Returns the stored model, which is null when no model has been assigned.
   */
  @Nullable
  public LaancViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAuthRequestFlightPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the new tree to root, while false uses root only for layout parameters.
   */
  @NonNull
  @Deprecated
  public static FragmentAuthRequestFlightPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAuthRequestFlightPlanBinding>inflateInternal(inflater, R.layout.fragment_auth_request_flight_plan, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view is inflated without parent layout parameters.
   */
  @NonNull
  public static FragmentAuthRequestFlightPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthRequestFlightPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAuthRequestFlightPlanBinding>inflateInternal(inflater, R.layout.fragment_auth_request_flight_plan, null, false, component);
  }

  /**
   * The view must come from the flight plan layout, since the lookup is keyed by its layout id.
   */
  @NonNull
  public static FragmentAuthRequestFlightPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthRequestFlightPlanBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAuthRequestFlightPlanBinding)bind(component, view, R.layout.fragment_auth_request_flight_plan);
  }
}
