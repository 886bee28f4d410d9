/*
 * Wraps KeyModule.provide in a Dagger Factory of String, so the ConnectAircraftViewModel key can
 * be requested like any other binding.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.view.components.connect_aircraft;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConnectAircraftViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ConnectAircraftViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null returned from the module makes checkNotNullFromProvides throw, so a null key is
    // stopped here.
    return Preconditions.checkNotNullFromProvides(ConnectAircraftViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: the single factory object is created when create first reads INSTANCE, and later
   * calls get the same object.
   */
  private static final class InstanceHolder {
    private static final ConnectAircraftViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConnectAircraftViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
