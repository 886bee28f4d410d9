/*
 * Builds AirspaceViewModel from twenty-one providers covering the application, several data
 * repositories, network and upgrade services, offline map and upload managers, a prompt queue,
 * dialog and fly services, home tab navigation, and firmware and warranty checkers. The
 * constructor and create() store the providers untouched; get() pulls one value from each, in a
 * fixed order, and passes them to newInstance(), which forwards them by position to the view model
 * constructor. Nothing is cached, so each get() returns a new view model.
 */
package ai.evtalix.aircontrol2.feature.map;

import ai.evtalix.aircontrol2.feature.firmware_upgrade.FirmwareChecker;
import ai.evtalix.aircontrol2.feature.flight_session.repository.flight_session.FlightSessionRepository;
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository;
import ai.evtalix.aircontrol2.feature.map.advisory_cache.repository.AdvisoryCacheRepository;
import ai.evtalix.aircontrol2.feature.map.airspace_repository.EvtalixAirspaceRepository;
import ai.evtalix.aircontrol2.feature.map.laanc_repository.EvtalixLaancRepository;
import ai.evtalix.aircontrol2.feature.map.tabs.home.service.HomeTabNavigationService;
import ai.evtalix.aircontrol2.feature.map.weather_repository.EvtalixWeatherRepository;
import ai.evtalix.aircontrol2.feature.mission.mission_repository.EvtalixMissionRepository;
import ai.evtalix.aircontrol2.feature.search.repository.SearchRepository;
import ai.evtalix.aircontrol2.feature.warranty.WarrantyChecker;
import ai.evtalix.aircontrol2.managers.DJIManager;
import ai.evtalix.aircontrol2.managers.OfflineMapManager;
import ai.evtalix.aircontrol2.managers.OfflineUploadManager;
import ai.evtalix.aircontrol2.managers.prompt_queue.PromptQueue;
import ai.evtalix.aircontrol2.services.dialog.DialogService;
import ai.evtalix.aircontrol2.services.flight.FlyService;
import ai.evtalix.aircontrol2.services.network.NetworkConnection;
import ai.evtalix.aircontrol2.services.upgrade.UpgradeService;
import ai.evtalix.aircontrol2.util.prefs.SharedPreferencesHelper;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AirspaceViewModel_Factory implements Factory<AirspaceViewModel> {
  /**
   * Twenty-one provider fields follow, one per AirspaceViewModel constructor parameter and in the
   * same order; adding a dependency means a new field here, a parameter in both the constructor
   * and create(), an argument in get(), and a parameter in newInstance(), all at the same
   * position.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<EvtalixAirspaceRepository> evtalixAirspaceRepositoryProvider;

  private final Provider<EvtalixWeatherRepository> evtalixWeatherRepositoryProvider;

  /**
   * SharedPreferencesHelper is reached through its provider like the rest, so no preference object
   * is obtained while the factory is being built.
   */
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider;

  private final Provider<EvtalixLaancRepository> evtalixLaancRepositoryProvider;

  private final Provider<UpgradeService> upgradeServiceProvider;

  /**
   * NetworkConnection and UpgradeService come through providers like every other dependency, so
   * any caller of create() can supply other providers for them.
   */
  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<AdvisoryCacheRepository> advisoryCacheRepositoryProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  /**
   * FlightSessionRepository is also requested by ManualFlightLogViewModel_Factory; each factory
   * resolves it from its own provider.
   */
  private final Provider<FlightSessionRepository> flightSessionRepositoryProvider;

  private final Provider<EvtalixMissionRepository> missionRepositoryProvider;

  private final Provider<OfflineUploadManager> offlineUploadManagerProvider;

  /**
   * DJIManager, OfflineMapManager and OfflineUploadManager are requested from their providers on
   * every get(); this class holds no manager instance itself.
   */
  private final Provider<DJIManager> djiManagerProvider;

  private final Provider<OfflineMapManager> offlineMapManagerProvider;

  private final Provider<PromptQueue> promptQueueProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<FlyService> flyServiceProvider;

  private final Provider<HomeTabNavigationService> homeTabNavigationServiceProvider;

  /**
   * The two checker providers are the last constructor arguments; appending a new dependency after
   * them means extending all four parameter lists at the end.
   */
  private final Provider<FirmwareChecker> firmwareCheckerProvider;

  private final Provider<WarrantyChecker> warrantyCheckerProvider;

  /**
   * Only stores references and creates no dependency, so the cost of building them, and any
   * failure while doing so, is deferred to get().
   */
  public AirspaceViewModel_Factory(Provider<Application> applicationProvider,
      Provider<EvtalixAirspaceRepository> evtalixAirspaceRepositoryProvider,
      Provider<EvtalixWeatherRepository> evtalixWeatherRepositoryProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider,
      Provider<EvtalixLaancRepository> evtalixLaancRepositoryProvider,
      Provider<UpgradeService> upgradeServiceProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<AdvisoryCacheRepository> advisoryCacheRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<FlightSessionRepository> flightSessionRepositoryProvider,
      Provider<EvtalixMissionRepository> missionRepositoryProvider,
      Provider<OfflineUploadManager> offlineUploadManagerProvider,
      Provider<DJIManager> djiManagerProvider, Provider<OfflineMapManager> offlineMapManagerProvider,
      Provider<PromptQueue> promptQueueProvider, Provider<DialogService> dialogServiceProvider,
      Provider<FlyService> flyServiceProvider,
      Provider<HomeTabNavigationService> homeTabNavigationServiceProvider,
      Provider<FirmwareChecker> firmwareCheckerProvider,
      Provider<WarrantyChecker> warrantyCheckerProvider) {
    this.applicationProvider = applicationProvider;
    this.evtalixAirspaceRepositoryProvider = evtalixAirspaceRepositoryProvider;
    this.evtalixWeatherRepositoryProvider = evtalixWeatherRepositoryProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.evtalixAccountRepositoryProvider = evtalixAccountRepositoryProvider;
    this.evtalixLaancRepositoryProvider = evtalixLaancRepositoryProvider;
    this.upgradeServiceProvider = upgradeServiceProvider;
    this.networkConnectionProvider = networkConnectionProvider;
    this.advisoryCacheRepositoryProvider = advisoryCacheRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.flightSessionRepositoryProvider = flightSessionRepositoryProvider;
    this.missionRepositoryProvider = missionRepositoryProvider;
    this.offlineUploadManagerProvider = offlineUploadManagerProvider;
    this.djiManagerProvider = djiManagerProvider;
    this.offlineMapManagerProvider = offlineMapManagerProvider;
    this.promptQueueProvider = promptQueueProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.flyServiceProvider = flyServiceProvider;
    this.homeTabNavigationServiceProvider = homeTabNavigationServiceProvider;
    this.firmwareCheckerProvider = firmwareCheckerProvider;
    this.warrantyCheckerProvider = warrantyCheckerProvider;
  }

  /**
   * Calls each provider once, from application through warrantyChecker, in the order the view
   * model constructor declares them; a provider that throws stops the build before newInstance()
   * runs, and providers already called have done their work. Whether two AirspaceViewModel
   * instances share, for example, the same FlightSessionRepository depends on that provider's
   * binding, not on this method.
   */
  @Override
  public AirspaceViewModel get() {
    // The order of these get() calls is also the order in which dependencies are created when
    // providers build new objects.
    return newInstance(applicationProvider.get(), evtalixAirspaceRepositoryProvider.get(), evtalixWeatherRepositoryProvider.get(), sharedPreferencesHelperProvider.get(), evtalixAccountRepositoryProvider.get(), evtalixLaancRepositoryProvider.get(), upgradeServiceProvider.get(), networkConnectionProvider.get(), advisoryCacheRepositoryProvider.get(), searchRepositoryProvider.get(), flightSessionRepositoryProvider.get(), missionRepositoryProvider.get(), offlineUploadManagerProvider.get(), djiManagerProvider.get(), offlineMapManagerProvider.get(), promptQueueProvider.get(), dialogServiceProvider.get(), flyServiceProvider.get(), homeTabNavigationServiceProvider.get(), firmwareCheckerProvider.get(), warrantyCheckerProvider.get());
  }

  /**
   * Same effect as calling the constructor; takes the same twenty-one providers in the same order.
   */
  public static AirspaceViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<EvtalixAirspaceRepository> evtalixAirspaceRepositoryProvider,
      Provider<EvtalixWeatherRepository> evtalixWeatherRepositoryProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider,
      Provider<EvtalixLaancRepository> evtalixLaancRepositoryProvider,
      Provider<UpgradeService> upgradeServiceProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<AdvisoryCacheRepository> advisoryCacheRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<FlightSessionRepository> flightSessionRepositoryProvider,
      Provider<EvtalixMissionRepository> missionRepositoryProvider,
      Provider<OfflineUploadManager> offlineUploadManagerProvider,
      Provider<DJIManager> djiManagerProvider, Provider<OfflineMapManager> offlineMapManagerProvider,
      Provider<PromptQueue> promptQueueProvider, Provider<DialogService> dialogServiceProvider,
      Provider<FlyService> flyServiceProvider,
      Provider<HomeTabNavigationService> homeTabNavigationServiceProvider,
      Provider<FirmwareChecker> firmwareCheckerProvider,
      Provider<WarrantyChecker> warrantyCheckerProvider) {
    // Forwards the providers by position to the constructor, so the argument order must match its
    // parameter list.
    return new AirspaceViewModel_Factory(applicationProvider, evtalixAirspaceRepositoryProvider, evtalixWeatherRepositoryProvider, sharedPreferencesHelperProvider, evtalixAccountRepositoryProvider, evtalixLaancRepositoryProvider, upgradeServiceProvider, networkConnectionProvider, advisoryCacheRepositoryProvider, searchRepositoryProvider, flightSessionRepositoryProvider, missionRepositoryProvider, offlineUploadManagerProvider, djiManagerProvider, offlineMapManagerProvider, promptQueueProvider, dialogServiceProvider, flyServiceProvider, homeTabNavigationServiceProvider, firmwareCheckerProvider, warrantyCheckerProvider);
  }

  /**
   * Constructs the view model directly from ready values, with no provider involved, so callers
   * can supply their own dependencies. Arguments go by position to the AirspaceViewModel
   * constructor; with twenty-one parameters, keeping this list and get()'s call aligned with that
   * constructor is the main thing to check after any change.
   */
  public static AirspaceViewModel newInstance(Application application,
      EvtalixAirspaceRepository evtalixAirspaceRepository,
      EvtalixWeatherRepository evtalixWeatherRepository,
      SharedPreferencesHelper sharedPreferencesHelper,
      EvtalixAccountRepository evtalixAccountRepository, EvtalixLaancRepository evtalixLaancRepository,
      UpgradeService upgradeService, NetworkConnection networkConnection,
      AdvisoryCacheRepository advisoryCacheRepository, SearchRepository searchRepository,
      FlightSessionRepository flightSessionRepository, EvtalixMissionRepository missionRepository,
      OfflineUploadManager offlineUploadManager, DJIManager djiManager,
      OfflineMapManager offlineMapManager, PromptQueue promptQueue, DialogService dialogService,
      FlyService flyService, HomeTabNavigationService homeTabNavigationService,
      FirmwareChecker firmwareChecker, WarrantyChecker warrantyChecker) {
    // Example: the twelfth argument here is missionRepository, and it must also be the twelfth
    // parameter of the AirspaceViewModel constructor.
    return new AirspaceViewModel(application, evtalixAirspaceRepository, evtalixWeatherRepository, sharedPreferencesHelper, evtalixAccountRepository, evtalixLaancRepository, upgradeService, networkConnection, advisoryCacheRepository, searchRepository, flightSessionRepository, missionRepository, offlineUploadManager, djiManager, offlineMapManager, promptQueue, dialogService, flyService, homeTabNavigationService, firmwareChecker, warrantyChecker);
  }
}
