/*
 * Creates MissionViewModel instances for Dagger from eight providers, one per constructor
 * parameter: the Application, the mission and account repositories, the shared-preferences helper,
 * Gson, the network connection, the map service and the fly service. get() resolves all eight in
 * that fixed order and hands the values to newInstance, which calls the constructor. create()
 * wraps a set of providers in a new factory. Apart from the final provider fields the factory
 * keeps no state, and nothing is cached between calls.
 */
package ai.evtalix.aircontrol2.feature.mission;

import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository;
import ai.evtalix.aircontrol2.feature.mission.mission_repository.EvtalixMissionRepository;
import ai.evtalix.aircontrol2.services.flight.FlyService;
import ai.evtalix.aircontrol2.services.map.MapService;
import ai.evtalix.aircontrol2.services.network.NetworkConnection;
import ai.evtalix.aircontrol2.util.prefs.SharedPreferencesHelper;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MissionViewModel_Factory implements Factory<MissionViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<EvtalixMissionRepository> missionRepositoryProvider;

  private final Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider;

  private final Provider<SharedPreferencesHelper> sharedPrefsHelperProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<MapService> mapServiceProvider;

  private final Provider<FlyService> flyServiceProvider;

  /**
   * Stores the providers without resolving them, so no repository or service is built until get()
   * runs.
   */
  public MissionViewModel_Factory(Provider<Application> applicationProvider,
      Provider<EvtalixMissionRepository> missionRepositoryProvider,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider,
      Provider<SharedPreferencesHelper> sharedPrefsHelperProvider, Provider<Gson> gsonProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<MapService> mapServiceProvider, Provider<FlyService> flyServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.missionRepositoryProvider = missionRepositoryProvider;
    this.evtalixAccountRepositoryProvider = evtalixAccountRepositoryProvider;
    this.sharedPrefsHelperProvider = sharedPrefsHelperProvider;
    this.gsonProvider = gsonProvider;
    this.networkConnectionProvider = networkConnectionProvider;
    this.mapServiceProvider = mapServiceProvider;
    this.flyServiceProvider = flyServiceProvider;
  }

  @Override
  public MissionViewModel get() {
    // Each call resolves every provider again. Whether the map, fly and network objects come back
    // as shared instances depends on how those providers are scoped, not on this factory.
    return newInstance(applicationProvider.get(), missionRepositoryProvider.get(), evtalixAccountRepositoryProvider.get(), sharedPrefsHelperProvider.get(), gsonProvider.get(), networkConnectionProvider.get(), mapServiceProvider.get(), flyServiceProvider.get());
  }

  /**
   * Static entry that takes the same eight providers as the constructor and returns a new factory;
   * it creates no singleton.
   */
  public static MissionViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<EvtalixMissionRepository> missionRepositoryProvider,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider,
      Provider<SharedPreferencesHelper> sharedPrefsHelperProvider, Provider<Gson> gsonProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<MapService> mapServiceProvider, Provider<FlyService> flyServiceProvider) {
    return new MissionViewModel_Factory(applicationProvider, missionRepositoryProvider, evtalixAccountRepositoryProvider, sharedPrefsHelperProvider, gsonProvider, networkConnectionProvider, mapServiceProvider, flyServiceProvider);
  }

  /**
   * Builds the view model directly from resolved dependencies without null checks, so whatever is
   * passed reaches the constructor unchanged.
   */
  public static MissionViewModel newInstance(Application application,
      EvtalixMissionRepository missionRepository, EvtalixAccountRepository evtalixAccountRepository,
      SharedPreferencesHelper sharedPrefsHelper, Gson gson, NetworkConnection networkConnection,
      MapService mapService, FlyService flyService) {
    return new MissionViewModel(application, missionRepository, evtalixAccountRepository, sharedPrefsHelper, gson, networkConnection, mapService, flyService);
  }
}
