/*
 * Creates EvtalixWeatherRepositoryImp instances for the Dagger graph from five dependency
 * providers. The constructor only stores the providers. Each call to get pulls one value from
 * every provider, in the constructor's parameter order, and hands them to newInstance, which calls
 * the repository constructor directly. create wraps a set of providers into a factory, while
 * newInstance serves callers that already hold the five dependencies.
 */
package ai.evtalix.aircontrol2.feature.map.weather_repository;

import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository;
import ai.evtalix.aircontrol2.services.api.EvtalixApiService;
import ai.evtalix.aircontrol2.services.location.LocationService;
import ai.evtalix.aircontrol2.services.network.NetworkConnection;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EvtalixWeatherRepositoryImp_Factory implements Factory<EvtalixWeatherRepositoryImp> {
  // Each provider is asked again on every get, so whether the repository receives a shared or a
  // fresh dependency is decided by how that provider is scoped, not by this factory.
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<EvtalixApiService> serviceProvider;

  private final Provider<LocationService> locationServiceProvider;

  private final Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  public EvtalixWeatherRepositoryImp_Factory(Provider<CoroutineScope> coroutineScopeProvider,
      Provider<EvtalixApiService> serviceProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider,
      Provider<NetworkConnection> networkConnectionProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.serviceProvider = serviceProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.evtalixAccountRepositoryProvider = evtalixAccountRepositoryProvider;
    this.networkConnectionProvider = networkConnectionProvider;
  }

  @Override
  public EvtalixWeatherRepositoryImp get() {
    // Nothing is cached here, so every call constructs a new repository.
    return newInstance(coroutineScopeProvider.get(), serviceProvider.get(), locationServiceProvider.get(), evtalixAccountRepositoryProvider.get(), networkConnectionProvider.get());
  }

  public static EvtalixWeatherRepositoryImp_Factory create(
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<EvtalixApiService> serviceProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider,
      Provider<NetworkConnection> networkConnectionProvider) {
    return new EvtalixWeatherRepositoryImp_Factory(coroutineScopeProvider, serviceProvider, locationServiceProvider, evtalixAccountRepositoryProvider, networkConnectionProvider);
  }

  // Arguments are passed in the repository constructor's parameter order, and get supplies them in
  // that same order.
  public static EvtalixWeatherRepositoryImp newInstance(CoroutineScope coroutineScope,
      EvtalixApiService service, LocationService locationService,
      EvtalixAccountRepository evtalixAccountRepository, NetworkConnection networkConnection) {
    return new EvtalixWeatherRepositoryImp(coroutineScope, service, locationService, evtalixAccountRepository, networkConnection);
  }
}
