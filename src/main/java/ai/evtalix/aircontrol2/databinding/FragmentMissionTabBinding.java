/*
 * Wraps the inflated mission tab layout, whose root is a ConstraintLayout, and hands that root
 * back typed through getRoot(). Both inflate overloads end in bind, which only checks for null and
 * casts, because this layout exposes no child views.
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

/**
 * A view binding class for a layout file.
 */
public final class FragmentMissionTabBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private FragmentMissionTabBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMissionTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMissionTabBinding inflate(@NonNull LayoutInflater inflater,
                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent is passed with false so it can supply layout parameters, while attaching
        // stays under attachToRoot; if attachToRoot is true and root is null, addView throws a
        // NullPointerException.
        View rootView = inflater.inflate(R.layout.fragment_mission_tab, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static FragmentMissionTabBinding bind(@NonNull View rootView) {
        // The explicit check names the argument in the exception; a non-null root that is not a
        // ConstraintLayout fails later, at the cast, with a ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FragmentMissionTabBinding((ConstraintLayout) rootView);
    }
}
