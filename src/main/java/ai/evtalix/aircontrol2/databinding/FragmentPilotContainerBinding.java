/*
 * Binds the pilot container layout: it finds a done button, a switch button, a map
 * ConstraintLayout and three FragmentContainerView slots beneath the inflated root, and stores
 * them in public final fields. The inflate overloads build the view tree and pass its root to
 * bind, which looks the ids up in a fixed order and throws on the first one it cannot find. The
 * root ConstraintLayout is held twice, once as rootView and once as containerLayout.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

/**
 * A view binding class for a layout file.
 */
public final class FragmentPilotContainerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView; the constructor receives the root for both parameters.
     */
    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final MaterialButton doneButton;

    @NonNull
    public final ConstraintLayout mapConstraint;

    @NonNull
    public final FragmentContainerView minimizedCameraStream;

    @NonNull
    public final FragmentContainerView pilotFragment;

    @NonNull
    public final FragmentContainerView pilotMap;

    @NonNull
    public final Button switchButton;

    private FragmentPilotContainerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout containerLayout, @NonNull MaterialButton doneButton,
            @NonNull ConstraintLayout mapConstraint, @NonNull FragmentContainerView minimizedCameraStream,
            @NonNull FragmentContainerView pilotFragment, @NonNull FragmentContainerView pilotMap,
            @NonNull Button switchButton) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.doneButton = doneButton;
        this.mapConstraint = mapConstraint;
        this.minimizedCameraStream = minimizedCameraStream;
        this.pilotFragment = pilotFragment;
        this.pilotMap = pilotMap;
        this.switchButton = switchButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPilotContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPilotContainerBinding inflate(@NonNull LayoutInflater inflater,
                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing root with attach set to false lets it size the new tree without adding it, so
        // the attach decision stays with the next line.
        View rootView = inflater.inflate(R.layout.fragment_pilot_container, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static FragmentPilotContainerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each successful lookup falls through to the next one, and full success returns from
        // inside this block, so the code after the block runs only when a lookup fails.
        missingId: {
            // The root is cast rather than looked up, because containerLayout is the root itself;
            // a root of any other type throws a ClassCastException here, before any id is checked.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;

            // id is set before each lookup so that, on a break, it still holds the id that failed;
            // if doneButton and pilotMap are both absent, the error names doneButton, because it
            // is checked first.
            id = R.id.doneButton;
            MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
            if (doneButton == null) {
                break missingId;
            }

            id = R.id.mapConstraint;
            ConstraintLayout mapConstraint = ViewBindings.findChildViewById(rootView, id);
            if (mapConstraint == null) {
                break missingId;
            }

            id = R.id.minimizedCameraStream;
            FragmentContainerView minimizedCameraStream = ViewBindings.findChildViewById(rootView, id);
            if (minimizedCameraStream == null) {
                break missingId;
            }

            id = R.id.pilotFragment;
            FragmentContainerView pilotFragment = ViewBindings.findChildViewById(rootView, id);
            if (pilotFragment == null) {
                break missingId;
            }

            id = R.id.pilotMap;
            FragmentContainerView pilotMap = ViewBindings.findChildViewById(rootView, id);
            if (pilotMap == null) {
                break missingId;
            }

            id = R.id.switchButton;
            Button switchButton = ViewBindings.findChildViewById(rootView, id);
            if (switchButton == null) {
                break missingId;
            }

            // containerLayout fills both the rootView and containerLayout slots, so getRoot() and
            // the field return the same view.
            return new FragmentPilotContainerBinding(containerLayout, containerLayout, doneButton,
                    mapConstraint, minimizedCameraStream, pilotFragment, pilotMap, switchButton);
        }
        // getResourceName turns the numeric id into its resource name, so the message is readable;
        // a missing switchButton yields that id's full name after the fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
