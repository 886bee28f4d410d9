/*
 * Defines one method that injects dependencies into a given HomeTabFragment.
 */
package ai.evtalix.aircontrol2.feature.map.tabs;

public interface HomeTabFragment_GeneratedInjector {
  void injectHomeTabFragment(HomeTabFragment homeTabFragment);
}
