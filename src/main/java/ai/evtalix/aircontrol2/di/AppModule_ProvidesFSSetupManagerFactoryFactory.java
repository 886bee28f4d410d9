package ai.evtalix.aircontrol2.di;

import ai.evtalix.aircontrol2.AppDatabase;
import ai.evtalix.aircontrol2.feature.flight_session.managers.network.fs_setup.FSSetupManagerFactory;
import ai.evtalix.aircontrol2.feature.flight_session.repository.flight_session.FlightSessionRepository;
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository;
import ai.evtalix.aircontrol2.feature.mission.mission_repository.EvtalixMissionRepository;
import ai.evtalix.aircontrol2.services.api.EvtalixApiService;
import ai.evtalix.aircontrol2.services.api.missions.OfflineMissionService;
import ai.evtalix.aircontrol2.services.api.missions.OnlineMissionService;
import ai.evtalix.aircontrol2.services.location.LocationService;
import ai.evtalix.aircontrol2.services.network.NetworkConnection;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesFSSetupManagerFactoryFactory implements Factory<FSSetupManagerFactory> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<FlightSessionRepository> flightSessionRepositoryProvider;

  private final Provider<LocationService> locationServiceProvider;

  private final Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider;

  private final Provider<EvtalixMissionRepository> evtalixMissionRepositoryProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<EvtalixApiService> apiServiceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<OnlineMissionService> onlineMissionServiceProvider;

  private final Provider<OfflineMissionService> offlineMissionServiceProvider;

  public AppModule_ProvidesFSSetupManagerFactoryFactory(AppModule module,
      Provider<Context> contextProvider, Provider<AppDatabase> appDatabaseProvider,
      Provider<FlightSessionRepository> flightSessionRepositoryProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider,
      Provider<EvtalixMissionRepository> evtalixMissionRepositoryProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<EvtalixApiService> apiServiceProvider, Provider<Gson> gsonProvider,
      Provider<OnlineMissionService> onlineMissionServiceProvider,
      Provider<OfflineMissionService> offlineMissionServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.flightSessionRepositoryProvider = flightSessionRepositoryProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.evtalixAccountRepositoryProvider = evtalixAccountRepositoryProvider;
    this.evtalixMissionRepositoryProvider = evtalixMissionRepositoryProvider;
    this.networkConnectionProvider = networkConnectionProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.gsonProvider = gsonProvider;
    this.onlineMissionServiceProvider = onlineMissionServiceProvider;
    this.offlineMissionServiceProvider = offlineMissionServiceProvider;
  }

  @Override
  public FSSetupManagerFactory get() {
    return providesFSSetupManagerFactory(module, contextProvider.get(), appDatabaseProvider.get(), flightSessionRepositoryProvider.get(), locationServiceProvider.get(), evtalixAccountRepositoryProvider.get(), evtalixMissionRepositoryProvider.get(), networkConnectionProvider.get(), apiServiceProvider.get(), gsonProvider.get(), onlineMissionServiceProvider.get(), offlineMissionServiceProvider.get());
  }

  public static AppModule_ProvidesFSSetupManagerFactoryFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<AppDatabase> appDatabaseProvider,
      Provider<FlightSessionRepository> flightSessionRepositoryProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider,
      Provider<EvtalixMissionRepository> evtalixMissionRepositoryProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<EvtalixApiService> apiServiceProvider, Provider<Gson> gsonProvider,
      Provider<OnlineMissionService> onlineMissionServiceProvider,
      Provider<OfflineMissionService> offlineMissionServiceProvider) {
    return new AppModule_ProvidesFSSetupManagerFactoryFactory(module, contextProvider, appDatabaseProvider, flightSessionRepositoryProvider, locationServiceProvider, evtalixAccountRepositoryProvider, evtalixMissionRepositoryProvider, networkConnectionProvider, apiServiceProvider, gsonProvider, onlineMissionServiceProvider, offlineMissionServiceProvider);
  }

  public static FSSetupManagerFactory providesFSSetupManagerFactory(AppModule instance,
      Context context, AppDatabase appDatabase, FlightSessionRepository flightSessionRepository,
      LocationService locationService, EvtalixAccountRepository evtalixAccountRepository,
      EvtalixMissionRepository evtalixMissionRepository, NetworkConnection networkConnection,
      EvtalixApiService apiService, Gson gson, OnlineMissionService onlineMissionService,
      OfflineMissionService offlineMissionService) {
    return Preconditions.checkNotNullFromProvides(instance.providesFSSetupManagerFactory(context, appDatabase, flightSessionRepository, locationService, evtalixAccountRepository, evtalixMissionRepository, networkConnection, apiService, gson, onlineMissionService, offlineMissionService));
  }
}
