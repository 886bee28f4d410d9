/*
 * Declares one injection method that supplies dependencies to a given
 * CreateEditWaypointFlightPlanFragment.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.waypoint;

public interface CreateEditWaypointFlightPlanFragment_GeneratedInjector {
  void injectCreateEditWaypointFlightPlanFragment(
      CreateEditWaypointFlightPlanFragment createEditWaypointFlightPlanFragment);
}
