package ai.evtalix.aircontrol2.feature.media_library.components.device_video_playback;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a DeviceVideoPlaybackViewModel from 1 provider; each get() pulls fresh dependencies, so
 * scoping is decided by the providers, not here.
 */
public final class DeviceVideoPlaybackViewModel_Factory implements Factory<DeviceVideoPlaybackViewModel> {
  private final Provider<Application> applicationProvider;

  public DeviceVideoPlaybackViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DeviceVideoPlaybackViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static DeviceVideoPlaybackViewModel_Factory create(
      Provider<Application> applicationProvider) {
    return new DeviceVideoPlaybackViewModel_Factory(applicationProvider);
  }

  /**
   * Builds the object straight from resolved dependencies, in the order of the constructor.
   */
  public static DeviceVideoPlaybackViewModel newInstance(Application application) {
    return new DeviceVideoPlaybackViewModel(application);
  }
}
