/*
 * Binds the widget_flight_review_steps layout, giving callers typed access to its checkbox row,
 * cloud and device checkboxes, download-media and mission-progress holders and their texts. Either
 * inflate overload creates the layout and passes the root to bind. bind searches the root's
 * descendants for eight ids in a fixed order and builds the binding only when every one is found.
 * The first absent view ends the search with a NullPointerException carrying that id's resource
 * name. All fields are final and set once in the constructor.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetFlightReviewStepsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat checkboxHolder;

  @NonNull
  public final CheckBox cloudCheckbox;

  @NonNull
  public final CheckBox deviceCheckbox;

  @NonNull
  public final ConstraintLayout downloadMediaHolder;

  @NonNull
  public final TextView downloadText;

  @NonNull
  public final TextView inProgressText;

  @NonNull
  public final ConstraintLayout missionProgressHolder;

  @NonNull
  public final TextView missionProgressText;

  private WidgetFlightReviewStepsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat checkboxHolder, @NonNull CheckBox cloudCheckbox,
      @NonNull CheckBox deviceCheckbox, @NonNull ConstraintLayout downloadMediaHolder,
      @NonNull TextView downloadText, @NonNull TextView inProgressText,
      @NonNull ConstraintLayout missionProgressHolder, @NonNull TextView missionProgressText) {
    this.rootView = rootView;
    this.checkboxHolder = checkboxHolder;
    this.cloudCheckbox = cloudCheckbox;
    this.deviceCheckbox = deviceCheckbox;
    this.downloadMediaHolder = downloadMediaHolder;
    this.downloadText = downloadText;
    this.inProgressText = inProgressText;
    this.missionProgressHolder = missionProgressHolder;
    this.missionProgressText = missionProgressText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFlightReviewStepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFlightReviewStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterward lets a parent supply layout params without
    // attaching twice; when attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.widget_flight_review_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFlightReviewStepsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order matters only for the error: with checkboxHolder, cloudCheckbox and
    // deviceCheckbox present but downloadMediaHolder absent, the break leaves id as
    // R.id.downloadMediaHolder and later views are never searched.
    missingId: {
      id = R.id.checkboxHolder;
      // findChildViewById searches the views under rootView for the id and yields null when none
      // matches; its result takes the type of the variable it is assigned to.
      LinearLayoutCompat checkboxHolder = ViewBindings.findChildViewById(rootView, id);
      if (checkboxHolder == null) {
        break missingId;
      }

      id = R.id.cloudCheckbox;
      CheckBox cloudCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (cloudCheckbox == null) {
        break missingId;
      }

      id = R.id.deviceCheckbox;
      CheckBox deviceCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (deviceCheckbox == null) {
        break missingId;
      }

      id = R.id.downloadMediaHolder;
      ConstraintLayout downloadMediaHolder = ViewBindings.findChildViewById(rootView, id);
      if (downloadMediaHolder == null) {
        break missingId;
      }

      id = R.id.downloadText;
      TextView downloadText = ViewBindings.findChildViewById(rootView, id);
      if (downloadText == null) {
        break missingId;
      }

      id = R.id.inProgressText;
      TextView inProgressText = ViewBindings.findChildViewById(rootView, id);
      if (inProgressText == null) {
        break missingId;
      }

      id = R.id.missionProgressHolder;
      ConstraintLayout missionProgressHolder = ViewBindings.findChildViewById(rootView, id);
      if (missionProgressHolder == null) {
        break missingId;
      }

      id = R.id.missionProgressText;
      TextView missionProgressText = ViewBindings.findChildViewById(rootView, id);
      if (missionProgressText == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new WidgetFlightReviewStepsBinding((ConstraintLayout) rootView, checkboxHolder,
          cloudCheckbox, deviceCheckbox, downloadMediaHolder, downloadText, inProgressText,
          missionProgressHolder, missionProgressText);
    }
    // Converts the id of the first missing view into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning a partly filled object means every public field is
    // non-null once bind returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
