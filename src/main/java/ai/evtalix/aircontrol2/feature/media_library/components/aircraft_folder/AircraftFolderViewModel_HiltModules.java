/*
 * Registers AircraftFolderViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule binds the view model into a string-keyed ViewModel map, and KeyModule contributes a
 * key string to a key set. Both strings are the class's fully qualified name and have to match
 * exactly, or the key set and the map entry would not line up.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.aircraft_folder;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AircraftFolderViewModel_HiltModules {
  private AircraftFolderViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("ai.evtalix.aircontrol2.feature.media_library.components.aircraft_folder.AircraftFolderViewModel")
    public abstract ViewModel binds(AircraftFolderViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "ai.evtalix.aircontrol2.feature.media_library.components.aircraft_folder.AircraftFolderViewModel";
    }
  }
}
