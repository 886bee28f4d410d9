/*
 * Defines the joystick legend items and assigns them to the left and right sticks according to the
 * remote controller's control mode. Blue items are climb, descend and turn, while gray items are
 * horizontal movement. getConfig takes the mode and returns two lists, one for each stick.
 */
package ai.evtalix.aircontrol2.feature.dji_settings.view.joystick

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.ui.widgets.joystick_visualizer.JoystickDirection
import ai.evtalix.aircontrol2.ui.widgets.joystick_visualizer.JoystickItem
import dji.sdk.keyvalue.value.remotecontroller.ControlMode

object JoystickFactory {

    val rotateLeft = JoystickItem(
        direction = JoystickDirection.WEST,
        displayName = "Turn Left",
        color = R.color.blue,
        imageRes = R.drawable.baseline_rotate_left_24
    )

    val rotateRight = JoystickItem(
        direction = JoystickDirection.EAST,
        displayName = "Turn Right",
        color = R.color.blue,
        imageRes = R.drawable.baseline_rotate_right_24
    )

    val increaseAltitude = JoystickItem(
        direction = JoystickDirection.NORTH,
        displayName = "Up",
        color = R.color.blue,
        imageRes = R.drawable.baseline_arrow_upward_24
    )

    val decreaseAltitude = JoystickItem(
        direction = JoystickDirection.SOUTH,
        displayName = "Down",
        color = R.color.blue,
        imageRes = R.drawable.baseline_arrow_downward_24
    )

    /**
     * Forward uses NORTH like increaseAltitude. The mode decides which stick each one lands on, so
     * within a single list every direction appears only once.
     */
    val forward = JoystickItem(
        direction = JoystickDirection.NORTH,
        displayName = "Forwards",
        color = R.color.gray,
        imageRes = R.drawable.baseline_arrow_drop_up_24
    )

    val left = JoystickItem(
        direction = JoystickDirection.WEST,
        displayName = "Left",
        color = R.color.gray,
        imageRes = R.drawable.baseline_arrow_left_24
    )

    val right = JoystickItem(
        direction = JoystickDirection.EAST,
        displayName = "Right",
        color = R.color.gray,
        imageRes = R.drawable.baseline_arrow_right_24
    )

    val backward = JoystickItem(
        direction = JoystickDirection.SOUTH,
        displayName = "Backwards",
        color = R.color.gray,
        imageRes = R.drawable.baseline_arrow_drop_down_24
    )

    /**
     * Returns the pair as (left stick, right stick). Each of the three handled modes gives four
     * items per stick, covering NORTH, SOUTH, WEST and EAST. For example, JP puts forward,
     * backward, rotateLeft and rotateRight on the left stick, and altitude plus sideways movement
     * on the right.
     */
    fun getConfig(mode: ControlMode):
            Pair<List<JoystickItem>, List<JoystickItem>> {
        // These locals shadow the object's left and right properties. That is why the sideways
        // items below must be written as JoystickFactory.left and JoystickFactory.right.
        val left = mutableListOf<JoystickItem>()
        val right = mutableListOf<JoystickItem>()

        when (mode) {
            ControlMode.USA -> {
                left.addAll(listOf(increaseAltitude, decreaseAltitude, rotateLeft, rotateRight))
                right.addAll(listOf(forward, backward, JoystickFactory.left, JoystickFactory.right))
            }

            ControlMode.CH -> {
                left.addAll(listOf(forward, backward, JoystickFactory.left, JoystickFactory.right))
                right.addAll(listOf(increaseAltitude, decreaseAltitude, rotateLeft, rotateRight))
            }

            ControlMode.JP -> {
                left.addAll(listOf(forward, backward, rotateLeft, rotateRight))
                right.addAll(listOf(increaseAltitude, decreaseAltitude, JoystickFactory.left, JoystickFactory.right))
            }

            else -> {}
        }

        // For any mode other than USA, CH or JP, both lists come back empty rather than failing.
        return Pair(left, right)
    }
}
