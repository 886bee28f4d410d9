/*
 * Declares typed view fields for the item_map_settings_header layout on top of ViewDataBinding.
 * Every inflate and bind overload is routed into the base class with that layout id. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
 * ItemMapSettingsHeaderBindingImpl extends this class and fills the three fields from the inflated
 * views.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ItemMapSettingsHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintView;

  @NonNull
  public final MaterialButton mapSettingsHeaderDefaultsLink;

  @NonNull
  public final TextView mapSettingsHeaderTitle;

  /**
   * _localFieldCount tells the base how many observable fields it tracks; the subclass in this
   * package passes 0.
   */
  protected ItemMapSettingsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintView, MaterialButton mapSettingsHeaderDefaultsLink,
      TextView mapSettingsHeaderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintView = constraintView;
    this.mapSettingsHeaderDefaultsLink = mapSettingsHeaderDefaultsLink;
    this.mapSettingsHeaderTitle = mapSettingsHeaderTitle;
  }

  @NonNull
  public static ItemMapSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMapSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching only when attachToRoot is true,
    // and returns the binding created for that layout.
    return ViewDataBinding.<ItemMapSettingsHeaderBinding>inflateInternal(inflater, R.layout.item_map_settings_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMapSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMapSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned root carries no layout params from a container.
    return ViewDataBinding.<ItemMapSettingsHeaderBinding>inflateInternal(inflater, R.layout.item_map_settings_header, null, false, component);
  }

  public static ItemMapSettingsHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMapSettingsHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind chooses the binding class from the layout id and binds it to view; the result
    // is cast to this abstract type.
    return (ItemMapSettingsHeaderBinding)bind(component, view, R.layout.item_map_settings_header);
  }
}
