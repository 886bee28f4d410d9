/*
 * Binds the risk assessment holder layout, whose root FrameLayout is exposed both through
 * getRoot() and as riskAssessmentHolder. inflate builds the view tree and calls bind, which checks
 * for null, casts the root and uses it for both fields.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for a layout file.
 */
public final class FragmentRiskAssessmentHolderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The root view itself, so getRoot() and this field return the same object.
     */
    @NonNull
    public final FrameLayout riskAssessmentHolder;

    private FragmentRiskAssessmentHolderBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout riskAssessmentHolder) {
        this.rootView = rootView;
        this.riskAssessmentHolder = riskAssessmentHolder;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRiskAssessmentHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRiskAssessmentHolderBinding inflate(@NonNull LayoutInflater inflater,
                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates without attaching so that adding the view happens only below, and only when
        // attachToRoot is true; a null root in that case throws a NullPointerException.
        View rootView = inflater.inflate(R.layout.fragment_risk_assessment_holder, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static FragmentRiskAssessmentHolderBinding bind(@NonNull View rootView) {
        // A null root is reported with the argument name before the cast; a root of another type
        // throws a ClassCastException at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view is itself the holder.
        FrameLayout riskAssessmentHolder = (FrameLayout) rootView;

        // The same FrameLayout fills both constructor parameters.
        return new FragmentRiskAssessmentHolderBinding(riskAssessmentHolder, riskAssessmentHolder);
    }
}
