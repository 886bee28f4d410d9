/*
 * Holds the views of the fragment_flight_plan_library layout: seven required children found under
 * a LinearLayout root, plus the root itself, stored in final fields by a private constructor.
 * Callers either inflate the layout through an inflate overload or wrap an existing view with
 * bind. Both paths meet in bind, which returns a complete binding or throws with the first id it
 * could not find. The ComposeView field lets Compose content be placed inside this view-based
 * layout.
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

public final class FragmentFlightPlanLibraryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton addFlightPlanButton;

  @NonNull
  public final ImageButton autoFlightPlansBackButton;

  @NonNull
  public final TextView copyPlansTxtview;

  @NonNull
  public final ImageButton deletePlansBtn;

  @NonNull
  public final ComposeView libraryComposeView;

  /**
   * A LinearLayout found by id. It is a different view from the LinearLayout root.
   */
  @NonNull
  public final LinearLayout plansActionLayout;

  @NonNull
  public final ConstraintLayout titleBar;

  private FragmentFlightPlanLibraryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton addFlightPlanButton,
      @NonNull ImageButton autoFlightPlansBackButton, @NonNull TextView copyPlansTxtview,
      @NonNull ImageButton deletePlansBtn, @NonNull ComposeView libraryComposeView,
      @NonNull LinearLayout plansActionLayout, @NonNull ConstraintLayout titleBar) {
    this.rootView = rootView;
    this.addFlightPlanButton = addFlightPlanButton;
    this.autoFlightPlansBackButton = autoFlightPlansBackButton;
    this.copyPlansTxtview = copyPlansTxtview;
    this.deletePlansBtn = deletePlansBtn;
    this.libraryComposeView = libraryComposeView;
    this.plansActionLayout = plansActionLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlightPlanLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is inflated on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlightPlanLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the inflater returns the inflated root. Passing parent
    // still lets it create layout params for that root.
    View root = inflater.inflate(R.layout.fragment_flight_plan_library, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlightPlanLibraryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order and stop at the first absent view. Later views are not checked,
    // so each call reports at most one missing id.
    missingId: {
      id = R.id.add_flight_plan_button;
      ImageButton addFlightPlanButton = ViewBindings.findChildViewById(rootView, id);
      if (addFlightPlanButton == null) {
        break missingId;
      }

      id = R.id.auto_flight_plans_back_button;
      ImageButton autoFlightPlansBackButton = ViewBindings.findChildViewById(rootView, id);
      if (autoFlightPlansBackButton == null) {
        break missingId;
      }

      id = R.id.copy_plans_txtview;
      TextView copyPlansTxtview = ViewBindings.findChildViewById(rootView, id);
      if (copyPlansTxtview == null) {
        break missingId;
      }

      id = R.id.delete_plans_btn;
      ImageButton deletePlansBtn = ViewBindings.findChildViewById(rootView, id);
      if (deletePlansBtn == null) {
        break missingId;
      }

      id = R.id.library_compose_view;
      ComposeView libraryComposeView = ViewBindings.findChildViewById(rootView, id);
      if (libraryComposeView == null) {
        break missingId;
      }

      id = R.id.plans_action_layout;
      LinearLayout plansActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (plansActionLayout == null) {
        break missingId;
      }

      // title_bar is resolved only under this root, so sharing the id with the flight plan layout
      // is harmless.
      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or ClassCastException is thrown.
      return new FragmentFlightPlanLibraryBinding((LinearLayout) rootView, addFlightPlanButton,
          autoFlightPlansBackButton, copyPlansTxtview, deletePlansBtn, libraryComposeView,
          plansActionLayout, titleBar);
    }
    // The message carries the full resource name of the id whose lookup broke out of the block,
    // e.g. package:id/delete_plans_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
