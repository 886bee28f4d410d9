/*
 * Binds the preflight checklist lists layout: its ConstraintLayout root, exposed both as the root
 * and as checklistListContainer, and a single TextView found by id. inflate builds the tree and
 * passes it to bind, which casts the root, looks up the text view and throws with the id's
 * resource name if it is missing.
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
public final class FragmentPreflightChecklistListsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the root view itself; bind passes the same cast root for both this field and
     * rootView.
     */
    @NonNull
    public final ConstraintLayout checklistListContainer;

    @NonNull
    public final TextView preflightChecklistsText;

    private FragmentPreflightChecklistListsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout checklistListContainer, @NonNull TextView preflightChecklistsText) {
        this.rootView = rootView;
        this.checklistListContainer = checklistListContainer;
        this.preflightChecklistsText = preflightChecklistsText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPreflightChecklistListsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPreflightChecklistListsBinding inflate(@NonNull LayoutInflater inflater,
                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with attach set to false so that adding the view happens only in the guarded
        // addView below, which needs a non-null root.
        View rootView = inflater.inflate(R.layout.fragment_preflight_checklist_lists, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static FragmentPreflightChecklistListsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The only lookup that can break out is preflightChecklistsText, so reaching the throw
        // means that text view is absent.
        missingId: {
            // The cast comes before any lookup, so a root of the wrong type fails here with a
            // ClassCastException rather than with a missing-id error.
            ConstraintLayout checklistListContainer = (ConstraintLayout) rootView;

            id = R.id.preflightChecklistsText;
            TextView preflightChecklistsText = ViewBindings.findChildViewById(rootView, id);
            if (preflightChecklistsText == null) {
                break missingId;
            }

            // The root is passed twice, which makes getRoot() and checklistListContainer
            // identical.
            return new FragmentPreflightChecklistListsBinding(checklistListContainer, checklistListContainer,
                    preflightChecklistsText);
        }
        // getResourceName gives the id's name for the exception text in place of its integer
        // value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
