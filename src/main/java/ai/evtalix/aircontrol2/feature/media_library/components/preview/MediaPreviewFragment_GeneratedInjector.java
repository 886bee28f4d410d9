/*
 * Declares the one method Hilt's component implements to inject a MediaPreviewFragment.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.preview;

public interface MediaPreviewFragment_GeneratedInjector {
  void injectMediaPreviewFragment(MediaPreviewFragment mediaPreviewFragment);
}
