/*
 * Data-binding base for the fragment_fly_container layout, exposing one FragmentContainerView.
 * Every inflate and bind overload passes R.layout.fragment_fly_container to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The non-deprecated overloads supply
 * DataBindingUtil.getDefaultComponent() as the component. The class is abstract with a protected
 * constructor, so instances come from those library calls. It declares no bindable variables.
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
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentFlyContainerBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView livestreamFragmentView;

  /**
   * _localFieldCount is handed unchanged to ViewDataBinding, which uses it for the number of
   * observable fields a subclass tracks.
   */
  protected FragmentFlyContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView livestreamFragmentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.livestreamFragmentView = livestreamFragmentView;
  }

  @NonNull
  public static FragmentFlyContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, so both paths inflate the
    // same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentFlyContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view bindings in this package, attachToRoot is passed through unchanged, and
    // inflation and attachment are left to inflateInternal.
    return ViewDataBinding.<FragmentFlyContainerBinding>inflateInternal(inflater, R.layout.fragment_fly_container, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFlyContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentFlyContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach.
    return ViewDataBinding.<FragmentFlyContainerBinding>inflateInternal(inflater, R.layout.fragment_fly_container, null, false, component);
  }

  @NonNull
  public static FragmentFlyContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentFlyContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id: bind returns a ViewDataBinding for
    // R.layout.fragment_fly_container, and this narrows it to the declared type.
    return (FragmentFlyContainerBinding)bind(component, view, R.layout.fragment_fly_container);
  }
}
