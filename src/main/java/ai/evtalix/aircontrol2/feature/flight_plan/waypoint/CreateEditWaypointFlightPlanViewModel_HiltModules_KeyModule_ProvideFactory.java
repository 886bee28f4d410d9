/*
 * Supplies the waypoint view model key from KeyModule.provide through one shared factory instance.
 * Each call rejects a null result with an error.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.waypoint;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateEditWaypointFlightPlanViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CreateEditWaypointFlightPlanViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // Returns the single instance, which the nested holder class creates on its first use.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CreateEditWaypointFlightPlanViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CreateEditWaypointFlightPlanViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateEditWaypointFlightPlanViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
