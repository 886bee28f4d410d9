/*
 * Declares the method through which Hilt injects dependencies into JoystickModeFragment.
 */
package ai.evtalix.aircontrol2.feature.dji_settings.view.joystick;

public interface JoystickModeFragment_GeneratedInjector {

    void injectJoystickModeFragment(JoystickModeFragment UnusedParam);
}
