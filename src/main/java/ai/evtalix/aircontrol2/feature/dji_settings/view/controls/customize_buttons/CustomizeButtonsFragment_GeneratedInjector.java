/*
 * Declares the method through which Hilt injects dependencies into a CustomizeButtonsFragment.
 */
package ai.evtalix.aircontrol2.feature.dji_settings.view.controls.customize_buttons;

public interface CustomizeButtonsFragment_GeneratedInjector {
  void injectCustomizeButtonsFragment(CustomizeButtonsFragment customizeButtonsFragment);
}
