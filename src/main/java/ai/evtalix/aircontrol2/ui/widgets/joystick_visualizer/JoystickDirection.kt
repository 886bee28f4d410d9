/*
 * The four joystick directions, each shown by JoystickVisualizer on one side.
 */
package ai.evtalix.aircontrol2.ui.widgets.joystick_visualizer

enum class JoystickDirection {
    NORTH, SOUTH, EAST, WEST
}
