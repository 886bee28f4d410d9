/*
 * Builds HomeTabFragmentViewModel objects for Dagger from a provider of the home tab navigation
 * service. Each get() asks the provider once and passes the value to newInstance, which always
 * creates a new view model; newInstance can also be called directly by code that already holds the
 * service.
 */
package ai.evtalix.aircontrol2.feature.map.tabs.home;

import ai.evtalix.aircontrol2.feature.map.tabs.home.service.HomeTabNavigationService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeTabFragmentViewModel_Factory implements Factory<HomeTabFragmentViewModel> {
  private final Provider<HomeTabNavigationService> homeTabNavigationServiceProvider;

  /**
   * Keeps the provider unresolved, so the navigation service is not requested before get().
   */
  public HomeTabFragmentViewModel_Factory(
      Provider<HomeTabNavigationService> homeTabNavigationServiceProvider) {
    this.homeTabNavigationServiceProvider = homeTabNavigationServiceProvider;
  }

  @Override
  public HomeTabFragmentViewModel get() {
    return newInstance(homeTabNavigationServiceProvider.get());
  }

  public static HomeTabFragmentViewModel_Factory create(
      Provider<HomeTabNavigationService> homeTabNavigationServiceProvider) {
    return new HomeTabFragmentViewModel_Factory(homeTabNavigationServiceProvider);
  }

  public static HomeTabFragmentViewModel newInstance(
      HomeTabNavigationService homeTabNavigationService) {
    return new HomeTabFragmentViewModel(homeTabNavigationService);
  }
}
