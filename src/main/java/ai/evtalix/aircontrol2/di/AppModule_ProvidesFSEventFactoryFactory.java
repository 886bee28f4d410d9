package ai.evtalix.aircontrol2.di;

import ai.evtalix.aircontrol2.AppDatabase;
import ai.evtalix.aircontrol2.feature.flight_session.managers.network.fs_event.FSEventManagerFactory;
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository;
import ai.evtalix.aircontrol2.services.api.EvtalixApiService;
import ai.evtalix.aircontrol2.services.network.NetworkConnection;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesFSEventFactoryFactory implements Factory<FSEventManagerFactory> {
  private final AppModule module;

  private final Provider<EvtalixApiService> evtalixApiServiceProvider;

  private final Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  public AppModule_ProvidesFSEventFactoryFactory(AppModule module,
      Provider<EvtalixApiService> evtalixApiServiceProvider,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider,
      Provider<AppDatabase> appDatabaseProvider, Provider<Gson> gsonProvider,
      Provider<NetworkConnection> networkConnectionProvider) {
    this.module = module;
    this.evtalixApiServiceProvider = evtalixApiServiceProvider;
    this.evtalixAccountRepositoryProvider = evtalixAccountRepositoryProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.gsonProvider = gsonProvider;
    this.networkConnectionProvider = networkConnectionProvider;
  }

  @Override
  public FSEventManagerFactory get() {
    return providesFSEventFactory(module, evtalixApiServiceProvider.get(), evtalixAccountRepositoryProvider.get(), appDatabaseProvider.get(), gsonProvider.get(), networkConnectionProvider.get());
  }

  public static AppModule_ProvidesFSEventFactoryFactory create(AppModule module,
      Provider<EvtalixApiService> evtalixApiServiceProvider,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider,
      Provider<AppDatabase> appDatabaseProvider, Provider<Gson> gsonProvider,
      Provider<NetworkConnection> networkConnectionProvider) {
    return new AppModule_ProvidesFSEventFactoryFactory(module, evtalixApiServiceProvider, evtalixAccountRepositoryProvider, appDatabaseProvider, gsonProvider, networkConnectionProvider);
  }

  public static FSEventManagerFactory providesFSEventFactory(AppModule instance,
      EvtalixApiService evtalixApiService, EvtalixAccountRepository evtalixAccountRepository,
      AppDatabase appDatabase, Gson gson, NetworkConnection networkConnection) {
    return Preconditions.checkNotNullFromProvides(instance.providesFSEventFactory(evtalixApiService, evtalixAccountRepository, appDatabase, gson, networkConnection));
  }
}
