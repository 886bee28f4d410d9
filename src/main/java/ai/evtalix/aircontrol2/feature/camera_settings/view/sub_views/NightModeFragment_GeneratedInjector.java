package ai.evtalix.aircontrol2.feature.camera_settings.view.sub_views;

/**
 * Hilt calls this to inject fields into a NightModeFragment; Hilt_NightModeFragment calls it once, from onAttach.
 */
public interface NightModeFragment_GeneratedInjector {
  void injectNightModeFragment(NightModeFragment nightModeFragment);
}
