package ai.evtalix.aircontrol2.feature.camera_settings.view;

/**
 * Hilt calls this to inject fields into a CameraSettingsFragment; Hilt_CameraSettingsFragment calls it once, from onAttach.
 */
public interface CameraSettingsFragment_GeneratedInjector {
  void injectCameraSettingsFragment(CameraSettingsFragment cameraSettingsFragment);
}
