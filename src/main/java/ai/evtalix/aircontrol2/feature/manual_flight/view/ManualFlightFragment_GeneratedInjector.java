/*
 * Declares the hook through which Hilt injects a ManualFlightFragment's dependencies.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.view;

public interface ManualFlightFragment_GeneratedInjector {
  void injectManualFlightFragment(ManualFlightFragment manualFlightFragment);
}
