/*
 * A component implementing this interface receives PilotMapFragment instances through its one
 * method, which injects their dependencies.
 */
package ai.evtalix.aircontrol2.feature.pilot;

/**
 * Injector for {@link ai.evtalix.aircontrol2.feature.pilot.PilotMapFragment}.
 */
public interface PilotMapFragment_GeneratedInjector {
  void injectPilotMapFragment(PilotMapFragment pilotMapFragment);
}
