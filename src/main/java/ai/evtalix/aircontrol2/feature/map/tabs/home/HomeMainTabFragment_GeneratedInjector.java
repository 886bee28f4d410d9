/*
 * Declares the single injection entry point for a HomeMainTabFragment instance.
 */
package ai.evtalix.aircontrol2.feature.map.tabs.home;

public interface HomeMainTabFragment_GeneratedInjector {
  void injectHomeMainTabFragment(HomeMainTabFragment homeMainTabFragment);
}
