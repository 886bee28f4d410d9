/*
 * Declares the data-binding type for the user_settings_view layout. It holds typed references to
 * the navigation entries, account button and wrappers, and an included NavHeaderMainBinding. It
 * also carries three bindable variables: an AirspaceViewModel, a NetworkViewModel and Constants.
 * The static inflate and bind overloads delegate to ViewDataBinding and cast the result to this
 * type, using DataBindingUtil's default component when none is passed. The setters are abstract,
 * so a subclass decides how each variable reaches the views.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;
import ai.evtalix.aircontrol2.feature.map.AirspaceViewModel;
import ai.evtalix.aircontrol2.feature.network.NetworkViewModel;
import ai.evtalix.aircontrol2.ui.Constants;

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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;

public abstract class UserSettingsViewBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnAccounts;

  /**
   * Binding of the included nav header layout, giving access to its headerView through this field.
   */
  @NonNull
  public final NavHeaderMainBinding header;

  @NonNull
  public final TextView navAutomatedFlightPlan;

  @NonNull
  public final TextView navIntercom;

  @NonNull
  public final TextView navLinkRc;

  @NonNull
  public final TextView navLog;

  @NonNull
  public final TextView navLogInOrSignUp;

  @NonNull
  public final TextView navLogout;

  @NonNull
  public final TextView navResources;

  @NonNull
  public final TextView navSettings;

  @NonNull
  public final TextView navStream;

  @NonNull
  public final TextView navSupport;

  @NonNull
  public final TextView navVersion;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final ConstraintLayout userWrapper;

  /**
   * Backing fields for the layout variables; being protected, they can be assigned by subclasses,
   * while the getters below only read them.
   */
  @Bindable
  protected AirspaceViewModel mViewModel;

  @Bindable
  protected NetworkViewModel mNetworkViewModel;

  @Bindable
  protected Constants mConstants;

  /**
   * _localFieldCount is passed unchanged to the ViewDataBinding constructor; the remaining
   * arguments are stored as-is into the public view fields.
   */
  protected UserSettingsViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnAccounts, NavHeaderMainBinding header, TextView navAutomatedFlightPlan,
      TextView navIntercom, TextView navLinkRc, TextView navLog, TextView navLogInOrSignUp,
      TextView navLogout, TextView navResources, TextView navSettings, TextView navStream,
      TextView navSupport, TextView navVersion, NavigationView navView,
      ConstraintLayout userWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccounts = btnAccounts;
    this.header = header;
    this.navAutomatedFlightPlan = navAutomatedFlightPlan;
    this.navIntercom = navIntercom;
    this.navLinkRc = navLinkRc;
    this.navLog = navLog;
    this.navLogInOrSignUp = navLogInOrSignUp;
    this.navLogout = navLogout;
    this.navResources = navResources;
    this.navSettings = navSettings;
    this.navStream = navStream;
    this.navSupport = navSupport;
    this.navVersion = navVersion;
    this.navView = navView;
    this.userWrapper = userWrapper;
  }

  /**
   * Abstract, so a subclass decides how the value is stored and applied; getViewModel only reads
   * mViewModel and returns null while nothing has been stored there.
   */
  public abstract void setViewModel(@Nullable AirspaceViewModel viewModel);

  @Nullable
  public AirspaceViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setNetworkViewModel(@Nullable NetworkViewModel networkViewModel);

  @Nullable
  public NetworkViewModel getNetworkViewModel() {
    return mNetworkViewModel;
  }

  public abstract void setConstants(@Nullable Constants constants);

  @Nullable
  public Constants getConstants() {
    return mConstants;
  }

  @NonNull
  public static UserSettingsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default binding component, inflating without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This inflates a view and binds it to the provided DataBindingComponent. If
   * you don't want to use a DataBindingComponent, use
   * {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static UserSettingsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflation and binding happen inside the base class; the result is cast to this type, with no
    // parent and no attachment.
    return ((UserSettingsViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.user_settings_view, null, false, bindingComponent));
  }

  @NonNull
  public static UserSettingsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes attachToRoot straight to the base inflation, unlike the ViewBinding classes in this
    // document, which inflate detached and call addView themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This inflates a view and binds it to the provided DataBindingComponent. If
   * you don't want to use a DataBindingComponent, use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static UserSettingsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ((UserSettingsViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.user_settings_view, root, attachToRoot, bindingComponent));
  }

  @NonNull
  public static UserSettingsViewBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version of the method is not recommended for use. It binds an existing
   * view using the provided DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static UserSettingsViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Calls the base class's protected static bind with this layout's id so it produces the
    // binding for user_settings_view; the result is cast to this type.
    return ((UserSettingsViewBinding) bind(bindingComponent, view, R.layout.user_settings_view));
  }
}
