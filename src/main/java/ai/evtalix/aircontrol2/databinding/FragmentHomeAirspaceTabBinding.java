/*
 * Abstract data-binding class for the fragment_home_airspace_tab layout. It exposes a
 * RecyclerView, a ConstraintLayout, an ImageView and a TextView, plus a bindable AirspaceViewModel
 * slot. The views arrive through the protected constructor. The model is read through
 * getAirspaceViewModel, while storing it is left to a subclass through the abstract setter. Every
 * inflate and bind overload passes R.layout.fragment_home_airspace_tab to the ViewDataBinding
 * static helpers; the non-deprecated ones use DataBindingUtil.getDefaultComponent() as the
 * component.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;
import ai.evtalix.aircontrol2.feature.map.AirspaceViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentHomeAirspaceTabBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout emptyContainer;

  @NonNull
  public final ImageView listEmptyImage;

  @NonNull
  public final TextView listEmptyText;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected AirspaceViewModel mAirspaceViewModel;

  protected FragmentHomeAirspaceTabBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout emptyContainer, ImageView listEmptyImage,
      TextView listEmptyText, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyContainer = emptyContainer;
    this.listEmptyImage = listEmptyImage;
    this.listEmptyText = listEmptyText;
    this.recyclerView = recyclerView;
  }

  /**
   * Abstract, so each subclass decides whether storing the model also marks the binding for
   * rebinding.
   */
  public abstract void setAirspaceViewModel(@Nullable AirspaceViewModel airspaceViewModel);

  @Nullable
  public AirspaceViewModel getAirspaceViewModel() {
    // Returns null until a model has been set, and again after null is set.
    return mAirspaceViewModel;
  }

  @NonNull
  public static FragmentHomeAirspaceTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentHomeAirspaceTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through to inflateInternal unchanged, not forced to false.
    return ViewDataBinding.<FragmentHomeAirspaceTabBinding>inflateInternal(inflater, R.layout.fragment_home_airspace_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeAirspaceTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentHomeAirspaceTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach.
    return ViewDataBinding.<FragmentHomeAirspaceTabBinding>inflateInternal(inflater, R.layout.fragment_home_airspace_tab, null, false, component);
  }

  @NonNull
  public static FragmentHomeAirspaceTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentHomeAirspaceTabBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the ViewDataBinding that the library returns for this layout id to the declared
    // type.
    return (FragmentHomeAirspaceTabBinding)bind(component, view, R.layout.fragment_home_airspace_tab);
  }
}
