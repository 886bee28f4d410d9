package ai.evtalix.aircontrol2.feature.camera_settings.view.sub_views;

/**
 * Hilt calls this to inject fields into a ImageFormatFragment; Hilt_ImageFormatFragment calls it once, from onAttach.
 */
public interface ImageFormatFragment_GeneratedInjector {
  void injectImageFormatFragment(ImageFormatFragment imageFormatFragment);
}
