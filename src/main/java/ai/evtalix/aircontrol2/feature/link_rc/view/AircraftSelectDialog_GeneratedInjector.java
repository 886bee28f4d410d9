/*
 * Declares the Dagger hook that injects the fields of an AircraftSelectDialog.
 */
package ai.evtalix.aircontrol2.feature.link_rc.view;

public interface AircraftSelectDialog_GeneratedInjector {
  void injectAircraftSelectDialog(AircraftSelectDialog aircraftSelectDialog);
}
