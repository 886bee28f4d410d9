/*
 * Registers MapViewModel with Hilt's view model lookup in two steps. KeyModule adds the class name
 * to the key set, and BindsModule files the MapViewModel binding under that same string in the
 * view model map. Both string literals have to stay identical for the key and the map entry to
 * refer to the same view model.
 */
package ai.evtalix.aircontrol2.feature.map;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MapViewModel_HiltModules {
  private MapViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns the key for this view model.
     */
    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      return "ai.evtalix.aircontrol2.feature.map.MapViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("ai.evtalix.aircontrol2.feature.map.MapViewModel")
    public abstract ViewModel binds(MapViewModel vm);
  }
}
