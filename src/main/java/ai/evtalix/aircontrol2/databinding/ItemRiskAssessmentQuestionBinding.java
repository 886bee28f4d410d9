/*
 * Binds one risk assessment question item: a question title and a radio group of answers inside a
 * ConstraintLayout root. Both inflate overloads build the layout and delegate to bind, which looks
 * up answerRadioGroup first and then questionTitle; the first one missing stops the search and
 * produces an exception naming it, so callers never receive a half-filled binding.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRiskAssessmentQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup answerRadioGroup;

  @NonNull
  public final TextView questionTitle;

  private ItemRiskAssessmentQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup answerRadioGroup, @NonNull TextView questionTitle) {
    this.rootView = rootView;
    this.answerRadioGroup = answerRadioGroup;
    this.questionTitle = questionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRiskAssessmentQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRiskAssessmentQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached manually below instead of by the inflater, so the value passed to bind
    // is the item root rather than parent.
    View root = inflater.inflate(R.layout.item_risk_assessment_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRiskAssessmentQuestionBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so the code after this block knows which view was
    // missing.
    missingId: {
      id = R.id.answerRadioGroup;
      RadioGroup answerRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (answerRadioGroup == null) {
        break missingId;
      }

      id = R.id.questionTitle;
      TextView questionTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionTitle == null) {
        break missingId;
      }

      return new ItemRiskAssessmentQuestionBinding((ConstraintLayout) rootView, answerRadioGroup,
          questionTitle);
    }
    // If neither view exists, only answerRadioGroup is named, because its lookup runs and fails
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
