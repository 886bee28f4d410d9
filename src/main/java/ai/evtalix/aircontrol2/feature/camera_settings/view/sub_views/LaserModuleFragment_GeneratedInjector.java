package ai.evtalix.aircontrol2.feature.camera_settings.view.sub_views;

/**
 * Hilt calls this to inject fields into a LaserModuleFragment; Hilt_LaserModuleFragment calls it once, from onAttach.
 */
public interface LaserModuleFragment_GeneratedInjector {
  void injectLaserModuleFragment(LaserModuleFragment laserModuleFragment);
}
