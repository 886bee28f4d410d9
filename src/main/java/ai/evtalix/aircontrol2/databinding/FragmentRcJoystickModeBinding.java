/*
 * Binds the remote controller joystick mode layout: a MaterialButtonToggleGroup with three mode
 * buttons, a LinearLayout holding two JoystickVisualizer views, and a description TextView, all
 * under a ConstraintLayout root. inflate builds the tree and passes its root to bind, which looks
 * up all eight ids in a fixed order and throws on the first one it cannot find. Callers use the
 * public final fields to wire the mode buttons and update the visualizers.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;
import ai.evtalix.aircontrol2.ui.widgets.joystick_visualizer.JoystickVisualizer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * A view binding class for a layout file.
 */
public final class FragmentRcJoystickModeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the three control stick mode buttons; bind finds the group and each button separately,
     * so each is reachable directly.
     */
    @NonNull
    public final MaterialButtonToggleGroup controlStickModeGroup;

    /**
     * Looked up by R.id.control_stick_mode_one.
     */
    @NonNull
    public final Button controlStickModeOne;

    /**
     * Looked up third, before mode two, since bind checks in the order one, three, two.
     */
    @NonNull
    public final Button controlStickModeThree;

    @NonNull
    public final Button controlStickModeTwo;

    /**
     * Required by bind independently of the two joysticks, which are found by their own ids.
     */
    @NonNull
    public final LinearLayout joystickContainer;

    /**
     * Custom JoystickVisualizer found by R.id.left_joystick.
     */
    @NonNull
    public final JoystickVisualizer leftJoystick;

    /**
     * Found by R.id.right_joystick; it is checked after the left one.
     */
    @NonNull
    public final JoystickVisualizer rightJoystick;

    /**
     * Found by R.id.text_rc_description and checked last.
     */
    @NonNull
    public final TextView textRcDescription;

    private FragmentRcJoystickModeBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButtonToggleGroup controlStickModeGroup, @NonNull Button controlStickModeOne,
            @NonNull Button controlStickModeThree, @NonNull Button controlStickModeTwo,
            @NonNull LinearLayout joystickContainer, @NonNull JoystickVisualizer leftJoystick,
            @NonNull JoystickVisualizer rightJoystick, @NonNull TextView textRcDescription) {
        this.rootView = rootView;
        this.controlStickModeGroup = controlStickModeGroup;
        this.controlStickModeOne = controlStickModeOne;
        this.controlStickModeThree = controlStickModeThree;
        this.controlStickModeTwo = controlStickModeTwo;
        this.joystickContainer = joystickContainer;
        this.leftJoystick = leftJoystick;
        this.rightJoystick = rightJoystick;
        this.textRcDescription = textRcDescription;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRcJoystickModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRcJoystickModeBinding inflate(@NonNull LayoutInflater inflater,
                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent gives layout parameters only; the view is added to it below, and only when
        // attachToRoot is true.
        View rootView = inflater.inflate(R.layout.fragment_rc_joystick_mode, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static FragmentRcJoystickModeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Checks run in this order: group, one, three, two, container, left, right, description;
        // the first failure breaks out with id still set.
        missingId: {
            // The group must be found before any button is checked, so a missing group is reported
            // even when buttons are also missing.
            id = R.id.control_stick_mode_group;
            MaterialButtonToggleGroup controlStickModeGroup = ViewBindings.findChildViewById(rootView, id);
            if (controlStickModeGroup == null) {
                break missingId;
            }

            id = R.id.control_stick_mode_one;
            Button controlStickModeOne = ViewBindings.findChildViewById(rootView, id);
            if (controlStickModeOne == null) {
                break missingId;
            }

            // Because three is checked before two, a layout missing both reports
            // control_stick_mode_three.
            id = R.id.control_stick_mode_three;
            Button controlStickModeThree = ViewBindings.findChildViewById(rootView, id);
            if (controlStickModeThree == null) {
                break missingId;
            }

            id = R.id.control_stick_mode_two;
            Button controlStickModeTwo = ViewBindings.findChildViewById(rootView, id);
            if (controlStickModeTwo == null) {
                break missingId;
            }

            // The container is checked before the joysticks; if it and left_joystick are both
            // absent, the error names joystick_container.
            id = R.id.joystick_container;
            LinearLayout joystickContainer = ViewBindings.findChildViewById(rootView, id);
            if (joystickContainer == null) {
                break missingId;
            }

            // findChildViewById searches beneath the root, so a joystick nested inside
            // joystickContainer is still found by its own id.
            id = R.id.left_joystick;
            JoystickVisualizer leftJoystick = ViewBindings.findChildViewById(rootView, id);
            if (leftJoystick == null) {
                break missingId;
            }

            id = R.id.right_joystick;
            JoystickVisualizer rightJoystick = ViewBindings.findChildViewById(rootView, id);
            if (rightJoystick == null) {
                break missingId;
            }

            // The last required view; passing this check leads straight to construction.
            id = R.id.text_rc_description;
            TextView textRcDescription = ViewBindings.findChildViewById(rootView, id);
            if (textRcDescription == null) {
                break missingId;
            }

            // The root is cast after all eight lookups pass; a non-ConstraintLayout root throws a
            // ClassCastException at this point.
            return new FragmentRcJoystickModeBinding((ConstraintLayout) rootView,
                    controlStickModeGroup, controlStickModeOne, controlStickModeThree, controlStickModeTwo,
                    joystickContainer, leftJoystick, rightJoystick, textRcDescription);
        }
        // getResourceName maps the failing numeric id to its resource name, such as the name of
        // R.id.left_joystick when that lookup breaks out.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
