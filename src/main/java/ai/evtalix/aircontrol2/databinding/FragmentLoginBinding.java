/*
 * Declares the binding for the login screen layout. It exposes seventeen views and one included
 * sign-up binding, which cover the splash area, the email and password form, the biometrics switch
 * and the error text. It also has one bindable LoginViewModel. The inflate and bind factories pass
 * R.layout.fragment_login to ViewDataBinding and return the subclass matching the inflated layout,
 * which implements setLoginViewModel.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;
import ai.evtalix.aircontrol2.feature.login.LoginViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds references only; the subclass for the inflated layout supplies the setter and all binding
 * logic.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {

    public final TextView android7Message;
    public final MaterialButton btnContinue;
    public final MaterialButton btnNext;
    public final SwitchMaterial btnUseBiometrics;
    public final MaterialCardView formWrapper;
    public final TextView lblEmail;
    public final TextView lblPassword;
    public final ImageView logo;
    /**
     * Binding of the included sign-up layout rather than a View, so its views are reached through
     * this object.
     */
    public final LayoutSignupComponentBinding signUpComponent;
    public final FrameLayout signupRow;
    public final ConstraintLayout splashLayout;
    public final ImageView splashLogo;
    public final TextInputEditText txtEmail;
    public final TextInputLayout txtEmailLayout;
    public final TextView txtError;
    public final TextInputEditText txtPassword;
    public final TextInputLayout txtPasswordLayout;
    public final ConstraintLayout wrapper;
    /**
     * Written only by the generated setter, which registers the model for change tracking.
     */
    @Bindable
    protected LoginViewModel mLoginViewModel;

    /**
     * The eighteen references arrive in declaration order; a subclass passes them after locating
     * the views.
     */
    protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView android7Message, MaterialButton btnContinue, MaterialButton btnNext,
            SwitchMaterial btnUseBiometrics, MaterialCardView formWrapper, TextView lblEmail,
            TextView lblPassword, ImageView logo, LayoutSignupComponentBinding signUpComponent,
            FrameLayout signupRow, ConstraintLayout splashLayout, ImageView splashLogo,
            TextInputEditText txtEmail, TextInputLayout txtEmailLayout, TextView txtError,
            TextInputEditText txtPassword, TextInputLayout txtPasswordLayout,
            ConstraintLayout wrapper) {
        // _localFieldCount tells the base class how many observable fields the subclass will
        // track.
        super(_bindingComponent, _root, _localFieldCount);
        this.android7Message = android7Message;
        this.btnContinue = btnContinue;
        this.btnNext = btnNext;
        this.btnUseBiometrics = btnUseBiometrics;
        this.formWrapper = formWrapper;
        this.lblEmail = lblEmail;
        this.lblPassword = lblPassword;
        this.logo = logo;
        this.signUpComponent = signUpComponent;
        this.signupRow = signupRow;
        this.splashLayout = splashLayout;
        this.splashLogo = splashLogo;
        this.txtEmail = txtEmail;
        this.txtEmailLayout = txtEmailLayout;
        this.txtError = txtError;
        this.txtPassword = txtPassword;
        this.txtPasswordLayout = txtPasswordLayout;
        this.wrapper = wrapper;
    }

    /**
     * Implemented by the subclass so that storing the model and scheduling a rebind happen
     * together.
     */
    public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);

    @Nullable
    public LoginViewModel getLoginViewModel() {
        // Null until a model has been set through setLoginViewModel.
        return mLoginViewModel;
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; with attachToRoot false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_login and returns the subclass matching the inflated
        // variant.
        return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent view, so no container layout parameters are applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Equivalent to the four-argument form with a null root and attachToRoot false.
        return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
    }
    @NonNull
    public static FragmentLoginBinding bind(@NonNull View view) {
        // Wraps a view already inflated from fragment_login instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the layout id selects a subclass of this type.
        return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
    }
}
