/*
 * Declares the Dagger hook that injects the fields of a LogFragment.
 */
package ai.evtalix.aircontrol2.feature.log;

public interface LogFragment_GeneratedInjector {
  void injectLogFragment(LogFragment logFragment);
}
