/*
 * Registers ConnectAircraftViewModel with Hilt's view-model lookup. BindsModule places the class
 * in the HiltViewModelMap as a ViewModel under its fully qualified name, and KeyModule adds the
 * same name to the key set. The two literals must match character for character, including the
 * package path, or the view model cannot be found by its key.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.view.components.connect_aircraft;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ConnectAircraftViewModel_HiltModules {
  private ConnectAircraftViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("ai.evtalix.aircontrol2.feature.manual_flight.view.components.connect_aircraft.ConnectAircraftViewModel")
    public abstract ViewModel binds(ConnectAircraftViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "ai.evtalix.aircontrol2.feature.manual_flight.view.components.connect_aircraft.ConnectAircraftViewModel";
    }
  }
}
