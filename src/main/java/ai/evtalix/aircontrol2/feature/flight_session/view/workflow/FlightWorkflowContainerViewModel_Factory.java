/*
 * Builds FlightWorkflowContainerViewModel instances for Dagger from six providers, including the
 * Application. The providers are stored at construction, all resolved in get(), and passed in
 * parameter order to newInstance, which calls the ViewModel constructor. No dependency is created
 * before get() is called.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.workflow;

import ai.evtalix.aircontrol2.feature.flight_session.repository.flight_session.FlightSessionRepository;
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository;
import ai.evtalix.aircontrol2.feature.warranty.WarrantyChecker;
import ai.evtalix.aircontrol2.managers.DJIManager;
import ai.evtalix.aircontrol2.services.dji_custom_buttons.DJICustomButtonService;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlightWorkflowContainerViewModel_Factory implements Factory<FlightWorkflowContainerViewModel> {
  /**
   * Supplies the Android Application object the ViewModel receives as its first constructor
   * argument.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<FlightSessionRepository> flightSessionRepositoryProvider;

  private final Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider;

  private final Provider<DJIManager> djiManagerProvider;

  private final Provider<WarrantyChecker> warrantyCheckerProvider;

  private final Provider<DJICustomButtonService> djiCustomButtonServiceProvider;

  /**
   * Only stores the providers; none is invoked until get().
   */
  public FlightWorkflowContainerViewModel_Factory(Provider<Application> applicationProvider,
      Provider<FlightSessionRepository> flightSessionRepositoryProvider,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider,
      Provider<DJIManager> djiManagerProvider, Provider<WarrantyChecker> warrantyCheckerProvider,
      Provider<DJICustomButtonService> djiCustomButtonServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.flightSessionRepositoryProvider = flightSessionRepositoryProvider;
    this.evtalixAccountRepositoryProvider = evtalixAccountRepositoryProvider;
    this.djiManagerProvider = djiManagerProvider;
    this.warrantyCheckerProvider = warrantyCheckerProvider;
    this.djiCustomButtonServiceProvider = djiCustomButtonServiceProvider;
  }

  @Override
  public FlightWorkflowContainerViewModel get() {
    // Each call resolves all six providers again and constructs a fresh ViewModel; the argument
    // order must match newInstance and the constructor.
    return newInstance(applicationProvider.get(), flightSessionRepositoryProvider.get(), evtalixAccountRepositoryProvider.get(), djiManagerProvider.get(), warrantyCheckerProvider.get(), djiCustomButtonServiceProvider.get());
  }

  /**
   * Static equivalent of the constructor that the component can use to build this factory.
   */
  public static FlightWorkflowContainerViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<FlightSessionRepository> flightSessionRepositoryProvider,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider,
      Provider<DJIManager> djiManagerProvider, Provider<WarrantyChecker> warrantyCheckerProvider,
      Provider<DJICustomButtonService> djiCustomButtonServiceProvider) {
    return new FlightWorkflowContainerViewModel_Factory(applicationProvider, flightSessionRepositoryProvider, evtalixAccountRepositoryProvider, djiManagerProvider, warrantyCheckerProvider, djiCustomButtonServiceProvider);
  }

  /**
   * Takes already resolved dependencies and invokes the constructor directly, so a ViewModel can
   * be built without any providers.
   */
  public static FlightWorkflowContainerViewModel newInstance(Application application,
      FlightSessionRepository flightSessionRepository,
      EvtalixAccountRepository evtalixAccountRepository, DJIManager djiManager,
      WarrantyChecker warrantyChecker, DJICustomButtonService djiCustomButtonService) {
    return new FlightWorkflowContainerViewModel(application, flightSessionRepository, evtalixAccountRepository, djiManager, warrantyChecker, djiCustomButtonService);
  }
}
