package ai.evtalix.aircontrol2.di;

import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository;
import ai.evtalix.aircontrol2.feature.map.map_repository.EvtalixMapboxRepository;
import ai.evtalix.aircontrol2.services.api.EvtalixAuthenticatedService;
import ai.evtalix.aircontrol2.services.api.EvtalixMapboxService;
import ai.evtalix.aircontrol2.services.network.NetworkConnection;
import ai.evtalix.aircontrol2.util.prefs.SharedPreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class AppModule_ProvideMapboxRepositoryFactory implements Factory<EvtalixMapboxRepository> {
  private final AppModule module;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<EvtalixMapboxService> evtalixApiServiceProvider;

  private final Provider<EvtalixAuthenticatedService> evtalixAuthenticatedServiceProvider;

  private final Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<SharedPreferencesHelper> sharedPrefsHelperProvider;

  public AppModule_ProvideMapboxRepositoryFactory(AppModule module,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<EvtalixMapboxService> evtalixApiServiceProvider,
      Provider<EvtalixAuthenticatedService> evtalixAuthenticatedServiceProvider,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<SharedPreferencesHelper> sharedPrefsHelperProvider) {
    this.module = module;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.evtalixApiServiceProvider = evtalixApiServiceProvider;
    this.evtalixAuthenticatedServiceProvider = evtalixAuthenticatedServiceProvider;
    this.evtalixAccountRepositoryProvider = evtalixAccountRepositoryProvider;
    this.networkConnectionProvider = networkConnectionProvider;
    this.sharedPrefsHelperProvider = sharedPrefsHelperProvider;
  }

  @Override
  public EvtalixMapboxRepository get() {
    return provideMapboxRepository(module, coroutineScopeProvider.get(), evtalixApiServiceProvider.get(), evtalixAuthenticatedServiceProvider.get(), evtalixAccountRepositoryProvider.get(), networkConnectionProvider.get(), sharedPrefsHelperProvider.get());
  }

  public static AppModule_ProvideMapboxRepositoryFactory create(AppModule module,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<EvtalixMapboxService> evtalixApiServiceProvider,
      Provider<EvtalixAuthenticatedService> evtalixAuthenticatedServiceProvider,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<SharedPreferencesHelper> sharedPrefsHelperProvider) {
    return new AppModule_ProvideMapboxRepositoryFactory(module, coroutineScopeProvider, evtalixApiServiceProvider, evtalixAuthenticatedServiceProvider, evtalixAccountRepositoryProvider, networkConnectionProvider, sharedPrefsHelperProvider);
  }

  public static EvtalixMapboxRepository provideMapboxRepository(AppModule instance,
      CoroutineScope coroutineScope, EvtalixMapboxService evtalixApiService,
      EvtalixAuthenticatedService evtalixAuthenticatedService,
      EvtalixAccountRepository evtalixAccountRepository, NetworkConnection networkConnection,
      SharedPreferencesHelper sharedPrefsHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideMapboxRepository(coroutineScope, evtalixApiService, evtalixAuthenticatedService, evtalixAccountRepository, networkConnection, sharedPrefsHelper));
  }
}
