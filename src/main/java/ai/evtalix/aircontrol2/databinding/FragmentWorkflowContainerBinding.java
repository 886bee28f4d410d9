/*
 * Turns the fragment_workflow_container layout into an object with typed fields for its six
 * required children, including the custom Stepper. inflate builds the tree and calls bind. bind
 * resolves each id in a fixed order and throws for the first one that is absent. If all are
 * present, it wraps the ConstraintLayout root together with the six views.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;
import ai.evtalix.aircontrol2.feature.flight_session.view.workflow.components.Stepper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentWorkflowContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closePreflightButton;

  /**
   * The view stored under this id must be a Stepper. A view of another type there makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final Stepper stepperLayout;

  @NonNull
  public final ConstraintLayout topBar;

  /**
   * Kept as a plain View because only its position and appearance come from the layout, with no
   * widget-specific API.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView workflowStepTitle;

  @NonNull
  public final TextView workflowTitle;

  private FragmentWorkflowContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closePreflightButton, @NonNull Stepper stepperLayout,
      @NonNull ConstraintLayout topBar, @NonNull View topDivider,
      @NonNull TextView workflowStepTitle, @NonNull TextView workflowTitle) {
    this.rootView = rootView;
    this.closePreflightButton = closePreflightButton;
    this.stepperLayout = stepperLayout;
    this.topBar = topBar;
    this.topDivider = topDivider;
    this.workflowStepTitle = workflowStepTitle;
    this.workflowTitle = workflowTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkflowContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkflowContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens below, so bind always gets the
    // inflated root itself and not the parent.
    View root = inflater.inflate(R.layout.fragment_workflow_container, parent, false);
    if (attachToParent) {
      // This step needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkflowContainerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // On any break, id names the child that is missing. Later lookups are skipped, so only the
    // first gap in the order below is reported.
    missingId: {
      id = R.id.closePreflightButton;
      ImageButton closePreflightButton = ViewBindings.findChildViewById(rootView, id);
      if (closePreflightButton == null) {
        break missingId;
      }

      id = R.id.stepperLayout;
      Stepper stepperLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepperLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.workflowStepTitle;
      TextView workflowStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (workflowStepTitle == null) {
        break missingId;
      }

      id = R.id.workflowTitle;
      TextView workflowTitle = ViewBindings.findChildViewById(rootView, id);
      if (workflowTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout.
      return new FragmentWorkflowContainerBinding((ConstraintLayout) rootView,
          closePreflightButton, stepperLayout, topBar, topDivider, workflowStepTitle, workflowTitle);
    }
    // getResourceName gives a readable package:id/entry string for the exception text instead of a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
