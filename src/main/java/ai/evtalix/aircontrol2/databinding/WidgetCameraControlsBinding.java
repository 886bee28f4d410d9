/*
 * Holds typed references to the views of the widget_camera_controls layout. The inflate methods
 * build the view tree and pass its root to bind, which looks up the three required child widgets
 * by id and stores them in final fields. The root must be a LinearLayout. If any lookup fails,
 * bind throws a NullPointerException that names the missing id's resource name.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;
import ai.evtalix.aircontrol2.ui.widgets.dji.camera_capture.CameraCaptureWidget;
import ai.evtalix.aircontrol2.ui.widgets.dji.camera_selectors.CameraSelectorWidget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.v5.ux.cameracore.widget.cameracontrols.exposuresettingsindicator.ExposureSettingsIndicatorWidget;

public final class WidgetCameraControlsBinding implements ViewBinding {
  /** The outermost LinearLayout from widget_camera_controls.xml. */
  @NonNull
  private final LinearLayout rootView;

  /** The camera capture widget from widget_camera_controls.xml layout. */
  @NonNull
  public final CameraCaptureWidget widgetCameraControlCameraCapture;

  /** The exposure settings indicator widget from widget_camera_controls.xml layout. */
  @NonNull
  public final ExposureSettingsIndicatorWidget widgetCameraControlCameraExposureSettings;

  /** The camera selector widget from widget_camera_controls.xml layout. */
  @NonNull
  public final CameraSelectorWidget widgetCameraControlModeSwitch;

  private WidgetCameraControlsBinding(@NonNull LinearLayout rootView,
      @NonNull CameraCaptureWidget widgetCameraControlCameraCapture,
      @NonNull ExposureSettingsIndicatorWidget widgetCameraControlCameraExposureSettings,
      @NonNull CameraSelectorWidget widgetCameraControlModeSwitch) {
    this.rootView = rootView;
    this.widgetCameraControlCameraCapture = widgetCameraControlCameraCapture;
    this.widgetCameraControlCameraExposureSettings = widgetCameraControlCameraExposureSettings;
    this.widgetCameraControlModeSwitch = widgetCameraControlModeSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCameraControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the inflated root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCameraControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself; adding it by hand afterward means bind always
    // receives the layout's own root rather than the parent. If attachToParent is true and parent
    // is null, addView throws.
    View root = inflater.inflate(R.layout.widget_camera_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCameraControlsBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was not
    // found.
    int id;
    // Lookups run in a fixed order, and the first one that fails breaks out of the labeled block,
    // skipping the return.
    missingId: {
      id = R.id.widget_camera_control_camera_capture;
      CameraCaptureWidget widgetCameraControlCameraCapture = ViewBindings.findChildViewById(rootView, id);
      if (widgetCameraControlCameraCapture == null) {
        break missingId;
      }

      id = R.id.widget_camera_control_camera_exposure_settings;
      ExposureSettingsIndicatorWidget widgetCameraControlCameraExposureSettings = ViewBindings.findChildViewById(rootView, id);
      if (widgetCameraControlCameraExposureSettings == null) {
        break missingId;
      }

      id = R.id.widget_camera_control_mode_switch;
      CameraSelectorWidget widgetCameraControlModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (widgetCameraControlModeSwitch == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new WidgetCameraControlsBinding((LinearLayout) rootView,
          widgetCameraControlCameraCapture, widgetCameraControlCameraExposureSettings,
          widgetCameraControlModeSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
