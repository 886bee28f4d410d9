/*
 * Lets the user choose the remote controller's control stick mode from a three-button toggle group
 * and draws the matching stick directions on two joystick visualizers. On resume it reads the
 * current mode from the view model, checks the matching button without firing the listener, and
 * redraws the sticks. When the user selects a mode, the sticks are redrawn at once and then the
 * view model is asked to apply it. If that fails, a toast is shown and the toggle and sticks roll
 * back to the previous mode. viewModel.currentMode is the shared state that both paths keep in
 * step.
 */
package ai.evtalix.aircontrol2.feature.dji_settings.view.joystick

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.ui.widgets.joystick_visualizer.JoystickVisualizer
import ai.evtalix.aircontrol2.util.launchUntilPaused
import ai.evtalix.aircontrol2.util.ext.createToast
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.button.MaterialButtonToggleGroup
import dagger.hilt.android.AndroidEntryPoint
import dji.sdk.keyvalue.value.remotecontroller.ControlMode
import dji.v5.utils.common.ContextUtil
import dji.v5.utils.common.StringUtils
import dji.v5.utils.common.ThreadUtil
import kotlinx.coroutines.launch

@AndroidEntryPoint
class JoystickModeFragment : Hilt_JoystickModeFragment() {

    private lateinit var controlStickModeGroup: MaterialButtonToggleGroup
    private lateinit var leftJoystickVisualizer: JoystickVisualizer
    private lateinit var rightJoystickVisualizer: JoystickVisualizer
    private lateinit var joystickContainer: LinearLayout

    private val viewModel: JoystickModeViewModel by viewModels()

    /**
     * The toggle group reports both the button losing its check and the one gaining it, so only
     * the checked event does any work.
     */
    private val onGroupChangeListener =
        MaterialButtonToggleGroup.OnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                val controlMode = getControlMode(checkedId)
                val oldMode = viewModel.currentMode
                // The sticks are redrawn before the result is known, which is why the failure
                // branch has to redraw the old mode.
                setJoysticks(controlMode)

                // Skips unmapped buttons (null) and re-selecting the mode already held, so no
                // redundant write is sent.
                if (controlMode != null && oldMode != controlMode) {
                    viewModel.setControlMode(controlMode) { isUpdated ->
                        if (!isUpdated) {
                            // The result callback may arrive off the UI thread, so UI work is
                            // posted there; isAdded stops requireContext from throwing once the
                            // fragment is detached.
                            ThreadUtil.runOnUiThread { if (isAdded) requireContext().createToast(getErrorMessage(checkedId)) }
                            // Restored silently so that checking the old button does not start
                            // another setControlMode round.
                            ThreadUtil.runOnUiThread { silentlySetToggleMode(oldMode) }
                            setJoysticks(oldMode)
                        } else {
                            // currentMode changes only after confirmation, so the comparison above
                            // always uses the last confirmed mode.
                            viewModel.currentMode = controlMode
                        }
                    }
                }
            }
        }

    override fun getLayoutId() = R.layout.fragment_rc_joystick_mode

    override fun getPreferencesTitle(): String =
        StringUtils.getResStr(ContextUtil.getContext(), R.string.rc_control_stick_mode_title)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        controlStickModeGroup = view.findViewById(R.id.control_stick_mode_group)
        leftJoystickVisualizer = view.findViewById(R.id.left_joystick)
        rightJoystickVisualizer = view.findViewById(R.id.right_joystick)
        joystickContainer = view.findViewById(R.id.joystick_container)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a mode changed elsewhere is shown when the screen returns.
        lifecycleScope.launchUntilPaused(this) {
            launch {
                val controlMode = viewModel.getControlMode()
                viewModel.currentMode = controlMode
                silentlySetToggleMode(controlMode)
                setJoysticks(controlMode)
            }
        }
    }

    // Sets the toggle button to [newMode] without triggering the onChangeListener
    private fun silentlySetToggleMode(newMode: ControlMode?) {
        // The listener is detached around the check so that programmatic selection is not treated
        // as a user choice.
        controlStickModeGroup.removeOnButtonCheckedListener(onGroupChangeListener)
        checkControlMode(newMode)
        controlStickModeGroup.addOnButtonCheckedListener(onGroupChangeListener)
    }

    /**
     * A null mode, or one with no button, leaves every button unchecked.
     */
    private fun checkControlMode(mode: ControlMode?) {
        val buttonId = getControlModeButtonId(mode)
        ThreadUtil.runOnUiThread {
            if (buttonId == null || mode == null) {
                controlStickModeGroup.clearChecked()
            } else {
                controlStickModeGroup.check(buttonId)
            }
        }
    }

    private fun setJoysticks(controlMode: ControlMode?) {
        ThreadUtil.runOnUiThread {
            if (controlMode == null) {
                // With no known mode, the whole joystick area is hidden instead of drawing empty
                // sticks.
                joystickContainer.visibility = View.GONE
            } else {
                joystickContainer.visibility = View.VISIBLE

                // Set Joystick directions
                val joystickDirections = JoystickFactory.getConfig(controlMode)
                // The first element of the pair configures the left stick and the second
                // configures the right stick.
                leftJoystickVisualizer.setDirections(joystickDirections.first)
                rightJoystickVisualizer.setDirections(joystickDirections.second)
            }
        }
    }

    /**
     * Button one maps to JP, two to USA and three to CH; getControlModeButtonId must stay its
     * exact inverse.
     */
    private fun getControlMode(checkedId: Int): ControlMode? {
        return when (checkedId) {
            R.id.control_stick_mode_one -> ControlMode.JP
            R.id.control_stick_mode_two -> ControlMode.USA
            R.id.control_stick_mode_three -> ControlMode.CH
            else -> null
        }
    }

    private fun getControlModeButtonId(mode: ControlMode?): Int? {
        return when (mode) {
            ControlMode.USA -> R.id.control_stick_mode_two
            ControlMode.JP -> R.id.control_stick_mode_one
            ControlMode.CH -> R.id.control_stick_mode_three
            else -> null
        }

    }

    /**
     * An unknown button id falls back to the generic error; otherwise the mode's label is
     * formatted into the message.
     */
    private fun getErrorMessage(checkedId: Int): String {
        val mode = when (checkedId) {
            R.id.control_stick_mode_one -> getString(R.string.rc_control_stick_mode_one)
            R.id.control_stick_mode_two -> getString(R.string.rc_control_stick_mode_two)
            R.id.control_stick_mode_three -> getString(R.string.rc_control_stick_mode_three)
            else -> null
        }

        return if (mode == null)
            getString(R.string.rc_control_stick_mode_error_generic)
        else
            getString(R.string.rc_control_stick_mode_error, mode)
    }
}
