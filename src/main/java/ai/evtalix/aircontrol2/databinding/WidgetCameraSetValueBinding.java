/*
 * Holds typed references to the widget_camera_set_value layout: the root ConstraintLayout, exposed
 * again as container, and a NumberPicker that bind finds by id. inflate creates the tree
 * unattached, optionally adds it to the parent, then binds. A missing picker makes bind throw a
 * NullPointerException naming the id.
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
import androidx.viewbinding.ViewBindings;

import com.shawnlin.numberpicker.NumberPicker;

public final class WidgetCameraSetValueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /** The root layout of widget_camera_set_value.xml */
  @NonNull
  public final ConstraintLayout container;

  /** The number picker from widget_camera_set_value.xml layout. */
  @NonNull
  public final NumberPicker numberPicker;

  private WidgetCameraSetValueBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull NumberPicker numberPicker) {
    this.rootView = rootView;
    this.container = container;
    this.numberPicker = numberPicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCameraSetValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCameraSetValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root; if attachToParent is
    // true with a null parent, addView throws.
    View root = inflater.inflate(R.layout.widget_camera_set_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCameraSetValueBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root of the wrong type fails with ClassCastException before the
    // id check; container and rootView end up as the same object.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    // The only lookup is the picker; if it is absent, the break skips the return and id names
    // number_picker.
    missingId: {
      id = R.id.number_picker;
      NumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      return new WidgetCameraSetValueBinding((ConstraintLayout) rootView, container, numberPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
