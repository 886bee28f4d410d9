/*
 * A component implementing this interface receives DJIFlyContainer instances through its one
 * method to inject them.
 */
package ai.evtalix.aircontrol2.feature.pilot;

/**
 * Injector for {@link ai.evtalix.aircontrol2.feature.pilot.DJIFlyContainer}.
 */
public interface DJIFlyContainer_GeneratedInjector {
  void injectDJIFlyContainer(DJIFlyContainer djiFlyContainer);
}
