/*
 * Connects the workflow stepper layout to code. It offers typed references to its eight child
 * views: the divider, the dot indicator, the error text, the button holder, the next and previous
 * buttons, the progress indicator and the step pager. Both inflate overloads end in bind, which
 * resolves each child by id in a fixed order. bind fails with the name of the first child it
 * cannot find, so a successful binding never holds a null field.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;
import ai.evtalix.aircontrol2.feature.flight_session.view.workflow.components.DotIndicator;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * The root is typed as ConstraintLayout because bind casts the view it is given. getRoot can
 * therefore return the layout type without another cast by callers.
 */
public final class WidgetWorkflowStepperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final DotIndicator dotIndicator;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ConstraintLayout navigationButtonHolder;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final MaterialButton previousButton;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final ViewPager2 stepperViewPager;

  private WidgetWorkflowStepperBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull DotIndicator dotIndicator,
      @NonNull TextView errorMessage, @NonNull ConstraintLayout navigationButtonHolder,
      @NonNull MaterialButton nextButton, @NonNull MaterialButton previousButton,
      @NonNull CircularProgressIndicator progressBar, @NonNull ViewPager2 stepperViewPager) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.dotIndicator = dotIndicator;
    this.errorMessage = errorMessage;
    this.navigationButtonHolder = navigationButtonHolder;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.progressBar = progressBar;
    this.stepperViewPager = stepperViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root view gets no layout params from a parent,
   * so whoever adds it to a container later must supply them.
   */
  @NonNull
  public static WidgetWorkflowStepperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetWorkflowStepperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params suited to it, but attach is
    // always false here. Attaching is left to the explicit addView below, which keeps the inflated
    // view as the returned root.
    View root = inflater.inflate(R.layout.widget_workflow_stepper, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id before searching, so after a break the id holds the first missing view.
   * For example, if nextButton is absent, the four earlier lookups succeed and the exception names
   * nextButton. Later views are never checked.
   */
  @NonNull
  public static WidgetWorkflowStepperBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.dotIndicator;
      DotIndicator dotIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotIndicator == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.navigationButtonHolder;
      ConstraintLayout navigationButtonHolder = ViewBindings.findChildViewById(rootView, id);
      if (navigationButtonHolder == null) {
        break missingId;
      }

      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.previousButton;
      MaterialButton previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.stepperViewPager;
      ViewPager2 stepperViewPager = ViewBindings.findChildViewById(rootView, id);
      if (stepperViewPager == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout. Any other root type fails here
      // with a ClassCastException, even when all eight children were found.
      return new WidgetWorkflowStepperBinding((ConstraintLayout) rootView, bottomDivider,
          dotIndicator, errorMessage, navigationButtonHolder, nextButton, previousButton,
          progressBar, stepperViewPager);
    }
    // Turns the failing id into its resource name for the message. Callers see a
    // NullPointerException that names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
