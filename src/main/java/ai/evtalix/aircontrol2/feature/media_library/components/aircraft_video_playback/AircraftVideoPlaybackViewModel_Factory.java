/*
 * Builds playback view models for Dagger from a provider of the manager they depend on. The
 * constructor only stores the provider, and get passes the resolved manager to newInstance, so
 * each get call yields a new view model.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.aircraft_video_playback;

import ai.evtalix.aircontrol2.managers.DJIManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AircraftVideoPlaybackViewModel_Factory implements Factory<AircraftVideoPlaybackViewModel> {
  private final Provider<DJIManager> djiManagerProvider;

  public AircraftVideoPlaybackViewModel_Factory(Provider<DJIManager> djiManagerProvider) {
    this.djiManagerProvider = djiManagerProvider;
  }

  @Override
  public AircraftVideoPlaybackViewModel get() {
    // The provider is read here rather than in the constructor, so the manager is resolved only
    // when a view model is actually requested.
    return newInstance(djiManagerProvider.get());
  }

  public static AircraftVideoPlaybackViewModel_Factory create(
      Provider<DJIManager> djiManagerProvider) {
    return new AircraftVideoPlaybackViewModel_Factory(djiManagerProvider);
  }

  public static AircraftVideoPlaybackViewModel newInstance(DJIManager djiManager) {
    return new AircraftVideoPlaybackViewModel(djiManager);
  }
}
