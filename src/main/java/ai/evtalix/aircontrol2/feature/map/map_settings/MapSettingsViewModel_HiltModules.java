/*
 * Registers MapSettingsViewModel with Hilt through two Dagger modules: KeyModule adds the view
 * model's fully qualified name to the key set, and BindsModule exposes the view model as a
 * ViewModel in a map under that same string.
 */
package ai.evtalix.aircontrol2.feature.map.map_settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MapSettingsViewModel_HiltModules {
  private MapSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides

    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      return "ai.evtalix.aircontrol2.feature.map.map_settings.MapSettingsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This string must equal the one KeyModule.provide returns, or the two registrations name
     * different entries.
     */
    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("ai.evtalix.aircontrol2.feature.map.map_settings.MapSettingsViewModel")
    public abstract ViewModel binds(MapSettingsViewModel vm);
  }
}
