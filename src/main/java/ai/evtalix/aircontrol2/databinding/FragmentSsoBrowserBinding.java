/*
 * Declares the data-binding contract for the fragment_sso_browser layout: a WebView field plus a
 * LoginViewModel variable whose setter a subclass supplies. All inflate and bind factories route
 * through ViewDataBinding, which creates the concrete binding for R.layout.fragment_sso_browser.
 * The overloads without a component pass DataBindingUtil's default one. Callers get this abstract
 * type back and set the view model through setLoginViewModel.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;
import ai.evtalix.aircontrol2.feature.login.LoginViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSsoBrowserBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  @Bindable
  protected LoginViewModel mLoginViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class reserves for this binding.
   */
  protected FragmentSsoBrowserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);

  @Nullable
  public LoginViewModel getLoginViewModel() {
    return mLoginViewModel;
  }

  @NonNull
  public static FragmentSsoBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSsoBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given root and attach flag and returns the
    // binding created for it.
    return ViewDataBinding.<FragmentSsoBrowserBinding>inflateInternal(inflater, R.layout.fragment_sso_browser, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSsoBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSsoBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root to a container.
    return ViewDataBinding.<FragmentSsoBrowserBinding>inflateInternal(inflater, R.layout.fragment_sso_browser, null, false, component);
  }

  @NonNull
  public static FragmentSsoBrowserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSsoBrowserBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to produce; the cast holds only when the
    // view was inflated from fragment_sso_browser.
    return (FragmentSsoBrowserBinding)bind(component, view, R.layout.fragment_sso_browser);
  }
}
