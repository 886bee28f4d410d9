/*
 * Provides typed fields for the item_map_settings_style layout: two text views, an image and a
 * MaterialRadioButton. The fields are filled by a subclass via the protected constructor.
 * Inflating and binding are delegated to ViewDataBinding with R.layout.item_map_settings_style.
 * Overloads that omit a component fall back to DataBindingUtil.getDefaultComponent().
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;

public abstract class ItemMapSettingsStyleBinding extends ViewDataBinding {
  @NonNull
  public final TextView mapSettingsItemDescription;

  @NonNull
  public final TextView mapSettingsItemName;

  @NonNull
  public final ImageView mapSettingsItemThumbnail;

  @NonNull
  public final MaterialRadioButton mapSettingsSourceItemRadioButton;

  /**
   * _bindingComponent and _localFieldCount go straight to the base class; the four views are
   * stored in final fields and never reassigned.
   */
  protected ItemMapSettingsStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mapSettingsItemDescription, TextView mapSettingsItemName,
      ImageView mapSettingsItemThumbnail, MaterialRadioButton mapSettingsSourceItemRadioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapSettingsItemDescription = mapSettingsItemDescription;
    this.mapSettingsItemName = mapSettingsItemName;
    this.mapSettingsItemThumbnail = mapSettingsItemThumbnail;
    this.mapSettingsSourceItemRadioButton = mapSettingsSourceItemRadioButton;
  }

  @NonNull
  public static ItemMapSettingsStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMapSettingsStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates under root, attaches only if attachToRoot is true, and returns the
    // binding for the new view tree.
    return ViewDataBinding.<ItemMapSettingsStyleBinding>inflateInternal(inflater, R.layout.item_map_settings_style, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMapSettingsStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMapSettingsStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false together mean the view is neither attached nor given container layout
    // params.
    return ViewDataBinding.<ItemMapSettingsStyleBinding>inflateInternal(inflater, R.layout.item_map_settings_style, null, false, component);
  }

  public static ItemMapSettingsStyleBinding bind(@NonNull View view) {
    // Binds an existing view from this layout without inflating, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMapSettingsStyleBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind picks the binding class by layout id; the cast narrows the result to this
    // type.
    return (ItemMapSettingsStyleBinding)bind(component, view, R.layout.item_map_settings_style);
  }
}
