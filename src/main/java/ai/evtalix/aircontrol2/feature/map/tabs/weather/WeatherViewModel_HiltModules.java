/*
 * Registers WeatherViewModel with Hilt through two modules. BindsModule adds the view model to the
 * HiltViewModelMap keyed by its fully qualified class name, and KeyModule adds that name to the
 * key set. Both string literals must match the class's real name, so a move or rename needs both
 * updated.
 */
package ai.evtalix.aircontrol2.feature.map.tabs.weather;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WeatherViewModel_HiltModules {
  private WeatherViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("ai.evtalix.aircontrol2.feature.map.tabs.weather.WeatherViewModel")
    public abstract ViewModel binds(WeatherViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      return "ai.evtalix.aircontrol2.feature.map.tabs.weather.WeatherViewModel";
    }
  }
}
