/*
 * Declares the binding for item_auth_submit_footer, holding its five views and the footer model,
 * with static inflate and bind entry points for that layout. The subclass fills the view fields
 * through the constructor, and its binding pass only toggles safetyJustification's enabled state
 * from the footer's editable flag.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.model.EvtalixLaancFooter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_auth_submit_footer. It exposes five views and the evtalixLaancFooter variable.
 */
public abstract class ItemAuthSubmitFooterBinding extends ViewDataBinding {
  @NonNull
  public final TextView justificationCount;

  @NonNull
  public final TextView lastSectionLabel;

  @NonNull
  public final TextView lastSectionTitle;

  /**
   * Root view of the layout, taken from index 0 of the subclass's bindings array.
   */
  @NonNull
  public final ConstraintLayout reviewFooter;

  /**
   * The field the binding enables or disables from EvtalixLaancFooter.isEditable.
   */
  @NonNull
  public final EditText safetyJustification;

  /**
   * Written only through setEvtalixLaancFooter, which also schedules the rebind.
   */
  @Bindable
  protected EvtalixLaancFooter mEvtalixLaancFooter;

  /**
   * Parameter order must match the subclass call, which passes bindings indexes 4, 2, 3, 0 and 1
   * in that order.
   */
  protected ItemAuthSubmitFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView justificationCount, TextView lastSectionLabel, TextView lastSectionTitle,
      ConstraintLayout reviewFooter, EditText safetyJustification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.justificationCount = justificationCount;
    this.lastSectionLabel = lastSectionLabel;
    this.lastSectionTitle = lastSectionTitle;
    this.reviewFooter = reviewFooter;
    this.safetyJustification = safetyJustification;
  }

  public abstract void setEvtalixLaancFooter(@Nullable EvtalixLaancFooter evtalixLaancFooter);

  /**
   * Returns whatever was last set, or null before any footer is given.
   */
  @Nullable
  public EvtalixLaancFooter getEvtalixLaancFooter() {
    return mEvtalixLaancFooter;
  }

  @NonNull
  public static ItemAuthSubmitFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAuthSubmitFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemAuthSubmitFooterBinding)ViewDataBinding.<ItemAuthSubmitFooterBinding>inflateInternal(inflater, R.layout.item_auth_submit_footer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAuthSubmitFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAuthSubmitFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the view is returned detached.
    return (ItemAuthSubmitFooterBinding)ViewDataBinding.<ItemAuthSubmitFooterBinding>inflateInternal(inflater, R.layout.item_auth_submit_footer, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_auth_submit_footer.
   */
  public static ItemAuthSubmitFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAuthSubmitFooterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAuthSubmitFooterBinding)bind(component, view, R.layout.item_auth_submit_footer);
  }
}
