/*
 * Defines one method that injects dependencies into a given MapSettingsDialog.
 */
package ai.evtalix.aircontrol2.feature.map.map_settings;

public interface MapSettingsDialog_GeneratedInjector {
  void injectMapSettingsDialog(MapSettingsDialog mapSettingsDialog);
}
