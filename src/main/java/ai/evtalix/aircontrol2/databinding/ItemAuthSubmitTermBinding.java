/*
 * Declares the three views of the item_auth_submit_term layout, an outer ConstraintLayout plus
 * title and body text views, and static factories that inflate that layout or bind to a view
 * already inflated from it. It declares no bindable variable, so its text views are reached only
 * through the public fields. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.item_auth_submit_term, using the default binding component
 * unless one is passed.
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

@SuppressWarnings("unused")
public abstract class ItemAuthSubmitTermBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final TextView termBody;

  /**
   * Stores the views the subclass has located; the field count goes straight to ViewDataBinding.
   */
  protected ItemAuthSubmitTermBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, TextView sectionTitle, TextView termBody) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.sectionTitle = sectionTitle;
    this.termBody = termBody;
  }

  @NonNull
  public static ItemAuthSubmitTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAuthSubmitTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAuthSubmitTermBinding>inflateInternal(inflater, R.layout.item_auth_submit_term, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAuthSubmitTermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAuthSubmitTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the view is returned unattached.
    return ViewDataBinding.<ItemAuthSubmitTermBinding>inflateInternal(inflater, R.layout.item_auth_submit_term, null, false, component);
  }

  public static ItemAuthSubmitTermBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAuthSubmitTermBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from item_auth_submit_term.
    return (ItemAuthSubmitTermBinding)bind(component, view, R.layout.item_auth_submit_term);
  }
}
