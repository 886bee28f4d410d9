/*
 * Registers ManualFlightLogViewModel with Hilt's view model lookup through two modules:
 * BindsModule puts the instance into a ViewModel map keyed by the class's full name, and KeyModule
 * adds that same name to the key set.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.view.components.details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ManualFlightLogViewModel_HiltModules {
  private ManualFlightLogViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * This StringKey must equal the string in KeyModule.provide(); if the two differ, the key set
     * and the map no longer line up for this view model.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey(value = "ai.evtalix.aircontrol2.feature.manual_flight.view.components.details.ManualFlightLogViewModel")
    public abstract ViewModel binds(ManualFlightLogViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "ai.evtalix.aircontrol2.feature.manual_flight.view.components.details.ManualFlightLogViewModel";
    }
  }
}
