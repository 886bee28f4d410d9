/*
 * A component implementing this interface receives PilotFragment instances through its one method
 * to inject them.
 */
package ai.evtalix.aircontrol2.feature.pilot;

/**
 * Injector for {@link ai.evtalix.aircontrol2.feature.pilot.PilotFragment}.
 */
public interface PilotFragment_GeneratedInjector {
  void injectPilotFragment(PilotFragment pilotFragment);
}
