/*
 * Binds the preflight risk assessment list layout, exposing the ConstraintLayout root and one
 * required TextView. inflate creates the views and forwards the root to bind, which looks up the
 * text view, throws with the missing id's resource name if it is absent, and otherwise wraps both
 * views in a new binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for a layout file.
 */
public final class FragmentPreflightRiskAssessmentListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by R.id.riskAssessmentListText, which is a different id from riskAssessmentText in the
     * single-assessment layout.
     */
    @NonNull
    public final TextView riskAssessmentListText;

    private FragmentPreflightRiskAssessmentListBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView riskAssessmentListText) {
        this.rootView = rootView;
        this.riskAssessmentListText = riskAssessmentListText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPreflightRiskAssessmentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPreflightRiskAssessmentListBinding inflate(@NonNull LayoutInflater inflater,
                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating with attach set to false keeps the parent's layout parameters while leaving
        // the decision to add the view to attachToRoot below.
        View rootView = inflater.inflate(R.layout.fragment_preflight_risk_assessment_list, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static FragmentPreflightRiskAssessmentListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Only one view is checked, so reaching the code after this block always means
        // riskAssessmentListText is missing.
        missingId: {
            id = R.id.riskAssessmentListText;
            TextView riskAssessmentListText = ViewBindings.findChildViewById(rootView, id);
            if (riskAssessmentListText == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails at this cast with a ClassCastException,
            // after the id check has passed.
            return new FragmentPreflightRiskAssessmentListBinding((ConstraintLayout) rootView,
                    riskAssessmentListText);
        }
        // The message carries the id's resource name, not its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
