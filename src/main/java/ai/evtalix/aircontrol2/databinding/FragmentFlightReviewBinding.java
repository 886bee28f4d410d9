/*
 * Binds the fragment_flight_review layout, whose root is a ConstraintLayout. bind finds eight
 * required child views by id, reuses the root as the rootLayout field, and passes all ten
 * references to a private constructor. The inflate overloads produce a root and delegate to bind,
 * so the lookups and the missing-view exception live in one place. The FlightReviewSteps field is
 * a view class of this project and must appear in the layout under its id.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;
import ai.evtalix.aircontrol2.feature.flight_session.view.flight_review.step_widget.FlightReviewSteps;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentFlightReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomContentBar;

  @NonNull
  public final MaterialButton completeButton;

  @NonNull
  public final TextView flightCountText;

  @NonNull
  public final TextInputEditText flightNoteEditText;

  @NonNull
  public final FlightReviewSteps flightReviewSteps;

  @NonNull
  public final ConstraintLayout recyclerContainer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView: bind fills it by casting the root, not by looking it up.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The field keeps the spelling of its layout id. The lookup in bind uses
   * R.id.snackbarCoordincator, so renaming one means renaming the other.
   */
  @NonNull
  public final CoordinatorLayout snackbarCoordincator;

  private FragmentFlightReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomContentBar, @NonNull MaterialButton completeButton,
      @NonNull TextView flightCountText, @NonNull TextInputEditText flightNoteEditText,
      @NonNull FlightReviewSteps flightReviewSteps, @NonNull ConstraintLayout recyclerContainer,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout rootLayout,
      @NonNull CoordinatorLayout snackbarCoordincator) {
    this.rootView = rootView;
    this.bottomContentBar = bottomContentBar;
    this.completeButton = completeButton;
    this.flightCountText = flightCountText;
    this.flightNoteEditText = flightNoteEditText;
    this.flightReviewSteps = flightReviewSteps;
    this.recyclerContainer = recyclerContainer;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.snackbarCoordincator = snackbarCoordincator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlightReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is inflated on its own, without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlightReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that the inflater returns the new root, which bind needs. The
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_flight_review, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlightReviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Control reaches the code after this block only by break, with id set to the failed lookup.
    // Example: if completeButton is absent, id stays R.id.completeButton and the six later lookups
    // are skipped.
    missingId: {
      id = R.id.bottomContentBar;
      ConstraintLayout bottomContentBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomContentBar == null) {
        break missingId;
      }

      id = R.id.completeButton;
      MaterialButton completeButton = ViewBindings.findChildViewById(rootView, id);
      if (completeButton == null) {
        break missingId;
      }

      id = R.id.flightCountText;
      TextView flightCountText = ViewBindings.findChildViewById(rootView, id);
      if (flightCountText == null) {
        break missingId;
      }

      id = R.id.flightNoteEditText;
      TextInputEditText flightNoteEditText = ViewBindings.findChildViewById(rootView, id);
      if (flightNoteEditText == null) {
        break missingId;
      }

      id = R.id.flightReviewSteps;
      // The view with this id must really be a FlightReviewSteps. The generic result of
      // findChildViewById is cast on assignment, so a view of another class throws
      // ClassCastException.
      FlightReviewSteps flightReviewSteps = ViewBindings.findChildViewById(rootView, id);
      if (flightReviewSteps == null) {
        break missingId;
      }

      id = R.id.recyclerContainer;
      ConstraintLayout recyclerContainer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is not searched for by id, because findChildViewById looks only below the root.
      // Since this cast comes after the earlier lookups, a missing earlier view is reported before
      // a wrong root type could throw ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.snackbarCoordincator;
      CoordinatorLayout snackbarCoordincator = ViewBindings.findChildViewById(rootView, id);
      if (snackbarCoordincator == null) {
        break missingId;
      }

      // rootView and rootLayout receive the same ConstraintLayout, and the constructor stores
      // both.
      return new FragmentFlightReviewBinding((ConstraintLayout) rootView, bottomContentBar,
          completeButton, flightCountText, flightNoteEditText, flightReviewSteps,
          recyclerContainer, recyclerView, rootLayout, snackbarCoordincator);
    }
    // Builds the message from the full resource name of the id left in id, e.g.
    // package:id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
