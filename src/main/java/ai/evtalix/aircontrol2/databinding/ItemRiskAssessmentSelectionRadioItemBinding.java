/*
 * Binds a single answer row for a risk assessment question: a Material radio button inside a
 * ConstraintLayout root. The inflate overloads create the layout and hand its root to bind, or
 * callers bind an existing root. Only answerText is looked up; radioButtonContainer is the root
 * itself, so the binding exposes the same layout through both getRoot and that field.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;

public final class ItemRiskAssessmentSelectionRadioItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialRadioButton answerText;

  /**
   * Not a separate child: bind stores rootView here, so changes made through this field apply to
   * the whole row.
   */
  @NonNull
  public final ConstraintLayout radioButtonContainer;

  private ItemRiskAssessmentSelectionRadioItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialRadioButton answerText,
      @NonNull ConstraintLayout radioButtonContainer) {
    this.rootView = rootView;
    this.answerText = answerText;
    this.radioButtonContainer = radioButtonContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRiskAssessmentSelectionRadioItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRiskAssessmentSelectionRadioItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the row root; parent supplies layout
    // parameters only.
    View root = inflater.inflate(R.layout.item_risk_assessment_selection_radio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRiskAssessmentSelectionRadioItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.answerText;
      MaterialRadioButton answerText = ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      ConstraintLayout radioButtonContainer = (ConstraintLayout) rootView;

      return new ItemRiskAssessmentSelectionRadioItemBinding((ConstraintLayout) rootView, answerText,
          radioButtonContainer);
    }
    // answerText is the one required lookup, so this message can only name it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
