/*
 * Builds PilotViewModel instances for Dagger from eleven providers, one for each constructor
 * argument. The constructor or create() only stores the providers. Each get() call asks every
 * provider for a value, in constructor-parameter order, and passes the values to newInstance,
 * which calls the PilotViewModel constructor directly. Whether a dependency is shared between view
 * models or made anew is decided by each provider, not here. newInstance can also be called with
 * ready-made objects, which skips the providers entirely.
 */
package ai.evtalix.aircontrol2.feature.pilot;

import ai.evtalix.aircontrol2.feature.flight_plan.repository.FlightPlanRepository;
import ai.evtalix.aircontrol2.feature.flight_session.repository.flight_session.FlightSessionRepository;
import ai.evtalix.aircontrol2.feature.log.repository.LogRepository;
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository;
import ai.evtalix.aircontrol2.feature.manual_flight.repository.ManualFlightRepository;
import ai.evtalix.aircontrol2.feature.pilot.store.StreamingDataStore;
import ai.evtalix.aircontrol2.managers.DJIManager;
import ai.evtalix.aircontrol2.services.aircraft.AircraftMediaService;
import ai.evtalix.aircontrol2.services.application.DJIApplicationActionsService;
import ai.evtalix.aircontrol2.services.dji_custom_buttons.DJICustomButtonService;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Silences unchecked, raw-type, cast and Kotlin-internal warnings for the whole class; it changes
 * nothing at run time.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PilotViewModel_Factory implements Factory<PilotViewModel> {
  // Providers are held instead of instances so that each dependency is resolved only when get()
  // builds a view model.
  private final Provider<Application> applicationProvider;

  private final Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider;

  private final Provider<DJIApplicationActionsService> djiApplicationActionsServiceProvider;

  private final Provider<DJIManager> djiManagerProvider;

  private final Provider<FlightSessionRepository> flightSessionRepositoryProvider;

  private final Provider<FlightPlanRepository> flightPlanRepositoryProvider;

  private final Provider<LogRepository> logRepositoryProvider;

  private final Provider<AircraftMediaService> aircraftMediaServiceProvider;

  private final Provider<StreamingDataStore> streamingDataStoreProvider;

  private final Provider<DJICustomButtonService> customButtonServiceProvider;

  private final Provider<ManualFlightRepository> manualFlightRepositoryProvider;

  // Only stores the providers; no provider is called here, so creating the factory creates none of
  // the dependencies.
  public PilotViewModel_Factory(Provider<Application> applicationProvider,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider,
      Provider<DJIApplicationActionsService> djiApplicationActionsServiceProvider,
      Provider<DJIManager> djiManagerProvider,
      Provider<FlightSessionRepository> flightSessionRepositoryProvider,
      Provider<FlightPlanRepository> flightPlanRepositoryProvider,
      Provider<LogRepository> logRepositoryProvider,
      Provider<AircraftMediaService> aircraftMediaServiceProvider,
      Provider<StreamingDataStore> streamingDataStoreProvider,
      Provider<DJICustomButtonService> customButtonServiceProvider,
      Provider<ManualFlightRepository> manualFlightRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.evtalixAccountRepositoryProvider = evtalixAccountRepositoryProvider;
    this.djiApplicationActionsServiceProvider = djiApplicationActionsServiceProvider;
    this.djiManagerProvider = djiManagerProvider;
    this.flightSessionRepositoryProvider = flightSessionRepositoryProvider;
    this.flightPlanRepositoryProvider = flightPlanRepositoryProvider;
    this.logRepositoryProvider = logRepositoryProvider;
    this.aircraftMediaServiceProvider = aircraftMediaServiceProvider;
    this.streamingDataStoreProvider = streamingDataStoreProvider;
    this.customButtonServiceProvider = customButtonServiceProvider;
    this.manualFlightRepositoryProvider = manualFlightRepositoryProvider;
  }

  @Override
  public PilotViewModel get() {
    // Calls each provider once per get(), left to right, so a provider that throws stops creation
    // before any view model exists; because newInstance uses new, repeated get() calls return
    // distinct PilotViewModel objects.
    return newInstance(applicationProvider.get(), evtalixAccountRepositoryProvider.get(), djiApplicationActionsServiceProvider.get(), djiManagerProvider.get(), flightSessionRepositoryProvider.get(), flightPlanRepositoryProvider.get(), logRepositoryProvider.get(), aircraftMediaServiceProvider.get(), streamingDataStoreProvider.get(), customButtonServiceProvider.get(), manualFlightRepositoryProvider.get());
  }

  // Static equivalent of the constructor that returns a new factory on every call, unlike the key
  // factory, which reuses one instance.
  public static PilotViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider,
      Provider<DJIApplicationActionsService> djiApplicationActionsServiceProvider,
      Provider<DJIManager> djiManagerProvider,
      Provider<FlightSessionRepository> flightSessionRepositoryProvider,
      Provider<FlightPlanRepository> flightPlanRepositoryProvider,
      Provider<LogRepository> logRepositoryProvider,
      Provider<AircraftMediaService> aircraftMediaServiceProvider,
      Provider<StreamingDataStore> streamingDataStoreProvider,
      Provider<DJICustomButtonService> customButtonServiceProvider,
      Provider<ManualFlightRepository> manualFlightRepositoryProvider) {
    return new PilotViewModel_Factory(applicationProvider, evtalixAccountRepositoryProvider, djiApplicationActionsServiceProvider, djiManagerProvider, flightSessionRepositoryProvider, flightPlanRepositoryProvider, logRepositoryProvider, aircraftMediaServiceProvider, streamingDataStoreProvider, customButtonServiceProvider, manualFlightRepositoryProvider);
  }

  // Builds the view model straight from resolved dependencies, bypassing the providers; the
  // arguments are forwarded unchanged and in the same order as the PilotViewModel constructor
  // takes them.
  public static PilotViewModel newInstance(Application application,
      EvtalixAccountRepository evtalixAccountRepository,
      DJIApplicationActionsService djiApplicationActionsService, DJIManager djiManager,
      FlightSessionRepository flightSessionRepository, FlightPlanRepository flightPlanRepository,
      LogRepository logRepository, AircraftMediaService aircraftMediaService,
      StreamingDataStore streamingDataStore, DJICustomButtonService customButtonService,
      ManualFlightRepository manualFlightRepository) {
    return new PilotViewModel(application, evtalixAccountRepository, djiApplicationActionsService, djiManager, flightSessionRepository, flightPlanRepository, logRepository, aircraftMediaService, streamingDataStore, customButtonService, manualFlightRepository);
  }
}
