/*
 * Holds typed references to the widget_camera_selector layout: a required mode button found by id,
 * and the root ConstraintLayout. inflate builds the tree without attaching it, optionally adds it
 * to the parent, and then calls bind. bind throws a NullPointerException naming the id when the
 * button is missing.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetCameraSelectorBinding implements ViewBinding {
  /** The outermost ConstraintLayout from widget_camera_selector.xml. */
  @NonNull
  private final ConstraintLayout rootView;

  /** The camera-mode button from widget_camera_selector.xml layout. */
  @NonNull
  public final ImageView cameraModeButton;

  /** A ConstraintLayout container to hold all views from widget_camera_selector.xml layout. */
  @NonNull
  public final ConstraintLayout cameraModeLayout;

  private WidgetCameraSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cameraModeButton, @NonNull ConstraintLayout cameraModeLayout) {
    this.rootView = rootView;
    this.cameraModeButton = cameraModeButton;
    this.cameraModeLayout = cameraModeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCameraSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCameraSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation, so the returned root is the layout itself,
    // which bind requires; attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.widget_camera_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCameraSelectorBinding bind(@NonNull View rootView) {
    int id;
    // If the button lookup fails, the break skips the return and id still names camera_mode_button
    // for the error message.
    missingId: {
      id = R.id.camera_mode_button;
      ImageView cameraModeButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraModeButton == null) {
        break missingId;
      }

      // The root is the container itself, so rootView and cameraModeLayout refer to the same
      // object; a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout cameraModeLayout = (ConstraintLayout) rootView;

      return new WidgetCameraSelectorBinding((ConstraintLayout) rootView, cameraModeButton,
          cameraModeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
