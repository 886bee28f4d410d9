/*
 * Supplies the playback view model's key string to Dagger through one shared factory instance.
 * Both get and the static provide delegate to KeyModule.provide and reject a null result through
 * checkNotNullFromProvides.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.aircraft_video_playback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AircraftVideoPlaybackViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AircraftVideoPlaybackViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AircraftVideoPlaybackViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder delays building INSTANCE until create first touches it, and class
   * initialization ensures it is built once.
   */
  private static final class InstanceHolder {
    private static final AircraftVideoPlaybackViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AircraftVideoPlaybackViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
