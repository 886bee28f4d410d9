/*
 * Declares the method through which Hilt injects FlightPlanLibraryFragment's dependencies.
 */
package ai.evtalix.aircontrol2.feature.flight_plan;

public interface FlightPlanLibraryFragment_GeneratedInjector {

    void injectFlightPlanLibraryFragment(FlightPlanLibraryFragment UnusedParam);
}
