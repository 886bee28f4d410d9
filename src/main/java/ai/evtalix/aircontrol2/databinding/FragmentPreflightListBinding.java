/*
 * Binds the preflight list layout by finding a circular progress indicator and a RecyclerView
 * beneath a ConstraintLayout root. inflate creates the tree and calls bind, which looks up
 * progressBar and then recyclerView and stops at the first one missing, throwing a
 * NullPointerException that names it. Callers reach both views through the public final fields
 * after a successful bind.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * A view binding class for a layout file.
 */
public final class FragmentPreflightListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Material CircularProgressIndicator found by R.id.progressBar.
     */
    @NonNull
    public final CircularProgressIndicator progressBar;

    /**
     * Found by R.id.recyclerView; bind requires it, so the field is non-null after construction.
     */
    @NonNull
    public final RecyclerView recyclerView;

    private FragmentPreflightListBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircularProgressIndicator progressBar, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPreflightListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPreflightListBinding inflate(@NonNull LayoutInflater inflater,
                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent supplies layout parameters only; attaching happens below, and only when
        // attachToRoot is true.
        View rootView = inflater.inflate(R.layout.fragment_preflight_list, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static FragmentPreflightListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups run in this order: progressBar, then recyclerView.
        missingId: {
            // If both views are absent, the error names progressBar, because it is checked first
            // and the block is left at once.
            id = R.id.progressBar;
            CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root cast happens only after both lookups pass; a non-ConstraintLayout root then
            // throws a ClassCastException.
            return new FragmentPreflightListBinding((ConstraintLayout) rootView, progressBar,
                    recyclerView);
        }
        // The resource name of whichever id is still held in id goes into the message after the
        // fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
