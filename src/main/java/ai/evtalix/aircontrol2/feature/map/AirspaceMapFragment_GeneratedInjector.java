/*
 * Declares the hook a DI component implements to inject AirspaceMapFragment's fields.
 */
package ai.evtalix.aircontrol2.feature.map;

public interface AirspaceMapFragment_GeneratedInjector {
  void injectAirspaceMapFragment(AirspaceMapFragment airspaceMapFragment);
}
