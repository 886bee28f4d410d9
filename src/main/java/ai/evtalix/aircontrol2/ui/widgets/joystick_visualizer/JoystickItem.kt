/*
 * One joystick direction with the label, color and image resource shown for it.
 */
package ai.evtalix.aircontrol2.ui.widgets.joystick_visualizer

data class JoystickItem(
    val direction: JoystickDirection,
    val displayName: String,
    val color: Int,
    val imageRes: Int,
)
