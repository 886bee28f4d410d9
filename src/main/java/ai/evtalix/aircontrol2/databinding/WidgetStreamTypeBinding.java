/*
 * Exposes the two DescSpinnerCell views of the widget_stream_type layout, whose root is a
 * LinearLayout. inflate builds the tree and delegates to bind, which finds the camera spinner and
 * then the mode spinner by id. It returns the binding only when both exist; otherwise it throws,
 * naming the first missing id.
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

import dji.v5.ux.accessory.DescSpinnerCell;

public final class WidgetStreamTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DescSpinnerCell streamCameraSpinner;

  @NonNull
  public final DescSpinnerCell streamModeSpinner;

  private WidgetStreamTypeBinding(@NonNull LinearLayout rootView,
      @NonNull DescSpinnerCell streamCameraSpinner, @NonNull DescSpinnerCell streamModeSpinner) {
    this.rootView = rootView;
    this.streamCameraSpinner = streamCameraSpinner;
    this.streamModeSpinner = streamModeSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetStreamTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetStreamTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, the addView call below throws
    // NullPointerException. With false, parent only supplies layout params.
    View root = inflater.inflate(R.layout.widget_stream_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetStreamTypeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // The labelled block lets every failed lookup jump to one shared error path instead of
    // repeating the throw.
    missingId: {
      id = R.id.stream_camera_spinner;
      DescSpinnerCell streamCameraSpinner = ViewBindings.findChildViewById(rootView, id);
      if (streamCameraSpinner == null) {
        break missingId;
      }

      id = R.id.stream_mode_spinner;
      DescSpinnerCell streamModeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (streamModeSpinner == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs last, after both spinners are found.
      return new WidgetStreamTypeBinding((LinearLayout) rootView, streamCameraSpinner,
          streamModeSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
