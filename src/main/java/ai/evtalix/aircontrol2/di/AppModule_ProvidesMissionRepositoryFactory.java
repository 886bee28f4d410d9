package ai.evtalix.aircontrol2.di;

import ai.evtalix.aircontrol2.AppDatabase;
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository;
import ai.evtalix.aircontrol2.feature.map.airspace_repository.EvtalixAirspaceRepository;
import ai.evtalix.aircontrol2.feature.mission.mission_repository.EvtalixMissionRepository;
import ai.evtalix.aircontrol2.managers.OfflineMapManager;
import ai.evtalix.aircontrol2.services.api.missions.OfflineMissionService;
import ai.evtalix.aircontrol2.services.api.missions.OnlineMissionService;
import ai.evtalix.aircontrol2.services.location.LocationService;
import ai.evtalix.aircontrol2.services.network.NetworkConnection;
import ai.evtalix.aircontrol2.util.prefs.SharedPreferencesHelper;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesMissionRepositoryFactory implements Factory<EvtalixMissionRepository> {
  private final AppModule module;

  private final Provider<SharedPreferencesHelper> sharedPrefsHelperProvider;

  private final Provider<EvtalixAirspaceRepository> evtalixAirspaceRepositoryProvider;

  private final Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<OnlineMissionService> onlineMissionServiceProvider;

  private final Provider<OfflineMissionService> offlineMissionServiceProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<OfflineMapManager> offlineMapManagerProvider;

  private final Provider<LocationService> locationServiceProvider;

  public AppModule_ProvidesMissionRepositoryFactory(AppModule module,
      Provider<SharedPreferencesHelper> sharedPrefsHelperProvider,
      Provider<EvtalixAirspaceRepository> evtalixAirspaceRepositoryProvider,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider,
      Provider<NetworkConnection> networkConnectionProvider, Provider<Gson> gsonProvider,
      Provider<OnlineMissionService> onlineMissionServiceProvider,
      Provider<OfflineMissionService> offlineMissionServiceProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<OfflineMapManager> offlineMapManagerProvider,
      Provider<LocationService> locationServiceProvider) {
    this.module = module;
    this.sharedPrefsHelperProvider = sharedPrefsHelperProvider;
    this.evtalixAirspaceRepositoryProvider = evtalixAirspaceRepositoryProvider;
    this.evtalixAccountRepositoryProvider = evtalixAccountRepositoryProvider;
    this.networkConnectionProvider = networkConnectionProvider;
    this.gsonProvider = gsonProvider;
    this.onlineMissionServiceProvider = onlineMissionServiceProvider;
    this.offlineMissionServiceProvider = offlineMissionServiceProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.offlineMapManagerProvider = offlineMapManagerProvider;
    this.locationServiceProvider = locationServiceProvider;
  }

  @Override
  public EvtalixMissionRepository get() {
    return providesMissionRepository(module, sharedPrefsHelperProvider.get(), evtalixAirspaceRepositoryProvider.get(), evtalixAccountRepositoryProvider.get(), networkConnectionProvider.get(), gsonProvider.get(), onlineMissionServiceProvider.get(), offlineMissionServiceProvider.get(), appDatabaseProvider.get(), offlineMapManagerProvider.get(), locationServiceProvider.get());
  }

  public static AppModule_ProvidesMissionRepositoryFactory create(AppModule module,
      Provider<SharedPreferencesHelper> sharedPrefsHelperProvider,
      Provider<EvtalixAirspaceRepository> evtalixAirspaceRepositoryProvider,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider,
      Provider<NetworkConnection> networkConnectionProvider, Provider<Gson> gsonProvider,
      Provider<OnlineMissionService> onlineMissionServiceProvider,
      Provider<OfflineMissionService> offlineMissionServiceProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<OfflineMapManager> offlineMapManagerProvider,
      Provider<LocationService> locationServiceProvider) {
    return new AppModule_ProvidesMissionRepositoryFactory(module, sharedPrefsHelperProvider, evtalixAirspaceRepositoryProvider, evtalixAccountRepositoryProvider, networkConnectionProvider, gsonProvider, onlineMissionServiceProvider, offlineMissionServiceProvider, appDatabaseProvider, offlineMapManagerProvider, locationServiceProvider);
  }

  public static EvtalixMissionRepository providesMissionRepository(AppModule instance,
      SharedPreferencesHelper sharedPrefsHelper,
      EvtalixAirspaceRepository evtalixAirspaceRepository,
      EvtalixAccountRepository evtalixAccountRepository, NetworkConnection networkConnection,
      Gson gson, OnlineMissionService onlineMissionService,
      OfflineMissionService offlineMissionService, AppDatabase appDatabase,
      OfflineMapManager offlineMapManager, LocationService locationService) {
    return Preconditions.checkNotNullFromProvides(instance.providesMissionRepository(sharedPrefsHelper, evtalixAirspaceRepository, evtalixAccountRepository, networkConnection, gson, onlineMissionService, offlineMissionService, appDatabase, offlineMapManager, locationService));
  }
}
