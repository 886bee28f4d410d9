/*
 * Declares the hook that injects dependencies into a MediaLibraryFragment.
 */
package ai.evtalix.aircontrol2.feature.media_library;

public interface MediaLibraryFragment_GeneratedInjector {
  void injectMediaLibraryFragment(MediaLibraryFragment mediaLibraryFragment);
}
