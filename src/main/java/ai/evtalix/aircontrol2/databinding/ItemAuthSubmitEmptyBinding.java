/*
 * Declares the binding for the item_auth_submit_empty layout, which exposes no views and no
 * variables; its static inflate and bind methods only create or attach the binding for that layout
 * id.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAuthSubmitEmptyBinding extends ViewDataBinding {

  /**
   * The subclass passes its own count of observer slots, which is zero.
   */
  protected ItemAuthSubmitEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemAuthSubmitEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and hands attachToRoot through to the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAuthSubmitEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemAuthSubmitEmptyBinding)ViewDataBinding.<ItemAuthSubmitEmptyBinding>inflateInternal(inflater, R.layout.item_auth_submit_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAuthSubmitEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAuthSubmitEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned view is detached.
    return (ItemAuthSubmitEmptyBinding)ViewDataBinding.<ItemAuthSubmitEmptyBinding>inflateInternal(inflater, R.layout.item_auth_submit_empty, null, false, component);
  }

  /**
   * Use on a view already inflated from item_auth_submit_empty.
   */
  public static ItemAuthSubmitEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAuthSubmitEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAuthSubmitEmptyBinding)bind(component, view, R.layout.item_auth_submit_empty);
  }
}
