/*
 * Defines one method that injects dependencies into a HomeAdvisoryTabFragment.
 */
package ai.evtalix.aircontrol2.feature.map.tabs.home;

public interface HomeAdvisoryTabFragment_GeneratedInjector {
  void injectHomeAdvisoryTabFragment(HomeAdvisoryTabFragment homeAdvisoryTabFragment);
}
