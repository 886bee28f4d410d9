/*
 * Gives typed access to the popup_window_camera_controls layout: a ConstraintLayout root holding a
 * CameraModeWidget and a FrameLayout named optionsWidget. The inflate overloads pass the root to
 * bind, which looks up the widget first and the frame second. It either returns a binding with
 * both set or throws, naming the first absent id.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;
import ai.evtalix.aircontrol2.ui.widgets.dji.camera_selectors.camera_type.CameraModeWidget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupWindowCameraControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CameraModeWidget cameraModeWidget;

  @NonNull
  public final FrameLayout optionsWidget;

  private PopupWindowCameraControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CameraModeWidget cameraModeWidget, @NonNull FrameLayout optionsWidget) {
    this.rootView = rootView;
    this.cameraModeWidget = cameraModeWidget;
    this.optionsWidget = optionsWidget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowCameraControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowCameraControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only contributes layout params; addView below attaches on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_window_camera_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowCameraControlsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw with id holding that lookup; if both views are missing,
    // only camera_mode_widget is reported because it is checked first.
    missingId: {
      id = R.id.camera_mode_widget;
      // The generic result is assigned to a CameraModeWidget variable, so a view with this id of
      // another class fails here with ClassCastException.
      CameraModeWidget cameraModeWidget = ViewBindings.findChildViewById(rootView, id);
      if (cameraModeWidget == null) {
        break missingId;
      }

      id = R.id.options_widget;
      FrameLayout optionsWidget = ViewBindings.findChildViewById(rootView, id);
      if (optionsWidget == null) {
        break missingId;
      }

      return new PopupWindowCameraControlsBinding((ConstraintLayout) rootView, cameraModeWidget,
          optionsWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
