/*
 * Builds MapViewModel objects for dependency injection by reading one value from each of four
 * providers and handing them, in a fixed order, to the MapViewModel constructor through
 * newInstance. The providers are kept from construction onward, so any sharing or scoping of the
 * dependencies is decided by the providers, not here.
 */
package ai.evtalix.aircontrol2.feature.map;

import ai.evtalix.aircontrol2.feature.map.map_repository.EvtalixMapboxRepository;
import ai.evtalix.aircontrol2.services.location.LocationService;
import ai.evtalix.aircontrol2.services.map.MapService;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapViewModel_Factory implements Factory<MapViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<EvtalixMapboxRepository> evtalixMapboxRepositoryProvider;

  private final Provider<LocationService> locationServiceProvider;

  private final Provider<MapService> mapServiceProvider;

  public MapViewModel_Factory(Provider<Application> applicationProvider,
      Provider<EvtalixMapboxRepository> evtalixMapboxRepositoryProvider,
      Provider<LocationService> locationServiceProvider, Provider<MapService> mapServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.evtalixMapboxRepositoryProvider = evtalixMapboxRepositoryProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.mapServiceProvider = mapServiceProvider;
  }

  @Override
  public MapViewModel get() {
    // Every call reads all four providers again and constructs a new MapViewModel, so two calls
    // give two distinct view models even when the providers return shared objects.
    return newInstance(applicationProvider.get(), evtalixMapboxRepositoryProvider.get(), locationServiceProvider.get(), mapServiceProvider.get());
  }

  /**
   * Static counterpart of the constructor; it keeps no cache, so each call returns a separate
   * factory.
   */
  public static MapViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<EvtalixMapboxRepository> evtalixMapboxRepositoryProvider,
      Provider<LocationService> locationServiceProvider, Provider<MapService> mapServiceProvider) {
    return new MapViewModel_Factory(applicationProvider, evtalixMapboxRepositoryProvider, locationServiceProvider, mapServiceProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, without touching any
   * provider; the argument order must match the MapViewModel constructor.
   */
  public static MapViewModel newInstance(Application application,
      EvtalixMapboxRepository evtalixMapboxRepository, LocationService locationService,
      MapService mapService) {
    return new MapViewModel(application, evtalixMapboxRepository, locationService, mapService);
  }
}
