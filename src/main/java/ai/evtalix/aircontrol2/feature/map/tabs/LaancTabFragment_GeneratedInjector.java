/*
 * Declares the single injection entry point for a LaancTabFragment instance.
 */
package ai.evtalix.aircontrol2.feature.map.tabs;

public interface LaancTabFragment_GeneratedInjector {
  void injectLaancTabFragment(LaancTabFragment laancTabFragment);
}
