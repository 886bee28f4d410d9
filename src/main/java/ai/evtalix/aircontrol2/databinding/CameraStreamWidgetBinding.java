/*
 * Wraps the views of the camera_stream_widget layout: the root ConstraintLayout, a SurfaceView and
 * an overlay view. inflate always inflates without attaching and then adds the root itself. bind
 * looks up each required child and throws NullPointerException naming the first missing ID.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CameraStreamWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cameraStreamLayout;

  @NonNull
  public final SurfaceView cameraSurfaceView;

  @NonNull
  public final View overlay;

  private CameraStreamWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cameraStreamLayout, @NonNull SurfaceView cameraSurfaceView,
      @NonNull View overlay) {
    this.rootView = rootView;
    this.cameraStreamLayout = cameraStreamLayout;
    this.cameraSurfaceView = cameraSurfaceView;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraStreamWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraStreamWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the layout root rather than
    // parent; with attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.camera_stream_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraStreamWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as cameraStreamLayout, so rootView must be a ConstraintLayout or this
      // cast throws ClassCastException.
      ConstraintLayout cameraStreamLayout = (ConstraintLayout) rootView;

      // id is set before each lookup so that a break leaves it holding the ID that was not found.
      id = R.id.cameraSurfaceView;
      SurfaceView cameraSurfaceView = ViewBindings.findChildViewById(rootView, R.id.cameraSurfaceView);
      if (cameraSurfaceView == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, R.id.overlay);
      if (overlay == null) {
        break missingId;
      }

      return new CameraStreamWidgetBinding((ConstraintLayout) rootView, cameraStreamLayout,
          cameraSurfaceView, overlay);
    }
    // getResourceName turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
