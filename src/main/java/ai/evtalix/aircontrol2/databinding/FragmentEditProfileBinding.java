/*
 * Declares the data-binding holder for the edit-profile form: final references to the form's views
 * plus two bindable slots, one for an EditProfileViewModel and one for a NetworkViewModel. The
 * constructor receives views already resolved by a subclass. The view-model setters are abstract
 * so that subclass can record which bindings are stale and schedule a rebind. Every static inflate
 * and bind overload ends in the ViewDataBinding base with the fragment_edit_profile layout. The
 * non-deprecated overloads fill in the default binding component from DataBindingUtil.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;
import ai.evtalix.aircontrol2.feature.edit_profile.EditProfileViewModel;
import ai.evtalix.aircontrol2.feature.network.NetworkViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract: inflate and bind hand back the concrete subclass typed as this class, so callers never
 * construct it directly.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerFrame;

  @NonNull
  public final ImageView btnClearPart107Date;

  @NonNull
  public final TextView certSubTitle;

  @NonNull
  public final TextView certTitle;

  @NonNull
  public final MaterialButton changePasswordBtn;

  @NonNull
  public final ImageButton editBackButton;

  @NonNull
  public final ConstraintLayout formWrapper;

  @NonNull
  public final TextView lblEmail;

  @NonNull
  public final TextView lblFirstname;

  @NonNull
  public final TextView lblLastname;

  @NonNull
  public final TextView lblPart107;

  @NonNull
  public final TextView lblPart107Date;

  @NonNull
  public final TextView lblPhone;

  @NonNull
  public final TextView offlineBanner;

  @NonNull
  public final ScrollView rootWrapper;

  @NonNull
  public final MaterialButton save;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextInputEditText txtEmail;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextInputEditText txtFirstname;

  @NonNull
  public final TextInputEditText txtLastname;

  @NonNull
  public final TextInputEditText txtPart107;

  @NonNull
  public final TextInputEditText txtPart107Date;

  @NonNull
  public final View txtPart107DateClickView;

  @NonNull
  public final TextInputLayout txtPart107DateLayout;

  @NonNull
  public final TextInputLayout txtPart107Layout;

  @NonNull
  public final TextInputEditText txtPhone;

  @NonNull
  public final ConstraintLayout wrapper;

  /**
   * Written by the subclass's setViewModel; it is null until a model is assigned, and every
   * binding read must tolerate that.
   */
  @Bindable
  protected EditProfileViewModel mViewModel;

  /**
   * Written by the subclass's setNetworkViewModel and read back by getNetworkViewModel; null until
   * assigned.
   */
  @Bindable
  protected NetworkViewModel mNetworkViewModel;

  /**
   * _localFieldCount tells the base class how many observable sources this binding can watch at
   * once. The views arrive in exactly this parameter order and are stored unchanged, so callers
   * must pass them in the same order.
   */
  protected FragmentEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerFrame, ImageView btnClearPart107Date, TextView certSubTitle,
      TextView certTitle, MaterialButton changePasswordBtn, ImageButton editBackButton,
      ConstraintLayout formWrapper, TextView lblEmail, TextView lblFirstname, TextView lblLastname,
      TextView lblPart107, TextView lblPart107Date, TextView lblPhone, TextView offlineBanner,
      ScrollView rootWrapper, MaterialButton save, TextView title, Toolbar toolbar,
      TextInputEditText txtEmail, TextView txtError, TextInputEditText txtFirstname,
      TextInputEditText txtLastname, TextInputEditText txtPart107, TextInputEditText txtPart107Date,
      View txtPart107DateClickView, TextInputLayout txtPart107DateLayout,
      TextInputLayout txtPart107Layout, TextInputEditText txtPhone, ConstraintLayout wrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerFrame = bannerFrame;
    this.btnClearPart107Date = btnClearPart107Date;
    this.certSubTitle = certSubTitle;
    this.certTitle = certTitle;
    this.changePasswordBtn = changePasswordBtn;
    this.editBackButton = editBackButton;
    this.formWrapper = formWrapper;
    this.lblEmail = lblEmail;
    this.lblFirstname = lblFirstname;
    this.lblLastname = lblLastname;
    this.lblPart107 = lblPart107;
    this.lblPart107Date = lblPart107Date;
    this.lblPhone = lblPhone;
    this.offlineBanner = offlineBanner;
    this.rootWrapper = rootWrapper;
    this.save = save;
    this.title = title;
    this.toolbar = toolbar;
    this.txtEmail = txtEmail;
    this.txtError = txtError;
    this.txtFirstname = txtFirstname;
    this.txtLastname = txtLastname;
    this.txtPart107 = txtPart107;
    this.txtPart107Date = txtPart107Date;
    this.txtPart107DateClickView = txtPart107DateClickView;
    this.txtPart107DateLayout = txtPart107DateLayout;
    this.txtPart107Layout = txtPart107Layout;
    this.txtPhone = txtPhone;
    this.wrapper = wrapper;
  }

  /**
   * The subclass stores the model in mViewModel, marks its dependent bindings stale and requests a
   * rebind; getViewModel just returns the stored field.
   */
  public abstract void setViewModel(@Nullable EditProfileViewModel viewModel);

  @Nullable
  public EditProfileViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * As with setViewModel, the subclass stores the value in mNetworkViewModel and requests a
   * rebind, and the getter below returns it as stored.
   */
  public abstract void setNetworkViewModel(@Nullable NetworkViewModel networkViewModel);

  @Nullable
  public NetworkViewModel getNetworkViewModel() {
    return mNetworkViewModel;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument overload, which does the
    // actual inflation; root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_edit_profile and creates the binding for it; the explicit
    // type argument fixes the return type without a cast.
    return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, null, false, component);
  }

  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View view) {
    // Attaches a binding to a view tree that was inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is told which layout id view belongs to, and its result is cast to this type.
    return (FragmentEditProfileBinding)bind(component, view, R.layout.fragment_edit_profile);
  }
}
