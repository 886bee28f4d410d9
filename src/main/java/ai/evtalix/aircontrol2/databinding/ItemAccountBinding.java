/*
 * Declares the data-binding contract for the item_account layout: a MaterialButton, its
 * ConstraintLayout wrapper, and one bindable variable that holds an EvtalixAccount. The class is
 * abstract. ItemAccountBindingImpl supplies setAccount and the code that writes the account name
 * onto the button. Every inflate and bind overload funnels into ViewDataBinding's own
 * inflateInternal or bind, with DataBindingUtil's default component when none is given.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;
import ai.evtalix.aircontrol2.services.api.login.model.EvtalixAccount;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ItemAccountBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton accountButton;

  @NonNull
  public final ConstraintLayout rootWrapper;

  /**
   * Holds the last value given to setAccount. getAccount returns it, and ItemAccountBindingImpl
   * reads it when rebinding. It may be null.
   */
  @Bindable
  protected EvtalixAccount mAccount;

  /**
   * The two views arrive already resolved from the view tree, and the remaining arguments go
   * unchanged to ViewDataBinding.
   */
  protected ItemAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton accountButton, ConstraintLayout rootWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountButton = accountButton;
    this.rootWrapper = rootWrapper;
  }

  /**
   * ItemAccountBindingImpl implements this method. It stores the value, marks it dirty and
   * requests a rebind, so the button text changes on the next binding pass and not at once.
   */
  public abstract void setAccount(@Nullable EvtalixAccount account);

  @Nullable
  public EvtalixAccount getAccount() {
    return mAccount;
  }

  @NonNull
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers do not need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_account, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id R.layout.item_account tells ViewDataBinding which layout to inflate and bind.
    // The result is cast to this type through the explicit type argument.
    return ViewDataBinding.<ItemAccountBinding>inflateInternal(inflater, R.layout.item_account, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the inflated view is neither attached nor given container
    // layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_account, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAccountBinding>inflateInternal(inflater, R.layout.item_account, null, false, component);
  }

  public static ItemAccountBinding bind(@NonNull View view) {
    // Binds an existing view tree that was inflated from item_account, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns ViewDataBinding, so the result is cast. The layout id must match
    // the view, or the cast fails.
    return (ItemAccountBinding)bind(component, view, R.layout.item_account);
  }
}
