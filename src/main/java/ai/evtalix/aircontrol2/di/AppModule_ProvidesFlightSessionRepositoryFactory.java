package ai.evtalix.aircontrol2.di;

import ai.evtalix.aircontrol2.AppDatabase;
import ai.evtalix.aircontrol2.feature.flight_session.managers.network.fs_event.FSEventManagerFactory;
import ai.evtalix.aircontrol2.feature.flight_session.repository.flight_session.FlightSessionRepository;
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository;
import ai.evtalix.aircontrol2.feature.manual_flight.repository.ManualFlightRepository;
import ai.evtalix.aircontrol2.services.api.EvtalixApiService;
import ai.evtalix.aircontrol2.services.network.NetworkConnection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesFlightSessionRepositoryFactory implements Factory<FlightSessionRepository> {
  private final AppModule module;

  private final Provider<EvtalixApiService> evtalixApiServiceProvider;

  private final Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<FSEventManagerFactory> fsEventManagerFactoryProvider;

  private final Provider<ManualFlightRepository> manualFlightRepositoryProvider;

  public AppModule_ProvidesFlightSessionRepositoryFactory(AppModule module,
      Provider<EvtalixApiService> evtalixApiServiceProvider,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<FSEventManagerFactory> fsEventManagerFactoryProvider,
      Provider<ManualFlightRepository> manualFlightRepositoryProvider) {
    this.module = module;
    this.evtalixApiServiceProvider = evtalixApiServiceProvider;
    this.evtalixAccountRepositoryProvider = evtalixAccountRepositoryProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.networkConnectionProvider = networkConnectionProvider;
    this.fsEventManagerFactoryProvider = fsEventManagerFactoryProvider;
    this.manualFlightRepositoryProvider = manualFlightRepositoryProvider;
  }

  @Override
  public FlightSessionRepository get() {
    return providesFlightSessionRepository(module, evtalixApiServiceProvider.get(), evtalixAccountRepositoryProvider.get(), appDatabaseProvider.get(), networkConnectionProvider.get(), fsEventManagerFactoryProvider.get(), manualFlightRepositoryProvider.get());
  }

  public static AppModule_ProvidesFlightSessionRepositoryFactory create(AppModule module,
      Provider<EvtalixApiService> evtalixApiServiceProvider,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<FSEventManagerFactory> fsEventManagerFactoryProvider,
      Provider<ManualFlightRepository> manualFlightRepositoryProvider) {
    return new AppModule_ProvidesFlightSessionRepositoryFactory(module, evtalixApiServiceProvider, evtalixAccountRepositoryProvider, appDatabaseProvider, networkConnectionProvider, fsEventManagerFactoryProvider, manualFlightRepositoryProvider);
  }

  public static FlightSessionRepository providesFlightSessionRepository(AppModule instance,
      EvtalixApiService evtalixApiService, EvtalixAccountRepository evtalixAccountRepository,
      AppDatabase appDatabase, NetworkConnection networkConnection,
      FSEventManagerFactory fsEventManagerFactory, ManualFlightRepository manualFlightRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providesFlightSessionRepository(evtalixApiService, evtalixAccountRepository, appDatabase, networkConnection, fsEventManagerFactory, manualFlightRepository));
  }
}
