/*
 * Binds the pilot map layout by finding a single Mapbox MapView beneath a ConstraintLayout root,
 * and exposes it alongside the typed root. inflate builds the tree and defers to bind, which
 * throws a NullPointerException naming the id when the map view is absent.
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

import com.mapbox.maps.MapView;

/**
 * A view binding class for a layout file.
 */
public final class FragmentPilotMapBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by R.id.mapContainerView under the root; it is never null once construction succeeds.
     */
    @NonNull
    public final MapView mapContainerView;

    private FragmentPilotMapBinding(@NonNull ConstraintLayout rootView, @NonNull MapView mapContainerView) {
        this.rootView = rootView;
        this.mapContainerView = mapContainerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPilotMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPilotMapBinding inflate(@NonNull LayoutInflater inflater,
                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent is used only for layout parameters here, and adding the view depends on
        // attachToRoot, which fails with a NullPointerException when it is true and root is null.
        View rootView = inflater.inflate(R.layout.fragment_pilot_map, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static FragmentPilotMapBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // With only one lookup, a break here always means mapContainerView was not found.
        missingId: {
            id = R.id.mapContainerView;
            MapView mapContainerView = ViewBindings.findChildViewById(rootView, id);
            if (mapContainerView == null) {
                break missingId;
            }

            // The root is cast only after the lookup succeeds, so a missing map view is reported
            // before a wrong root type would be.
            return new FragmentPilotMapBinding((ConstraintLayout) rootView, mapContainerView
            );
        }
        // Builds the message from the failing id's resource name rather than its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
