package ai.evtalix.aircontrol2.feature.camera_settings.view.sub_views;

/**
 * Hilt calls this to inject fields into a GridFragment; Hilt_GridFragment calls it once, from onAttach.
 */
public interface GridFragment_GeneratedInjector {
  void injectGridFragment(GridFragment gridFragment);
}
