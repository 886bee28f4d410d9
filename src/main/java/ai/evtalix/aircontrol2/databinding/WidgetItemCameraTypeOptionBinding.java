/*
 * Wraps the widget_item_camera_type_option layout, whose ConstraintLayout root is the only view
 * the binding exposes; bind looks up no children, so the sole failure paths are a null root and a
 * root of another type.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class WidgetItemCameraTypeOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private WidgetItemCameraTypeOptionBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetItemCameraTypeOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetItemCameraTypeOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView below does that when asked, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.widget_item_camera_type_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetItemCameraTypeOptionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting the root throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new WidgetItemCameraTypeOptionBinding((ConstraintLayout) rootView);
  }
}
