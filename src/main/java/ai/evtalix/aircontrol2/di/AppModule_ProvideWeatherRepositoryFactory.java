package ai.evtalix.aircontrol2.di;

import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository;
import ai.evtalix.aircontrol2.feature.map.weather_repository.EvtalixWeatherRepository;
import ai.evtalix.aircontrol2.services.api.EvtalixApiService;
import ai.evtalix.aircontrol2.services.location.LocationService;
import ai.evtalix.aircontrol2.services.network.NetworkConnection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class AppModule_ProvideWeatherRepositoryFactory implements Factory<EvtalixWeatherRepository> {
  private final AppModule module;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<EvtalixApiService> evtalixApiServiceProvider;

  private final Provider<LocationService> locationServiceProvider;

  private final Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  public AppModule_ProvideWeatherRepositoryFactory(AppModule module,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<EvtalixApiService> evtalixApiServiceProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider,
      Provider<NetworkConnection> networkConnectionProvider) {
    this.module = module;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.evtalixApiServiceProvider = evtalixApiServiceProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.evtalixAccountRepositoryProvider = evtalixAccountRepositoryProvider;
    this.networkConnectionProvider = networkConnectionProvider;
  }

  @Override
  public EvtalixWeatherRepository get() {
    return provideWeatherRepository(module, coroutineScopeProvider.get(), evtalixApiServiceProvider.get(), locationServiceProvider.get(), evtalixAccountRepositoryProvider.get(), networkConnectionProvider.get());
  }

  public static AppModule_ProvideWeatherRepositoryFactory create(AppModule module,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<EvtalixApiService> evtalixApiServiceProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider,
      Provider<NetworkConnection> networkConnectionProvider) {
    return new AppModule_ProvideWeatherRepositoryFactory(module, coroutineScopeProvider, evtalixApiServiceProvider, locationServiceProvider, evtalixAccountRepositoryProvider, networkConnectionProvider);
  }

  public static EvtalixWeatherRepository provideWeatherRepository(AppModule instance,
      CoroutineScope coroutineScope, EvtalixApiService evtalixApiService,
      LocationService locationService, EvtalixAccountRepository evtalixAccountRepository,
      NetworkConnection networkConnection) {
    return Preconditions.checkNotNullFromProvides(instance.provideWeatherRepository(coroutineScope, evtalixApiService, locationService, evtalixAccountRepository, networkConnection));
  }
}
