/*
 * Binds a risk assessment section item, made of a section title and a RecyclerView for its
 * question group, under a ConstraintLayout root. An inflate overload builds the layout and passes
 * its root to bind; bind can also wrap a root inflated elsewhere. Lookups run recycler first, then
 * title, and the first absent view ends binding with an exception.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRiskAssessmentSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the view is referenced here; nothing in this class sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView questionGroupRecycler;

  @NonNull
  public final TextView sectionTitle;

  private ItemRiskAssessmentSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView questionGroupRecycler, @NonNull TextView sectionTitle) {
    this.rootView = rootView;
    this.questionGroupRecycler = questionGroupRecycler;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRiskAssessmentSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRiskAssessmentSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns this item's root; attachToParent true then
    // adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.item_risk_assessment_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRiskAssessmentSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.questionGroupRecycler;
      RecyclerView questionGroupRecycler = ViewBindings.findChildViewById(rootView, id);
      if (questionGroupRecycler == null) {
        break missingId;
      }

      id = R.id.sectionTitle;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, before any binding is
      // returned.
      return new ItemRiskAssessmentSelectionBinding((ConstraintLayout) rootView,
          questionGroupRecycler, sectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
