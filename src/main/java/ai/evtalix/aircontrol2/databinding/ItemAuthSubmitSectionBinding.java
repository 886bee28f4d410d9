/*
 * Declares the three views of the item_auth_submit_section layout and one bindable section value,
 * plus static factories that inflate the layout or bind to an existing view. Every inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_auth_submit_section. The concrete subclass supplies the views through the
 * protected constructor and implements setSection, which stores the value and schedules a rebind.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;
import ai.evtalix.aircontrol2.services.api.laanc.model.EvtalixLaancSection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unused")
public abstract class ItemAuthSubmitSectionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView sectionBody;

  @NonNull
  public final TextView sectionTitle;

  /**
   * Last value given to setSection and null until then; getSection returns it unchanged.
   */
  @Bindable
  protected EvtalixLaancSection mSection;

  /**
   * Stores the views the subclass has located; the field count goes straight to ViewDataBinding.
   */
  protected ItemAuthSubmitSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout root, TextView sectionBody, TextView sectionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.sectionBody = sectionBody;
    this.sectionTitle = sectionTitle;
  }

  public abstract void setSection(@Nullable EvtalixLaancSection section);

  @Nullable
  public EvtalixLaancSection getSection() {
    return mSection;
  }

  @NonNull
  public static ItemAuthSubmitSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAuthSubmitSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAuthSubmitSectionBinding>inflateInternal(inflater, R.layout.item_auth_submit_section, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAuthSubmitSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated view is left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAuthSubmitSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAuthSubmitSectionBinding>inflateInternal(inflater, R.layout.item_auth_submit_section, null, false, component);
  }

  public static ItemAuthSubmitSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAuthSubmitSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from item_auth_submit_section.
    return (ItemAuthSubmitSectionBinding)bind(component, view, R.layout.item_auth_submit_section);
  }
}
