/*
 * Builds EvtalixMissionRepositoryImp for the Dagger graph from ten providers, one per constructor
 * argument. The constructor and create only store the providers and resolve none of them. Each get
 * call pulls one value from every provider, in constructor order, and passes them to newInstance,
 * which calls the repository constructor directly. Whether the repository or its dependencies are
 * shared between calls depends on how the supplied providers are scoped, not on this class.
 */
package ai.evtalix.aircontrol2.feature.mission.mission_repository;

import ai.evtalix.aircontrol2.AppDatabase;
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository;
import ai.evtalix.aircontrol2.feature.map.airspace_repository.EvtalixAirspaceRepository;
import ai.evtalix.aircontrol2.managers.OfflineMapManager;
import ai.evtalix.aircontrol2.services.api.missions.OfflineMissionService;
import ai.evtalix.aircontrol2.services.api.missions.OnlineMissionService;
import ai.evtalix.aircontrol2.services.location.LocationService;
import ai.evtalix.aircontrol2.services.network.NetworkConnection;
import ai.evtalix.aircontrol2.util.prefs.SharedPreferencesHelper;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EvtalixMissionRepositoryImp_Factory implements Factory<EvtalixMissionRepositoryImp> {
  // Providers are held instead of values so that each dependency is resolved at get time rather
  // than when the factory is built.
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<EvtalixAirspaceRepository> evtalixAirspaceRepositoryProvider;

  private final Provider<EvtalixAccountRepository> accountRepositoryProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<OnlineMissionService> onlineMissionServiceProvider;

  private final Provider<OfflineMissionService> offlineMissionServiceProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<OfflineMapManager> offlineMapManagerProvider;

  private final Provider<LocationService> locationServiceProvider;

  // Each argument is stored as given with no null check, so a null provider only fails later, when
  // get calls it.
  public EvtalixMissionRepositoryImp_Factory(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<EvtalixAirspaceRepository> evtalixAirspaceRepositoryProvider,
      Provider<EvtalixAccountRepository> accountRepositoryProvider,
      Provider<NetworkConnection> networkConnectionProvider, Provider<Gson> gsonProvider,
      Provider<OnlineMissionService> onlineMissionServiceProvider,
      Provider<OfflineMissionService> offlineMissionServiceProvider,
      Provider<AppDatabase> appDatabaseProvider, Provider<OfflineMapManager> offlineMapManagerProvider,
      Provider<LocationService> locationServiceProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.evtalixAirspaceRepositoryProvider = evtalixAirspaceRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.networkConnectionProvider = networkConnectionProvider;
    this.gsonProvider = gsonProvider;
    this.onlineMissionServiceProvider = onlineMissionServiceProvider;
    this.offlineMissionServiceProvider = offlineMissionServiceProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.offlineMapManagerProvider = offlineMapManagerProvider;
    this.locationServiceProvider = locationServiceProvider;
  }

  // Calls every provider once per invocation, in argument order; if any provider throws, get
  // throws and no repository is built. Two get calls yield two repository instances unless the
  // graph wraps this factory in a scoping provider.
  @Override
  public EvtalixMissionRepositoryImp get() {
    return newInstance(sharedPreferencesHelperProvider.get(), evtalixAirspaceRepositoryProvider.get(), accountRepositoryProvider.get(), networkConnectionProvider.get(), gsonProvider.get(), onlineMissionServiceProvider.get(), offlineMissionServiceProvider.get(), appDatabaseProvider.get(), offlineMapManagerProvider.get(), locationServiceProvider.get());
  }

  // Static entry point equivalent to the constructor; it returns a new factory on every call
  // rather than a cached one.
  public static EvtalixMissionRepositoryImp_Factory create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<EvtalixAirspaceRepository> evtalixAirspaceRepositoryProvider,
      Provider<EvtalixAccountRepository> accountRepositoryProvider,
      Provider<NetworkConnection> networkConnectionProvider, Provider<Gson> gsonProvider,
      Provider<OnlineMissionService> onlineMissionServiceProvider,
      Provider<OfflineMissionService> offlineMissionServiceProvider,
      Provider<AppDatabase> appDatabaseProvider, Provider<OfflineMapManager> offlineMapManagerProvider,
      Provider<LocationService> locationServiceProvider) {
    return new EvtalixMissionRepositoryImp_Factory(sharedPreferencesHelperProvider, evtalixAirspaceRepositoryProvider, accountRepositoryProvider, networkConnectionProvider, gsonProvider, onlineMissionServiceProvider, offlineMissionServiceProvider, appDatabaseProvider, offlineMapManagerProvider, locationServiceProvider);
  }

  // Builds the repository from values that are already resolved, so callers holding instances can
  // skip the providers. The argument order must match the repository constructor.
  public static EvtalixMissionRepositoryImp newInstance(
      SharedPreferencesHelper sharedPreferencesHelper, EvtalixAirspaceRepository evtalixAirspaceRepository,
      EvtalixAccountRepository accountRepository, NetworkConnection networkConnection, Gson gson,
      OnlineMissionService onlineMissionService, OfflineMissionService offlineMissionService,
      AppDatabase appDatabase, OfflineMapManager offlineMapManager,
      LocationService locationService) {
    return new EvtalixMissionRepositoryImp(sharedPreferencesHelper, evtalixAirspaceRepository, accountRepository, networkConnection, gson, onlineMissionService, offlineMissionService, appDatabase, offlineMapManager, locationService);
  }
}
