/*
 * Supplies AirspaceViewModel's key string as a Factory, using one instance shared by all callers.
 */
package ai.evtalix.aircontrol2.feature.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AirspaceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AirspaceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates to KeyModule.provide() and null-checks its result, which is always a non-null
   * constant.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AirspaceViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Loaded only when create() first touches it.
   */
  private static final class InstanceHolder {
    private static final AirspaceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AirspaceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
