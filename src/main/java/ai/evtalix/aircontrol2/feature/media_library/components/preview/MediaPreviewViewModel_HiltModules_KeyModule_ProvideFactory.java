/*
 * Supplies the MediaPreviewViewModel key string to Dagger. get() and the static provide() both
 * delegate to KeyModule.provide() and wrap the result in a null check that throws if the module
 * returns null. create() hands out one stateless instance, held in a nested class that is loaded
 * on its first use.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.preview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaPreviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MediaPreviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MediaPreviewViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MediaPreviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MediaPreviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
