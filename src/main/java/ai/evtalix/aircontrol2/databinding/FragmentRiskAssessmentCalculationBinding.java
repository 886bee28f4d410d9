/*
 * Binds the risk assessment calculation layout: a circular progress indicator and three TextViews,
 * a risk level, a result title and a result subtitle, under a ConstraintLayout root. inflate
 * builds the tree and hands its root to bind, which looks up the four ids in order and throws a
 * NullPointerException naming the first one it cannot find. After a successful bind, every public
 * field is non-null.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * A view binding class for a layout file.
 */
public final class FragmentRiskAssessmentCalculationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Material CircularProgressIndicator found by R.id.circularProgressBar; it is the first view
     * bind checks.
     */
    @NonNull
    public final CircularProgressIndicator circularProgressBar;

    /**
     * Found by R.id.textRiskLevel, second in the lookup order.
     */
    @NonNull
    public final TextView textRiskLevel;

    /**
     * Found by R.id.txtResultSubTitle; it is checked before txtResultTitle.
     */
    @NonNull
    public final TextView txtResultSubTitle;

    /**
     * Found by R.id.txtResultTitle, the last lookup.
     */
    @NonNull
    public final TextView txtResultTitle;

    private FragmentRiskAssessmentCalculationBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircularProgressIndicator circularProgressBar, @NonNull TextView textRiskLevel,
            @NonNull TextView txtResultSubTitle, @NonNull TextView txtResultTitle) {
        this.rootView = rootView;
        this.circularProgressBar = circularProgressBar;
        this.textRiskLevel = textRiskLevel;
        this.txtResultSubTitle = txtResultSubTitle;
        this.txtResultTitle = txtResultTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRiskAssessmentCalculationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRiskAssessmentCalculationBinding inflate(@NonNull LayoutInflater inflater,
                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the parent only for layout parameters; adding the view depends on attachToRoot and
        // needs a non-null root.
        View rootView = inflater.inflate(R.layout.fragment_risk_assessment_calculation, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static FragmentRiskAssessmentCalculationBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The order is progress bar, risk level, subtitle, title; the block is left at the first
        // absent view.
        missingId: {
            id = R.id.circularProgressBar;
            CircularProgressIndicator circularProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (circularProgressBar == null) {
                break missingId;
            }

            id = R.id.textRiskLevel;
            TextView textRiskLevel = ViewBindings.findChildViewById(rootView, id);
            if (textRiskLevel == null) {
                break missingId;
            }

            // The subtitle is checked before the title, so if both are missing the error names
            // txtResultSubTitle.
            id = R.id.txtResultSubTitle;
            TextView txtResultSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtResultSubTitle == null) {
                break missingId;
            }

            id = R.id.txtResultTitle;
            TextView txtResultTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtResultTitle == null) {
                break missingId;
            }

            // The cast to ConstraintLayout follows the four lookups, so wrong-type roots surface
            // only after all ids are found.
            return new FragmentRiskAssessmentCalculationBinding((ConstraintLayout) rootView,
                    circularProgressBar, textRiskLevel, txtResultSubTitle, txtResultTitle);
        }
        // The exception text is the fixed prefix plus the resource name of the id that failed, for
        // example that of R.id.textRiskLevel if the second lookup breaks out.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
