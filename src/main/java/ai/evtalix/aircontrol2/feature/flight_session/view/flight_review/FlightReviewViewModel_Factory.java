/*
 * Builds FlightReviewViewModel instances for Dagger from seven dependency providers, one per
 * constructor parameter. The constructor and create store the providers, get() resolves all seven
 * at request time and hands them to newInstance, and newInstance calls the ViewModel constructor
 * directly. Nothing is resolved until get() runs, so building the factory creates no repository,
 * manager or service.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.flight_review;

import ai.evtalix.aircontrol2.feature.flight_session.repository.flight_session.FlightSessionRepository;
import ai.evtalix.aircontrol2.feature.log.repository.LogRepository;
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository;
import ai.evtalix.aircontrol2.feature.mission.mission_repository.EvtalixMissionRepository;
import ai.evtalix.aircontrol2.managers.DJIManager;
import ai.evtalix.aircontrol2.services.dji_custom_buttons.DJICustomButtonService;
import ai.evtalix.aircontrol2.util.prefs.SharedPreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlightReviewViewModel_Factory implements Factory<FlightReviewViewModel> {
  /**
   * Each provider field is set once in the constructor and read only in get().
   */
  private final Provider<LogRepository> logRepositoryProvider;

  private final Provider<EvtalixMissionRepository> missionRepositoryProvider;

  private final Provider<FlightSessionRepository> flightSessionRepositoryProvider;

  private final Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider;

  private final Provider<SharedPreferencesHelper> sharedPrefsProvider;

  private final Provider<DJIManager> djiManagerProvider;

  private final Provider<DJICustomButtonService> djiCustomButtonServiceProvider;

  /**
   * Providers are stored as given and not invoked here.
   */
  public FlightReviewViewModel_Factory(Provider<LogRepository> logRepositoryProvider,
      Provider<EvtalixMissionRepository> missionRepositoryProvider,
      Provider<FlightSessionRepository> flightSessionRepositoryProvider,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider,
      Provider<SharedPreferencesHelper> sharedPrefsProvider,
      Provider<DJIManager> djiManagerProvider,
      Provider<DJICustomButtonService> djiCustomButtonServiceProvider) {
    this.logRepositoryProvider = logRepositoryProvider;
    this.missionRepositoryProvider = missionRepositoryProvider;
    this.flightSessionRepositoryProvider = flightSessionRepositoryProvider;
    this.evtalixAccountRepositoryProvider = evtalixAccountRepositoryProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.djiManagerProvider = djiManagerProvider;
    this.djiCustomButtonServiceProvider = djiCustomButtonServiceProvider;
  }

  @Override
  public FlightReviewViewModel get() {
    // Providers are asked in the same order as the ViewModel constructor's parameters; any
    // reordering here or in newInstance must follow that signature, and every call to get()
    // constructs a new ViewModel.
    return newInstance(logRepositoryProvider.get(), missionRepositoryProvider.get(), flightSessionRepositoryProvider.get(), evtalixAccountRepositoryProvider.get(), sharedPrefsProvider.get(), djiManagerProvider.get(), djiCustomButtonServiceProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, letting the component build the factory from
   * its providers.
   */
  public static FlightReviewViewModel_Factory create(
      Provider<LogRepository> logRepositoryProvider,
      Provider<EvtalixMissionRepository> missionRepositoryProvider,
      Provider<FlightSessionRepository> flightSessionRepositoryProvider,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider,
      Provider<SharedPreferencesHelper> sharedPrefsProvider,
      Provider<DJIManager> djiManagerProvider,
      Provider<DJICustomButtonService> djiCustomButtonServiceProvider) {
    return new FlightReviewViewModel_Factory(logRepositoryProvider, missionRepositoryProvider, flightSessionRepositoryProvider, evtalixAccountRepositoryProvider, sharedPrefsProvider, djiManagerProvider, djiCustomButtonServiceProvider);
  }

  /**
   * Constructs the ViewModel from already resolved values without any providers, so a caller
   * holding the seven instances can build one directly.
   */
  public static FlightReviewViewModel newInstance(LogRepository logRepository,
      EvtalixMissionRepository missionRepository, FlightSessionRepository flightSessionRepository,
      EvtalixAccountRepository evtalixAccountRepository, SharedPreferencesHelper sharedPrefs,
      DJIManager djiManager, DJICustomButtonService djiCustomButtonService) {
    return new FlightReviewViewModel(logRepository, missionRepository, flightSessionRepository, evtalixAccountRepository, sharedPrefs, djiManager, djiCustomButtonService);
  }
}
