/*
 * Gives typed access to the menu_flight_plan_actions layout: a LinearLayout root holding
 * createFlightPlanField, an importKmlField row, importKmlTitle and importKmlSubtitle. bind
 * resolves the four children by id in declaration order. It returns a binding whose fields are all
 * non-null, or throws naming the first missing view.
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

public final class MenuFlightPlanActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createFlightPlanField;

  @NonNull
  public final LinearLayout importKmlField;

  @NonNull
  public final TextView importKmlSubtitle;

  @NonNull
  public final TextView importKmlTitle;

  private MenuFlightPlanActionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView createFlightPlanField, @NonNull LinearLayout importKmlField,
      @NonNull TextView importKmlSubtitle, @NonNull TextView importKmlTitle) {
    this.rootView = rootView;
    this.createFlightPlanField = createFlightPlanField;
    this.importKmlField = importKmlField;
    this.importKmlSubtitle = importKmlSubtitle;
    this.importKmlTitle = importKmlTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuFlightPlanActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuFlightPlanActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the parent only supplies layout params; a true attachToParent
    // adds the view below and needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_flight_plan_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuFlightPlanActionsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each failed lookup jumps past the return to the throw, with id naming the view that was not
    // found.
    missingId: {
      id = R.id.create_flight_plan_field;
      TextView createFlightPlanField = ViewBindings.findChildViewById(rootView, id);
      if (createFlightPlanField == null) {
        break missingId;
      }

      // The order of these checks decides which id is reported when several are absent; only the
      // first missing one reaches the message.
      id = R.id.import_kml_field;
      LinearLayout importKmlField = ViewBindings.findChildViewById(rootView, id);
      if (importKmlField == null) {
        break missingId;
      }

      id = R.id.import_kml_subtitle;
      TextView importKmlSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (importKmlSubtitle == null) {
        break missingId;
      }

      id = R.id.import_kml_title;
      TextView importKmlTitle = ViewBindings.findChildViewById(rootView, id);
      if (importKmlTitle == null) {
        break missingId;
      }

      // Reaching this line means all four lookups returned views; the root is cast to
      // LinearLayout, so a root of another type throws ClassCastException here.
      return new MenuFlightPlanActionsBinding((LinearLayout) rootView, createFlightPlanField,
          importKmlField, importKmlSubtitle, importKmlTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
