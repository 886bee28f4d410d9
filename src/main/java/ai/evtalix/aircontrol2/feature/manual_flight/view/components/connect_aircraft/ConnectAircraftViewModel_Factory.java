/*
 * Builds ConnectAircraftViewModel objects for Dagger from five stored javax.inject providers.
 * create constructs the factory around the providers. Each get pulls one value from every provider
 * in a fixed order and passes the values to newInstance, which calls the ConnectAircraftViewModel
 * constructor. No view model is cached, so repeated get calls return distinct objects. Whether the
 * location service, map repository or flight repositories are shared between them depends on how
 * their providers are scoped.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.view.components.connect_aircraft;

import ai.evtalix.aircontrol2.feature.flight_session.repository.flight_session.FlightSessionRepository;
import ai.evtalix.aircontrol2.feature.manual_flight.repository.ManualFlightRepository;
import ai.evtalix.aircontrol2.feature.map.map_repository.EvtalixMapboxRepository;
import ai.evtalix.aircontrol2.services.location.LocationService;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectAircraftViewModel_Factory implements Factory<ConnectAircraftViewModel> {
  /**
   * Providers are stored unresolved, so creating the factory fetches no dependency; that happens
   * only on get.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<LocationService> locationServiceProvider;

  private final Provider<EvtalixMapboxRepository> evtalixMapboxRepositoryProvider;

  private final Provider<ManualFlightRepository> manualFlightRepositoryProvider;

  private final Provider<FlightSessionRepository> flightSessionRepositoryProvider;

  public ConnectAircraftViewModel_Factory(Provider<Application> applicationProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<EvtalixMapboxRepository> evtalixMapboxRepositoryProvider,
      Provider<ManualFlightRepository> manualFlightRepositoryProvider,
      Provider<FlightSessionRepository> flightSessionRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.evtalixMapboxRepositoryProvider = evtalixMapboxRepositoryProvider;
    this.manualFlightRepositoryProvider = manualFlightRepositoryProvider;
    this.flightSessionRepositoryProvider = flightSessionRepositoryProvider;
  }

  @Override
  public ConnectAircraftViewModel get() {
    // Each call resolves all five providers once, in constructor order from application to
    // flightSessionRepository, and builds a new view model. An exception from any provider leaves
    // nothing constructed.
    return newInstance(applicationProvider.get(), locationServiceProvider.get(), evtalixMapboxRepositoryProvider.get(), manualFlightRepositoryProvider.get(), flightSessionRepositoryProvider.get());
  }

  public static ConnectAircraftViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<EvtalixMapboxRepository> evtalixMapboxRepositoryProvider,
      Provider<ManualFlightRepository> manualFlightRepositoryProvider,
      Provider<FlightSessionRepository> flightSessionRepositoryProvider) {
    return new ConnectAircraftViewModel_Factory(applicationProvider, locationServiceProvider, evtalixMapboxRepositoryProvider, manualFlightRepositoryProvider, flightSessionRepositoryProvider);
  }

  /**
   * Static entry for callers that already hold the five dependencies. The parameters follow the
   * ConnectAircraftViewModel constructor exactly, and because each type is distinct, a reordering
   * would not compile.
   */
  public static ConnectAircraftViewModel newInstance(Application application,
      LocationService locationService, EvtalixMapboxRepository evtalixMapboxRepository,
      ManualFlightRepository manualFlightRepository,
      FlightSessionRepository flightSessionRepository) {
    return new ConnectAircraftViewModel(application, locationService, evtalixMapboxRepository, manualFlightRepository, flightSessionRepository);
  }
}
