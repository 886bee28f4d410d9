/*
 * Exposes KeyModule.provide as a Dagger Factory of String. get and the static provide both return
 * the ManualFlightViewModel key.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManualFlightViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ManualFlightViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module returns null, so a null key is rejected at
    // this point.
    return Preconditions.checkNotNullFromProvides(ManualFlightViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class creates the single factory the first time create is called, so every create
   * call returns that same object.
   */
  private static final class InstanceHolder {
    private static final ManualFlightViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ManualFlightViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
