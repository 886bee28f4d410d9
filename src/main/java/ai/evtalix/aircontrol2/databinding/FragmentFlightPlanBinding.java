/*
 * Binds the views of the fragment_flight_plan layout by inflating it or by taking a root that is
 * already inflated. It finds eight required child views by id and passes them, with the root
 * LinearLayout, to a private constructor that stores them in final fields. Both inflate overloads
 * end in bind, so bind is the one place where lookups run and where a missing view becomes an
 * exception. The fields are set once and never reassigned, so a binding stays tied to the view
 * tree it was built from.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.maps.MapView;

public final class FragmentFlightPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView createEditAreaFlightPlanContainer;

  @NonNull
  public final ImageButton editMissionBtn;

  @NonNull
  public final TextView flightPlanNameTextView;

  /**
   * Map view from the Mapbox Maps SDK. Like every other lookup it is required, so the layout must
   * contain a MapView with this id or bind throws.
   */
  @NonNull
  public final MapView mapContainer;

  @NonNull
  public final ImageButton saveMissionBtn;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final ImageButton toggleMenuButton;

  @NonNull
  public final ImageButton waypointFlightPlanBackButton;

  private FragmentFlightPlanBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView createEditAreaFlightPlanContainer, @NonNull ImageButton editMissionBtn,
      @NonNull TextView flightPlanNameTextView, @NonNull MapView mapContainer,
      @NonNull ImageButton saveMissionBtn, @NonNull ConstraintLayout titleBar,
      @NonNull ImageButton toggleMenuButton, @NonNull ImageButton waypointFlightPlanBackButton) {
    this.rootView = rootView;
    this.createEditAreaFlightPlanContainer = createEditAreaFlightPlanContainer;
    this.editMissionBtn = editMissionBtn;
    this.flightPlanNameTextView = flightPlanNameTextView;
    this.mapContainer = mapContainer;
    this.saveMissionBtn = saveMissionBtn;
    this.titleBar = titleBar;
    this.toggleMenuButton = toggleMenuButton;
    this.waypointFlightPlanBackButton = waypointFlightPlanBackButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlightPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container. Use the
    // three-argument form when a parent is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlightPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attach is
    // forced to false because inflating with attach true returns the parent instead of the new
    // root, and bind needs the new root.
    View root = inflater.inflate(R.layout.fragment_flight_plan, parent, false);
    if (attachToParent) {
      // Attachment is done by hand after inflation. When attachToParent is true, parent must be
      // non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlightPlanBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labeled block is left only by return or by break, so the code after it runs only when a
    // lookup failed, with id still holding the id that was not found. Example: if the first two
    // views are found but flightPlanNameTextView is not, id ends as R.id.flightPlanNameTextView
    // and no later lookups run.
    missingId: {
      id = R.id.createEditAreaFlightPlanContainer;
      ComposeView createEditAreaFlightPlanContainer = ViewBindings.findChildViewById(rootView, id);
      if (createEditAreaFlightPlanContainer == null) {
        break missingId;
      }

      id = R.id.editMissionBtn;
      ImageButton editMissionBtn = ViewBindings.findChildViewById(rootView, id);
      if (editMissionBtn == null) {
        break missingId;
      }

      id = R.id.flightPlanNameTextView;
      TextView flightPlanNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (flightPlanNameTextView == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      MapView mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.saveMissionBtn;
      ImageButton saveMissionBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveMissionBtn == null) {
        break missingId;
      }

      // title_bar is also the id used by the library binding. Each binding searches only under its
      // own root, so the shared id does not collide.
      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.toggle_menu_button;
      ImageButton toggleMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleMenuButton == null) {
        break missingId;
      }

      id = R.id.waypoint_flight_plan_back_button;
      ImageButton waypointFlightPlanBackButton = ViewBindings.findChildViewById(rootView, id);
      if (waypointFlightPlanBackButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. A root of any other type throws
      // ClassCastException here instead of the missing-view exception.
      return new FragmentFlightPlanBinding((LinearLayout) rootView,
          createEditAreaFlightPlanContainer, editMissionBtn, flightPlanNameTextView, mapContainer,
          saveMissionBtn, titleBar, toggleMenuButton, waypointFlightPlanBackButton);
    }
    // getResourceName gives the full resource name, of the form package:id/mapContainer, so the
    // message names the exact view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
