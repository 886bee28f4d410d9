package ai.evtalix.aircontrol2.feature.camera_settings.view.sub_views;

/**
 * Hilt calls this to inject fields into a CameraCommonFragment; Hilt_CameraCommonFragment calls it once, from onAttach.
 */
public interface CameraCommonFragment_GeneratedInjector {
  void injectCameraCommonFragment(CameraCommonFragment cameraCommonFragment);
}
