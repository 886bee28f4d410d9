/*
 * Exposes KeyModule's view model key string as a Dagger factory. create returns one shared
 * instance that InstanceHolder creates on first access. get and provide both delegate to
 * KeyModule.provide, and Preconditions rejects a null result.
 */
package ai.evtalix.aircontrol2.feature.media_library;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MediaLibraryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MediaLibraryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MediaLibraryViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MediaLibraryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MediaLibraryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
