/*
 * Supplies KeyModule's class-name string as a Factory through one shared instance.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.view.components.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManualFlightLogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * The JVM initialises InstanceHolder only on first access, and only once, so every create() call
   * returns the same object.
   */
  public static ManualFlightLogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws if the module returns null; provide() returns a constant, so
   * it never fires here.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ManualFlightLogViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ManualFlightLogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ManualFlightLogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
