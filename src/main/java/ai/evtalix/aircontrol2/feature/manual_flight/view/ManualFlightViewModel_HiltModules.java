/*
 * Makes ManualFlightViewModel reachable through Hilt's view-model map. BindsModule binds the
 * concrete class as a ViewModel entry keyed by its fully qualified name, and KeyModule adds that
 * name to the key set. Both string literals have to match exactly, because the key set and the map
 * are looked up by the same string.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.view;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ManualFlightViewModel_HiltModules {
  private ManualFlightViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("ai.evtalix.aircontrol2.feature.manual_flight.view.ManualFlightViewModel")
    public abstract ViewModel binds(ManualFlightViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "ai.evtalix.aircontrol2.feature.manual_flight.view.ManualFlightViewModel";
    }
  }
}
