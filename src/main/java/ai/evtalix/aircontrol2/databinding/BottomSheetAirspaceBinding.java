/*
 * Declares typed handles for the bottom_sheet_airspace views and two bindable view models, an
 * AirspaceViewModel and a NetworkViewModel. The views are a tab strip, a ViewPager2 and a drag
 * indicator inside nested ConstraintLayouts. Every instance comes from ViewDataBinding: the
 * inflate overloads inflate the layout, and bind casts the binding made for an existing view. Both
 * view-model setters are abstract, while the getters read the protected fields directly.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;
import ai.evtalix.aircontrol2.feature.map.AirspaceViewModel;
import ai.evtalix.aircontrol2.feature.network.NetworkViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class BottomSheetAirspaceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomSheetContent;

  @NonNull
  public final ConstraintLayout bottomSheetWrapper;

  @NonNull
  public final ImageView dragIndicator;

  @NonNull
  public final LinearLayout dragIndicatorWrapper;

  @NonNull
  public final ViewPager2 sheetContainer;

  @NonNull
  public final TabLayout sheetTabs;

  /**
   * getViewModel returns this field as is, so it reads null until an airspace view model is
   * stored.
   */
  @Bindable
  protected AirspaceViewModel mViewModel;

  /**
   * Kept separately from mViewModel; getNetworkViewModel reads null until a network view model is
   * stored here.
   */
  @Bindable
  protected NetworkViewModel mNetworkViewModel;

  /**
   * The six views arrive already resolved and are held in final fields, so they cannot be replaced
   * after construction.
   */
  protected BottomSheetAirspaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomSheetContent, ConstraintLayout bottomSheetWrapper,
      ImageView dragIndicator, LinearLayout dragIndicatorWrapper, ViewPager2 sheetContainer,
      TabLayout sheetTabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetContent = bottomSheetContent;
    this.bottomSheetWrapper = bottomSheetWrapper;
    this.dragIndicator = dragIndicator;
    this.dragIndicatorWrapper = dragIndicatorWrapper;
    this.sheetContainer = sheetContainer;
    this.sheetTabs = sheetTabs;
  }

  public abstract void setViewModel(@Nullable AirspaceViewModel viewModel);

  @Nullable
  public AirspaceViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setNetworkViewModel(@Nullable NetworkViewModel networkViewModel);

  @Nullable
  public NetworkViewModel getNetworkViewModel() {
    return mNetworkViewModel;
  }

  @NonNull
  public static BottomSheetAirspaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers without their own component avoid
    // the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetAirspaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the sheet is added to root immediately; with false a non-null root
    // only lends its layout params.
    return ViewDataBinding.<BottomSheetAirspaceBinding>inflateInternal(inflater, R.layout.bottom_sheet_airspace, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetAirspaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetAirspaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout params from a container until
    // something adds it.
    return ViewDataBinding.<BottomSheetAirspaceBinding>inflateInternal(inflater, R.layout.bottom_sheet_airspace, null, false, component);
  }

  public static BottomSheetAirspaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetAirspaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from bottom_sheet_airspace.
    return (BottomSheetAirspaceBinding)bind(component, view, R.layout.bottom_sheet_airspace);
  }
}
