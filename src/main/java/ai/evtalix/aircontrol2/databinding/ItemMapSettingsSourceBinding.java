/*
 * Provides typed fields for the item_map_settings_source layout, which holds a LinearLayout text
 * container, two text views, an image and a SwitchMaterial. The four inflate overloads and two
 * bind overloads all reduce to ViewDataBinding calls carrying R.layout.item_map_settings_source.
 * The overloads without a component argument substitute DataBindingUtil.getDefaultComponent(), so
 * whatever component is registered as default applies to them. Instances come from a subclass
 * through the protected constructor.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class ItemMapSettingsSourceBinding extends ViewDataBinding {
  @NonNull
  public final TextView mapSettingsItemDescription;

  @NonNull
  public final TextView mapSettingsItemName;

  @NonNull
  public final ImageView mapSettingsItemThumbnail;

  @NonNull
  public final SwitchMaterial mapSettingsSourceItemToggle;

  @NonNull
  public final LinearLayout mapSettingsTextContainer;

  /**
   * Each field is assigned once here and is final; the subclass supplies views already resolved
   * from the inflated layout.
   */
  protected ItemMapSettingsSourceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mapSettingsItemDescription, TextView mapSettingsItemName,
      ImageView mapSettingsItemThumbnail, SwitchMaterial mapSettingsSourceItemToggle,
      LinearLayout mapSettingsTextContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapSettingsItemDescription = mapSettingsItemDescription;
    this.mapSettingsItemName = mapSettingsItemName;
    this.mapSettingsItemThumbnail = mapSettingsItemThumbnail;
    this.mapSettingsSourceItemToggle = mapSettingsSourceItemToggle;
    this.mapSettingsTextContainer = mapSettingsTextContainer;
  }

  @NonNull
  public static ItemMapSettingsSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMapSettingsSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout params for it.
    return ViewDataBinding.<ItemMapSettingsSourceBinding>inflateInternal(inflater, R.layout.item_map_settings_source, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMapSettingsSourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with the default component, for callers that add the row to a container
    // themselves.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMapSettingsSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is returned detached and without container
    // layout params.
    return ViewDataBinding.<ItemMapSettingsSourceBinding>inflateInternal(inflater, R.layout.item_map_settings_source, null, false, component);
  }

  public static ItemMapSettingsSourceBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, for example by a list adapter; no new
    // inflation happens.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMapSettingsSourceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base which binding class to build for view; the result is cast to
    // this type.
    return (ItemMapSettingsSourceBinding)bind(component, view, R.layout.item_map_settings_source);
  }
}
