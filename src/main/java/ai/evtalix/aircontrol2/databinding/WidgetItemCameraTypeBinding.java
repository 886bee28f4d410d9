/*
 * Binds the widget_item_camera_type layout, a LinearLayout root with one TextView whose id is
 * widget_item_camera_type. inflate creates the view and passes it to bind, which finds that
 * TextView or throws a NullPointerException naming its id.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetItemCameraTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name is the camel-case form of the underscored id it is looked up by.
   */
  @NonNull
  public final TextView widgetItemCameraType;

  private WidgetItemCameraTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView widgetItemCameraType) {
    this.rootView = rootView;
    this.widgetItemCameraType = widgetItemCameraType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetItemCameraTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetItemCameraTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; a true flag attaches through addView and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.widget_item_camera_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetItemCameraTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.widget_item_camera_type;
      TextView widgetItemCameraType = ViewBindings.findChildViewById(rootView, id);
      if (widgetItemCameraType == null) {
        break missingId;
      }

      // Only reached when the TextView was found; the root cast throws ClassCastException for a
      // root that is not a LinearLayout.
      return new WidgetItemCameraTypeBinding((LinearLayout) rootView, widgetItemCameraType);
    }
    // Gives the full resource name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
