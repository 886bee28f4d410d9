/*
 * Declares the view references for item_auth_result_loading, a card layout whose value views are
 * FabulousShimmerView instances while its labels remain TextViews. It also declares one bindable
 * view model variable and factories that inflate or bind that layout. setViewModel is abstract, so
 * how assigning the model affects views is left to a subclass, and getViewModel returns the stored
 * field. Factory overloads lacking a component use DataBindingUtil's default and delegate to the
 * overloads that take one, which alone reference the layout id.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.pre_check.LaancRequestPreCheckViewModel;
import ai.evtalix.aircontrol2.ui.widgets.FabulousShimmerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAuthResultLoadingBinding extends ViewDataBinding {
  /**
   * The value slots share names with the TextViews of ItemAuthResultBinding but are declared as
   * FabulousShimmerView.
   */
  @NonNull
  public final FabulousShimmerView airspaceClass;

  @NonNull
  public final CardView authorizationCard;

  @NonNull
  public final FabulousShimmerView authorizingAirport;

  @NonNull
  public final ConstraintLayout cardRoot;

  /**
   * constraintView exists here in addition to cardRoot, while ItemAuthResultBinding has cardRoot
   * only.
   */
  @NonNull
  public final ConstraintLayout constraintView;

  @NonNull
  public final FabulousShimmerView duration;

  @NonNull
  public final FabulousShimmerView endDateTime;

  @NonNull
  public final Group groupExpanded;

  @NonNull
  public final View itemColor;

  @NonNull
  public final TextView lblAirspaceClass;

  @NonNull
  public final TextView lblAuthorizingAirport;

  @NonNull
  public final TextView lblDuration;

  @NonNull
  public final TextView lblEndDateTime;

  @NonNull
  public final TextView lblStartDateTime;

  @NonNull
  public final FabulousShimmerView startDateTime;

  /**
   * Last value given to the subclass setter; null until one is assigned.
   */
  @Bindable
  protected LaancRequestPreCheckViewModel mViewModel;

  /**
   * Parameters follow the alphabetical order of the field names, so a subclass must pass views in
   * that order rather than layout order.
   */
  protected ItemAuthResultLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FabulousShimmerView airspaceClass, CardView authorizationCard,
      FabulousShimmerView authorizingAirport, ConstraintLayout cardRoot,
      ConstraintLayout constraintView, FabulousShimmerView duration, FabulousShimmerView endDateTime,
      Group groupExpanded, View itemColor, TextView lblAirspaceClass,
      TextView lblAuthorizingAirport, TextView lblDuration, TextView lblEndDateTime,
      TextView lblStartDateTime, FabulousShimmerView startDateTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.airspaceClass = airspaceClass;
    this.authorizationCard = authorizationCard;
    this.authorizingAirport = authorizingAirport;
    this.cardRoot = cardRoot;
    this.constraintView = constraintView;
    this.duration = duration;
    this.endDateTime = endDateTime;
    this.groupExpanded = groupExpanded;
    this.itemColor = itemColor;
    this.lblAirspaceClass = lblAirspaceClass;
    this.lblAuthorizingAirport = lblAuthorizingAirport;
    this.lblDuration = lblDuration;
    this.lblEndDateTime = lblEndDateTime;
    this.lblStartDateTime = lblStartDateTime;
    this.startDateTime = startDateTime;
  }

  public abstract void setViewModel(@Nullable LaancRequestPreCheckViewModel viewModel);

  @Nullable
  public LaancRequestPreCheckViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemAuthResultLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAuthResultLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a root with attachToRoot true adds the inflated card to that root before the binding
    // is returned.
    return ViewDataBinding.<ItemAuthResultLoadingBinding>inflateInternal(inflater, R.layout.item_auth_result_loading, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAuthResultLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAuthResultLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAuthResultLoadingBinding>inflateInternal(inflater, R.layout.item_auth_result_loading, null, false, component);
  }

  public static ItemAuthResultLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Serves callers that pass their own component; the single-argument bind supplies the default
   * component instead.
   */
  @Deprecated
  public static ItemAuthResultLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAuthResultLoadingBinding)bind(component, view, R.layout.item_auth_result_loading);
  }
}
