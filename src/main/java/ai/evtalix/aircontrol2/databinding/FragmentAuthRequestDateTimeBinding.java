/*
 * Typed holder for the date and time request layout. It exposes two text inputs, their wrapping
 * input layouts, a message container and the scrolling root as final view fields, plus a bindable
 * slot for the date-time view model. Callers get an instance from the static inflate or bind
 * factories, and each of them ends in the base class with this layout's resource id. A concrete
 * subclass supplies setViewModel and decides what assigning the model triggers.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.date_time.LaancRequestDateTimeViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentAuthRequestDateTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText dateTime;

  @NonNull
  public final TextInputLayout dateTimeLayout;

  @NonNull
  public final TextInputEditText duration;

  @NonNull
  public final TextInputLayout flightDurationLayout;

  @NonNull
  public final LinearLayout itemMessageWrapper;

  @NonNull
  public final NestedScrollView root;

  @Bindable
  protected LaancRequestDateTimeViewModel mViewModel;

  /**
   * The subclass has already located and cast these views, so each field is set once here and
   * never reassigned; _localFieldCount sizes the base class's table of observed objects.
   */
  protected FragmentAuthRequestDateTimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText dateTime, TextInputLayout dateTimeLayout,
      TextInputEditText duration, TextInputLayout flightDurationLayout, LinearLayout itemMessageWrapper,
      NestedScrollView root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTime = dateTime;
    this.dateTimeLayout = dateTimeLayout;
    this.duration = duration;
    this.flightDurationLayout = flightDurationLayout;
    this.itemMessageWrapper = itemMessageWrapper;
    this.root = root;
  }

  /**
   * Abstract so the concrete class controls whether assigning a model also registers observers or
   * schedules a rebind.
   */
  public abstract void setViewModel(@Nullable LaancRequestDateTimeViewModel viewModel);

  @Nullable
  public LaancRequestDateTimeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes the default binding component, so any default set earlier through DataBindingUtil
   * applies here too.
   */
  @NonNull
  public static FragmentAuthRequestDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Under LayoutInflater rules, attachToRoot true adds the inflated tree to root, while false uses
   * root only for layout parameters.
   */
  @NonNull
  @Deprecated
  public static FragmentAuthRequestDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAuthRequestDateTimeBinding>inflateInternal(inflater, R.layout.fragment_auth_request_date_time, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no parent layout parameters.
   */
  @NonNull
  public static FragmentAuthRequestDateTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthRequestDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAuthRequestDateTimeBinding>inflateInternal(inflater, R.layout.fragment_auth_request_date_time, null, false, component);
  }

  /**
   * The view must have been inflated from the date-time layout, because the base lookup is keyed
   * by that layout id.
   */
  @NonNull
  public static FragmentAuthRequestDateTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthRequestDateTimeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAuthRequestDateTimeBinding)bind(component, view, R.layout.fragment_auth_request_date_time);
  }
}
