/*
 * Declares one injection method that supplies dependencies to a CreateEditAreaFlightPlanFragment.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.area;

public interface CreateEditAreaFlightPlanFragment_GeneratedInjector {
  void injectCreateEditAreaFlightPlanFragment(
      CreateEditAreaFlightPlanFragment createEditAreaFlightPlanFragment);
}
