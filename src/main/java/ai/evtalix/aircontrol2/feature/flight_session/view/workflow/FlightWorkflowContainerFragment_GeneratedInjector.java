/*
 * Declares how the Hilt component injects dependencies into a FlightWorkflowContainerFragment.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.workflow;

public interface FlightWorkflowContainerFragment_GeneratedInjector {
  void injectFlightWorkflowContainerFragment(FlightWorkflowContainerFragment flightWorkflowContainerFragment);
}
