package ai.evtalix.aircontrol2.feature.camera_settings.view.sub_views;

/**
 * Hilt calls this to inject fields into a CustomizeTimestampFragment; Hilt_CustomizeTimestampFragment calls it once, from onAttach.
 */
public interface CustomizeTimestampFragment_GeneratedInjector {
  void injectCustomizeTimestampFragment(CustomizeTimestampFragment customizeTimestampFragment);
}
