/*
 * Declares the method through which Hilt injects dependencies into a UnitSettingsFragment.
 */
package ai.evtalix.aircontrol2.feature.dji_settings.view.common.unit_settings;

public interface UnitSettingsFragment_GeneratedInjector {
  void injectUnitSettingsFragment(UnitSettingsFragment unitSettingsFragment);
}
