/*
 * Binds the preflight risk assessment layout, exposing its ConstraintLayout root and one TextView
 * found by id. inflate builds the view tree and passes its root to bind, which throws a
 * NullPointerException naming the id when the text view is missing and otherwise constructs the
 * binding.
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
public final class FragmentPreflightRiskAssessmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by R.id.riskAssessmentText beneath the root; it is non-null once bind returns.
     */
    @NonNull
    public final TextView riskAssessmentText;

    private FragmentPreflightRiskAssessmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView riskAssessmentText) {
        this.rootView = rootView;
        this.riskAssessmentText = riskAssessmentText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPreflightRiskAssessmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPreflightRiskAssessmentBinding inflate(@NonNull LayoutInflater inflater,
                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // Attaching is deferred to the addView call below, so a null root is fine unless
        // attachToRoot is true.
        View rootView = inflater.inflate(R.layout.fragment_preflight_risk_assessment, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static FragmentPreflightRiskAssessmentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // With a single required view, a break from this block can only mean riskAssessmentText
        // was not found.
        missingId: {
            id = R.id.riskAssessmentText;
            TextView riskAssessmentText = ViewBindings.findChildViewById(rootView, id);
            if (riskAssessmentText == null) {
                break missingId;
            }

            // The cast to ConstraintLayout is done only after the lookup succeeds, so a wrong root
            // type throws a ClassCastException here.
            return new FragmentPreflightRiskAssessmentBinding((ConstraintLayout) rootView,
                    riskAssessmentText);
        }
        // getResourceName converts the numeric id into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
