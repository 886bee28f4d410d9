package ai.evtalix.aircontrol2.feature.media_library.components.device_video_playback;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers DeviceVideoPlaybackViewModel with Hilt's view model machinery under its fully qualified class name.
 */
public final class DeviceVideoPlaybackViewModel_HiltModules {
  private DeviceVideoPlaybackViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must equal the string KeyModule provides, otherwise the view model is not
     * resolvable.
     */
    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("ai.evtalix.aircontrol2.feature.media_library.components.device_video_playback.DeviceVideoPlaybackViewModel")
    public abstract ViewModel binds(DeviceVideoPlaybackViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds DeviceVideoPlaybackViewModel's class name to the set of keys Hilt is allowed to create.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "ai.evtalix.aircontrol2.feature.media_library.components.device_video_playback.DeviceVideoPlaybackViewModel";
    }
  }
}
