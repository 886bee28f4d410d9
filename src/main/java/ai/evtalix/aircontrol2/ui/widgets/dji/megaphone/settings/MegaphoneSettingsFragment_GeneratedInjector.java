/*
 * Lets the Hilt component inject dependencies into a MegaphoneSettingsFragment instance.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings;

public interface MegaphoneSettingsFragment_GeneratedInjector {
  void injectMegaphoneSettingsFragment(MegaphoneSettingsFragment megaphoneSettingsFragment);
}
