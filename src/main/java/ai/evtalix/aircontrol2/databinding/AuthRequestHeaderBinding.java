/*
 * Declares the typed view handles and the bindable LaancViewModel for the auth_request_header
 * layout. It leaves setViewModel abstract and builds nothing itself: every inflate and bind
 * overload passes the auth_request_header layout ID to ViewDataBinding, and the runtime returns
 * the concrete binding for that layout. The overloads without a component argument fill in
 * DataBindingUtil's default component.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.LaancViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AuthRequestHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView alertBar;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView step;

  @NonNull
  public final TextView title;

  /**
   * getViewModel returns this field as is, so it reads null until a view model has been stored
   * here.
   */
  @Bindable
  protected LaancViewModel mViewModel;

  /**
   * The local field count tells the runtime how many observable slots the concrete binding will
   * register for change tracking.
   */
  protected AuthRequestHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView alertBar, ConstraintLayout header, ProgressBar progressBar, TextView step,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertBar = alertBar;
    this.header = header;
    this.progressBar = progressBar;
    this.step = step;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable LaancViewModel viewModel);

  @Nullable
  public LaancViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AuthRequestHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated entry point: it supplies the default component so callers never pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthRequestHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the header is added to root at once; with false a non-null root only
    // provides layout params.
    return ViewDataBinding.<AuthRequestHeaderBinding>inflateInternal(inflater, R.layout.auth_request_header, root, attachToRoot, component);
  }

  @NonNull
  public static AuthRequestHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthRequestHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated header gets no layout params until a container adds it.
    return ViewDataBinding.<AuthRequestHeaderBinding>inflateInternal(inflater, R.layout.auth_request_header, null, false, component);
  }

  public static AuthRequestHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AuthRequestHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the runtime returning a binding created for auth_request_header.
    return (AuthRequestHeaderBinding)bind(component, view, R.layout.auth_request_header);
  }
}
