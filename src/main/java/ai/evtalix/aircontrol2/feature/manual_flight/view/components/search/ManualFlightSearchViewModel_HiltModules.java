/*
 * Hooks ManualFlightSearchViewModel into Hilt's view model lookup with two modules that must agree
 * on one string: BindsModule maps that key to the instance, and KeyModule adds it to the key set.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.view.components.search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ManualFlightSearchViewModel_HiltModules {
  private ManualFlightSearchViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Renaming or moving the view model class means updating this key and KeyModule's string
     * together.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey(value = "ai.evtalix.aircontrol2.feature.manual_flight.view.components.search.ManualFlightSearchViewModel")
    public abstract ViewModel binds(ManualFlightSearchViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "ai.evtalix.aircontrol2.feature.manual_flight.view.components.search.ManualFlightSearchViewModel";
    }
  }
}
