/*
 * Creates the airspace repository by collecting its dependencies from providers and passing them
 * to AppModule.provideAirspaceRepository. The dependencies are a coroutine scope, the plain and
 * authenticated API services, location, the account repository, network connection state and the
 * advisory cache repository. create wires the factory once, and get runs the full construction
 * each time it is called. The static method performs that construction for callers that already
 * hold the objects.
 */
package ai.evtalix.aircontrol2.di;

import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository;
import ai.evtalix.aircontrol2.feature.map.advisory_cache.repository.AdvisoryCacheRepository;
import ai.evtalix.aircontrol2.feature.map.airspace_repository.EvtalixAirspaceRepository;
import ai.evtalix.aircontrol2.services.api.EvtalixApiService;
import ai.evtalix.aircontrol2.services.api.EvtalixAuthenticatedService;
import ai.evtalix.aircontrol2.services.location.LocationService;
import ai.evtalix.aircontrol2.services.network.NetworkConnection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Dagger factory for EvtalixAirspaceRepository built by AppModule; get resolves all seven providers
 * and calls the module each time, so sharing one repository depends on scoping outside this class.
 */
public final class AppModule_ProvideAirspaceRepositoryFactory implements Factory<EvtalixAirspaceRepository> {
  private final AppModule module;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<EvtalixApiService> evtalixApiServiceProvider;

  private final Provider<LocationService> locationServiceProvider;

  private final Provider<EvtalixAuthenticatedService> evtalixAuthenticatedServiceProvider;

  /**
   * Links this binding to the account repository factory. Whether the airspace repository sees the
   * same account repository as other consumers depends on how that binding is scoped.
   */
  private final Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider;

  /**
   * Network state and the advisory cache are injected side by side, so the module method receives
   * both the connectivity source and the local cache when it builds the repository.
   */
  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<AdvisoryCacheRepository> advisoryCacheRepositoryProvider;

  public AppModule_ProvideAirspaceRepositoryFactory(AppModule module,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<EvtalixApiService> evtalixApiServiceProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<EvtalixAuthenticatedService> evtalixAuthenticatedServiceProvider,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<AdvisoryCacheRepository> advisoryCacheRepositoryProvider) {
    this.module = module;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.evtalixApiServiceProvider = evtalixApiServiceProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.evtalixAuthenticatedServiceProvider = evtalixAuthenticatedServiceProvider;
    this.evtalixAccountRepositoryProvider = evtalixAccountRepositoryProvider;
    this.networkConnectionProvider = networkConnectionProvider;
    this.advisoryCacheRepositoryProvider = advisoryCacheRepositoryProvider;
  }

  /**
   * Each provider is asked in the order listed, left to right, before the module method runs. An
   * exception from any provider stops the build at that point, and no repository is created.
   */
  @Override
  public EvtalixAirspaceRepository get() {
    return provideAirspaceRepository(module, coroutineScopeProvider.get(), evtalixApiServiceProvider.get(), locationServiceProvider.get(), evtalixAuthenticatedServiceProvider.get(), evtalixAccountRepositoryProvider.get(), networkConnectionProvider.get(), advisoryCacheRepositoryProvider.get());
  }

  /**
   * Only records the module and the seven providers. No dependency is created until get runs.
   */
  public static AppModule_ProvideAirspaceRepositoryFactory create(AppModule module,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<EvtalixApiService> evtalixApiServiceProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<EvtalixAuthenticatedService> evtalixAuthenticatedServiceProvider,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<AdvisoryCacheRepository> advisoryCacheRepositoryProvider) {
    return new AppModule_ProvideAirspaceRepositoryFactory(module, coroutineScopeProvider, evtalixApiServiceProvider, locationServiceProvider, evtalixAuthenticatedServiceProvider, evtalixAccountRepositoryProvider, networkConnectionProvider, advisoryCacheRepositoryProvider);
  }

  /**
   * Delegates to the module and passes its result through checkNotNullFromProvides. A null return
   * therefore surfaces as a NullPointerException here rather than later in the caller.
   */
  public static EvtalixAirspaceRepository provideAirspaceRepository(AppModule instance,
      CoroutineScope coroutineScope, EvtalixApiService evtalixApiService,
      LocationService locationService, EvtalixAuthenticatedService evtalixAuthenticatedService,
      EvtalixAccountRepository evtalixAccountRepository, NetworkConnection networkConnection,
      AdvisoryCacheRepository advisoryCacheRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideAirspaceRepository(coroutineScope, evtalixApiService, locationService, evtalixAuthenticatedService, evtalixAccountRepository, networkConnection, advisoryCacheRepository));
  }
}
