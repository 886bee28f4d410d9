/*
 * Registers the playback view model with Hilt under its fully qualified class name. BindsModule
 * puts the instance into the view-model map under that key, and KeyModule adds the same string to
 * the key set. Both string literals must stay identical, so renaming or moving the class means
 * changing both together.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.aircraft_video_playback;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AircraftVideoPlaybackViewModel_HiltModules {
  /**
   * The private constructor keeps this holder class from being instantiated; it only groups the
   * two modules.
   */
  private AircraftVideoPlaybackViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("ai.evtalix.aircontrol2.feature.media_library.components.aircraft_video_playback.AircraftVideoPlaybackViewModel")
    public abstract ViewModel binds(AircraftVideoPlaybackViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "ai.evtalix.aircontrol2.feature.media_library.components.aircraft_video_playback.AircraftVideoPlaybackViewModel";
    }
  }
}
