/*
 * Exposes the search view model's key string as a Factory backed by one lazily created instance.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.view.components.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManualFlightSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns the holder's single instance; the holder class is initialised on first use only.
   */
  public static ManualFlightSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Wraps the constant in a null check that cannot fail for this module.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ManualFlightSearchViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ManualFlightSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ManualFlightSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
