/*
 * Builds SearchViewModel instances for Dagger from six providers, one for each constructor
 * argument. The constructor or create() only stores them. Each get() resolves every provider in
 * parameter order and hands the values to newInstance, which calls the SearchViewModel
 * constructor. Because newInstance uses new, every get() call produces a separate view model
 * object.
 */
package ai.evtalix.aircontrol2.feature.search;

import ai.evtalix.aircontrol2.feature.map.advisory_cache.repository.AdvisoryCacheRepository;
import ai.evtalix.aircontrol2.feature.search.repository.SearchRepository;
import ai.evtalix.aircontrol2.services.location.LocationService;
import ai.evtalix.aircontrol2.services.map.MapService;
import ai.evtalix.aircontrol2.services.network.NetworkConnection;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  // Providers are held instead of instances so that dependencies are obtained only when a view
  // model is requested.
  private final Provider<Application> applicationProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<LocationService> locationServiceProvider;

  private final Provider<AdvisoryCacheRepository> cacheRepositoryProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<MapService> mapServiceProvider;

  public SearchViewModel_Factory(Provider<Application> applicationProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<AdvisoryCacheRepository> cacheRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<MapService> mapServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.networkConnectionProvider = networkConnectionProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.mapServiceProvider = mapServiceProvider;
  }

  @Override
  public SearchViewModel get() {
    // The network, location, cache, search and map objects are fetched here rather than in the
    // constructor; a provider that throws prevents the view model from being built.
    return newInstance(applicationProvider.get(), networkConnectionProvider.get(), locationServiceProvider.get(), cacheRepositoryProvider.get(), searchRepositoryProvider.get(), mapServiceProvider.get());
  }

  public static SearchViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<AdvisoryCacheRepository> cacheRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<MapService> mapServiceProvider) {
    // Returns a new factory on every call; nothing is cached.
    return new SearchViewModel_Factory(applicationProvider, networkConnectionProvider, locationServiceProvider, cacheRepositoryProvider, searchRepositoryProvider, mapServiceProvider);
  }

  // Lets callers pass already-resolved dependencies directly; the argument order must match the
  // SearchViewModel constructor call below, and the values pass through unchanged.
  public static SearchViewModel newInstance(Application application,
      NetworkConnection networkConnection, LocationService locationService,
      AdvisoryCacheRepository cacheRepository, SearchRepository searchRepository,
      MapService mapService) {
    return new SearchViewModel(application, networkConnection, locationService, cacheRepository, searchRepository, mapService);
  }
}
