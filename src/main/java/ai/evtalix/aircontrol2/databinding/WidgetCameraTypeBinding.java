/*
 * Holds typed references to the widget_camera_type layout: the root LinearLayout, exposed again as
 * cameraTypeContainer, plus a button, a FrameLayout and a RecyclerView found by id. inflate
 * creates the tree unattached, optionally adds it to the parent, then calls bind. bind checks the
 * three children in order, and the first one missing stops it with a NullPointerException naming
 * that id.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetCameraTypeBinding implements ViewBinding {
  /** The outermost LinearLayout from widget_camera_type.xml. */
  @NonNull
  private final LinearLayout rootView;

  /** The root LinearLayout of widget_camera_type.xml layout. */
  @NonNull
  public final LinearLayout cameraTypeContainer;

  /** The mode options button from widget_camera_type.xml layout. */
  @NonNull
  public final Button modeOptionsButton;

  /** The mode options FrameLayout from widget_camera_type.xml layout. */
  @NonNull
  public final FrameLayout modeOptionsLayout;

  /** The mode list from widget_camera_type.xml layout. */
  @NonNull
  public final RecyclerView modeRecycler;

  private WidgetCameraTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cameraTypeContainer, @NonNull Button modeOptionsButton,
      @NonNull FrameLayout modeOptionsLayout, @NonNull RecyclerView modeRecycler) {
    this.rootView = rootView;
    this.cameraTypeContainer = cameraTypeContainer;
    this.modeOptionsButton = modeOptionsButton;
    this.modeOptionsLayout = modeOptionsLayout;
    this.modeRecycler = modeRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCameraTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCameraTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation, so bind gets the layout root; attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.widget_camera_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCameraTypeBinding bind(@NonNull View rootView) {
    // Cast before the lookups, so a root that is not a LinearLayout throws ClassCastException
    // first; rootView and cameraTypeContainer are the same object.
    LinearLayout cameraTypeContainer = (LinearLayout) rootView;

    int id;
    // Checked in order: mode_options_button, mode_options_layout, mode_recycler. For example, if
    // the button exists but the layout does not, id holds mode_options_layout when the break
    // happens.
    missingId: {
      id = R.id.mode_options_button;
      Button modeOptionsButton = ViewBindings.findChildViewById(rootView, id);
      if (modeOptionsButton == null) {
        break missingId;
      }

      id = R.id.mode_options_layout;
      FrameLayout modeOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (modeOptionsLayout == null) {
        break missingId;
      }

      id = R.id.mode_recycler;
      RecyclerView modeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (modeRecycler == null) {
        break missingId;
      }

      return new WidgetCameraTypeBinding((LinearLayout) rootView, cameraTypeContainer,
          modeOptionsButton, modeOptionsLayout, modeRecycler);
    }
    // Turns the numeric id left by the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
