/*
 * Declares the binding for the item_auth_section_header layout: it holds the sectionTitle view and
 * the section variable, and offers static inflate and bind entry points that return the concrete
 * subclass created for that layout. The setter is abstract so the subclass can record the change
 * and schedule a rebind.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.model.EvtalixLaancHeader;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAuthSectionHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView sectionTitle;

  @Bindable
  protected EvtalixLaancHeader mSection;

  /**
   * The subclass passes its mapped title view here; _localFieldCount is how many observer slots it
   * needs.
   */
  protected ItemAuthSectionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView sectionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sectionTitle = sectionTitle;
  }

  public abstract void setSection(@Nullable EvtalixLaancHeader section);

  @Nullable
  public EvtalixLaancHeader getSection() {
    return mSection;
  }

  @NonNull
  public static ItemAuthSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAuthSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemAuthSectionHeaderBinding)ViewDataBinding.<ItemAuthSectionHeaderBinding>inflateInternal(inflater, R.layout.item_auth_section_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAuthSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAuthSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned view is detached.
    return (ItemAuthSectionHeaderBinding)ViewDataBinding.<ItemAuthSectionHeaderBinding>inflateInternal(inflater, R.layout.item_auth_section_header, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_auth_section_header instead of inflating a new one.
   */
  public static ItemAuthSectionHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAuthSectionHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAuthSectionHeaderBinding)bind(component, view, R.layout.item_auth_section_header);
  }
}
