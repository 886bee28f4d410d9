/*
 * Produces ManualFlightViewModel objects for Dagger. create wraps six javax.inject providers in a
 * factory, and each get call asks every provider for one value and hands the six values to
 * newInstance, which invokes the ManualFlightViewModel constructor. The factory keeps only the
 * providers it was given at construction and caches nothing, so every get builds a separate view
 * model. Whether a dependency is shared follows the scope of its provider.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.view;

import ai.evtalix.aircontrol2.feature.flight_session.repository.flight_session.FlightSessionRepository;
import ai.evtalix.aircontrol2.feature.log.repository.LogRepository;
import ai.evtalix.aircontrol2.feature.manual_flight.repository.ManualFlightRepository;
import ai.evtalix.aircontrol2.feature.warranty.WarrantyChecker;
import ai.evtalix.aircontrol2.services.dji_custom_buttons.DJICustomButtonService;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManualFlightViewModel_Factory implements Factory<ManualFlightViewModel> {
  /**
   * Providers are kept instead of resolved values, so each dependency is fetched only when a view
   * model is built, not when the factory is made.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<WarrantyChecker> warrantyCheckerProvider;

  private final Provider<FlightSessionRepository> flightSessionRepositoryProvider;

  private final Provider<LogRepository> logRepositoryProvider;

  private final Provider<DJICustomButtonService> djiCustomButtonServiceProvider;

  private final Provider<ManualFlightRepository> manualFlightRepositoryProvider;

  public ManualFlightViewModel_Factory(Provider<Application> applicationProvider,
      Provider<WarrantyChecker> warrantyCheckerProvider,
      Provider<FlightSessionRepository> flightSessionRepositoryProvider,
      Provider<LogRepository> logRepositoryProvider,
      Provider<DJICustomButtonService> djiCustomButtonServiceProvider,
      Provider<ManualFlightRepository> manualFlightRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.warrantyCheckerProvider = warrantyCheckerProvider;
    this.flightSessionRepositoryProvider = flightSessionRepositoryProvider;
    this.logRepositoryProvider = logRepositoryProvider;
    this.djiCustomButtonServiceProvider = djiCustomButtonServiceProvider;
    this.manualFlightRepositoryProvider = manualFlightRepositoryProvider;
  }

  @Override
  public ManualFlightViewModel get() {
    // Each provider is called exactly once per view model, in constructor order from application
    // to manualFlightRepository. If any provider throws, no view model is created.
    return newInstance(applicationProvider.get(), warrantyCheckerProvider.get(), flightSessionRepositoryProvider.get(), logRepositoryProvider.get(), djiCustomButtonServiceProvider.get(), manualFlightRepositoryProvider.get());
  }

  public static ManualFlightViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<WarrantyChecker> warrantyCheckerProvider,
      Provider<FlightSessionRepository> flightSessionRepositoryProvider,
      Provider<LogRepository> logRepositoryProvider,
      Provider<DJICustomButtonService> djiCustomButtonServiceProvider,
      Provider<ManualFlightRepository> manualFlightRepositoryProvider) {
    return new ManualFlightViewModel_Factory(applicationProvider, warrantyCheckerProvider, flightSessionRepositoryProvider, logRepositoryProvider, djiCustomButtonServiceProvider, manualFlightRepositoryProvider);
  }

  /**
   * Static, so callers that already hold concrete dependencies can build the view model without
   * providers. The parameter list matches the constructor one for one.
   */
  public static ManualFlightViewModel newInstance(Application application,
      WarrantyChecker warrantyChecker, FlightSessionRepository flightSessionRepository,
      LogRepository logRepository, DJICustomButtonService djiCustomButtonService,
      ManualFlightRepository manualFlightRepository) {
    return new ManualFlightViewModel(application, warrantyChecker, flightSessionRepository, logRepository, djiCustomButtonService, manualFlightRepository);
  }
}
