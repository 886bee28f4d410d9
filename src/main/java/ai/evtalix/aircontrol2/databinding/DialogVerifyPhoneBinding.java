/*
 * Declares the typed view fields for the dialog_verify_phone layout as an abstract data-binding
 * class. Its static factories delegate to ViewDataBinding. The overloads without a component
 * argument fill in DataBindingUtil's default component and forward to the deprecated overloads
 * that take one. Both inflate paths pass R.layout.dialog_verify_phone, and bind checks the view
 * against that same layout ID.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DialogVerifyPhoneBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final EditText editTextPhone;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final TextView textBody;

  @NonNull
  public final TextView textTitle;

  /**
   * The first three arguments go unchanged to ViewDataBinding, which handles the root and the
   * count of observed local fields. This class only stores the six views.
   */
  protected DialogVerifyPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnCancel, MaterialButton btnSubmit, EditText editTextPhone,
      ImageView imgHeader, TextView textBody, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.editTextPhone = editTextPhone;
    this.imgHeader = imgHeader;
    this.textBody = textBody;
    this.textTitle = textTitle;
  }

  @NonNull
  public static DialogVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one. Root and attach flag
    // pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding, typed here as
    // DialogVerifyPhoneBinding through the explicit type argument.
    return ViewDataBinding.<DialogVerifyPhoneBinding>inflateInternal(inflater, R.layout.dialog_verify_phone, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, but with no parent and no attach, so the root has no container
    // layout params.
    return ViewDataBinding.<DialogVerifyPhoneBinding>inflateInternal(inflater, R.layout.dialog_verify_phone, null, false, component);
  }

  @NonNull
  public static DialogVerifyPhoneBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVerifyPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind call is given this layout ID, and its result is cast to this
    // type; that cast succeeds only if the binding returned for the view is of this type.
    return (DialogVerifyPhoneBinding)bind(component, view, R.layout.dialog_verify_phone);
  }
}
