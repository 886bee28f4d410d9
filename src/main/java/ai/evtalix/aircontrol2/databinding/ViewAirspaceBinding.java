/*
 * Declares the binding for the view_airspace layout. It holds final references to the layout's
 * views, including a nested BottomSheetAirspaceBinding for the bottom sheet, and four bindable
 * view model fields whose setters a subclass implements. Static inflate and bind methods produce
 * an instance through ViewDataBinding for R.layout.view_airspace. The getters only return what is
 * currently stored in the fields.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;
import ai.evtalix.aircontrol2.feature.map.AirspaceViewModel;
import ai.evtalix.aircontrol2.feature.map.MapViewModel;
import ai.evtalix.aircontrol2.feature.mission.MissionViewModel;
import ai.evtalix.aircontrol2.feature.network.NetworkViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mapbox.maps.MapView;

public abstract class ViewAirspaceBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout airspaceRoot;

  @NonNull
  public final FloatingActionButton appStatusIndicator;

  @NonNull
  public final TextView appStatusIndicatorMessage;

  @NonNull
  public final LinearLayout attributionAnchor;

  /**
   * A binding object rather than a view; the bottom sheet's own views are reached through it.
   */
  @NonNull
  public final BottomSheetAirspaceBinding bottomSheet;

  @NonNull
  public final CoordinatorLayout bottomSheetCoordinator;

  @NonNull
  public final FloatingActionButton btnBookmark;

  @NonNull
  public final FloatingActionButton btnDrawer;

  @NonNull
  public final MaterialButton btnFly;

  @NonNull
  public final FloatingActionButton btnLayers;

  @NonNull
  public final FloatingActionButton btnMyLocation;

  @NonNull
  public final View divider;

  @NonNull
  public final View flyBar;

  @NonNull
  public final View labelAnchor;

  @NonNull
  public final MapView mapContainer;

  @NonNull
  public final TextView msgBookmark;

  @NonNull
  public final View popupAnchor;

  @NonNull
  public final ConstraintLayout portraitFlyContainer;

  @Bindable
  protected AirspaceViewModel mViewModel;

  @Bindable
  protected MissionViewModel mMissionViewModel;

  @Bindable
  protected NetworkViewModel mNetworkViewModel;

  @Bindable
  protected MapViewModel mMapViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable slots the subclass uses.
   * Each view argument is stored in the field of the same name, so subclasses must pass the views
   * in this order.
   */
  protected ViewAirspaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout airspaceRoot, FloatingActionButton appStatusIndicator,
      TextView appStatusIndicatorMessage, LinearLayout attributionAnchor,
      BottomSheetAirspaceBinding bottomSheet, CoordinatorLayout bottomSheetCoordinator,
      FloatingActionButton btnBookmark, FloatingActionButton btnDrawer, MaterialButton btnFly,
      FloatingActionButton btnLayers, FloatingActionButton btnMyLocation, View divider, View flyBar,
      View labelAnchor, MapView mapContainer, TextView msgBookmark, View popupAnchor,
      ConstraintLayout portraitFlyContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.airspaceRoot = airspaceRoot;
    this.appStatusIndicator = appStatusIndicator;
    this.appStatusIndicatorMessage = appStatusIndicatorMessage;
    this.attributionAnchor = attributionAnchor;
    this.bottomSheet = bottomSheet;
    this.bottomSheetCoordinator = bottomSheetCoordinator;
    this.btnBookmark = btnBookmark;
    this.btnDrawer = btnDrawer;
    this.btnFly = btnFly;
    this.btnLayers = btnLayers;
    this.btnMyLocation = btnMyLocation;
    this.divider = divider;
    this.flyBar = flyBar;
    this.labelAnchor = labelAnchor;
    this.mapContainer = mapContainer;
    this.msgBookmark = msgBookmark;
    this.popupAnchor = popupAnchor;
    this.portraitFlyContainer = portraitFlyContainer;
  }

  /**
   * Abstract, so the layout-specific subclass decides how storing a model leads to a rebind.
   */
  public abstract void setViewModel(@Nullable AirspaceViewModel viewModel);

  @Nullable
  public AirspaceViewModel getViewModel() {
    // Returns null until a view model has been assigned.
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
  public static ViewAirspaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil. root may be null, and
    // attachToRoot has its LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewAirspaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.view_airspace and returns its binding. component is typed
    // as Object, so any DataBindingComponent can be passed.
    return ViewDataBinding.<ViewAirspaceBinding>inflateInternal(inflater, R.layout.view_airspace, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAirspaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, and the variant it calls uses attachToRoot false, so the returned root
    // view has no parent and the caller must add it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewAirspaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewAirspaceBinding>inflateInternal(inflater, R.layout.view_airspace, null, false, component);
  }

  public static ViewAirspaceBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default DataBindingComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAirspaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_airspace layout, since the cast assumes that bind
    // returned this layout's binding.
    return (ViewAirspaceBinding)bind(component, view, R.layout.view_airspace);
  }
}
