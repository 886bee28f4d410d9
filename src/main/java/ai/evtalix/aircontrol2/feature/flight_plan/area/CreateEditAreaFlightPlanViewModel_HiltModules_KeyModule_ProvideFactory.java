/*
 * Supplies the key string from KeyModule.provide through one shared factory instance. Each call
 * fails with an error if that method returns null.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.area;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateEditAreaFlightPlanViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CreateEditAreaFlightPlanViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the same instance, which the holder class creates when it is first used.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CreateEditAreaFlightPlanViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CreateEditAreaFlightPlanViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateEditAreaFlightPlanViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
