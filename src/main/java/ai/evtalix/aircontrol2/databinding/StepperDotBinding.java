/*
 * Gives typed access to the stepper_dot layout, whose root is the only view exposed. There are no
 * child lookups, so bind accepts any non-null View and wraps it without casting.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class StepperDotBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private StepperDotBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StepperDotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepperDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent adds the view below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.stepper_dot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepperDotBinding bind(@NonNull View rootView) {
    // This null check is the only validation bind performs, since the annotation is not enforced
    // at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new StepperDotBinding(rootView);
  }
}
