/*
 * Gives typed access to the layout_signup_component layout, a LinearLayout root that contains a
 * MaterialButton with id signUpButton. inflate delegates to bind, which returns the binding or
 * throws a NullPointerException naming the button when it is absent.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class LayoutSignupComponentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton signUpButton;

  /**
   * The root view itself, exposed under a second name.
   */
  @NonNull
  public final LinearLayout signupRow;

  private LayoutSignupComponentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton signUpButton, @NonNull LinearLayout signupRow) {
    this.rootView = rootView;
    this.signUpButton = signUpButton;
    this.signupRow = signupRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignupComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignupComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachment happens below if requested, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_signup_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignupComponentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block and skips the return, so the throw below reports the
    // id last assigned.
    missingId: {
      id = R.id.signUpButton;
      MaterialButton signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      // The row is the root, cast only after the button is found; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout signupRow = (LinearLayout) rootView;

      return new LayoutSignupComponentBinding((LinearLayout) rootView, signUpButton, signupRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
