/*
 * Declares the hook through which the DI component injects ManualFlightMapFragment's fields.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.view.components.map;

public interface ManualFlightMapFragment_GeneratedInjector {
  void injectManualFlightMapFragment(ManualFlightMapFragment manualFlightMapFragment);
}
