/*
 * Builds HomeAdvisoryTabViewModel objects for Dagger from one airspace repository provider. get()
 * reads the provider and passes its value to newInstance, which always constructs a new view
 * model, so every get() call yields a distinct instance.
 */
package ai.evtalix.aircontrol2.feature.map.tabs.home;

import ai.evtalix.aircontrol2.feature.map.airspace_repository.EvtalixAirspaceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeAdvisoryTabViewModel_Factory implements Factory<HomeAdvisoryTabViewModel> {
  private final Provider<EvtalixAirspaceRepository> airspaceRepositoryProvider;

  /**
   * Stores the provider without calling it; the repository is only requested when get() runs.
   */
  public HomeAdvisoryTabViewModel_Factory(
      Provider<EvtalixAirspaceRepository> airspaceRepositoryProvider) {
    this.airspaceRepositoryProvider = airspaceRepositoryProvider;
  }

  @Override
  public HomeAdvisoryTabViewModel get() {
    return newInstance(airspaceRepositoryProvider.get());
  }

  public static HomeAdvisoryTabViewModel_Factory create(
      Provider<EvtalixAirspaceRepository> airspaceRepositoryProvider) {
    return new HomeAdvisoryTabViewModel_Factory(airspaceRepositoryProvider);
  }

  public static HomeAdvisoryTabViewModel newInstance(EvtalixAirspaceRepository airspaceRepository) {
    return new HomeAdvisoryTabViewModel(airspaceRepository);
  }
}
