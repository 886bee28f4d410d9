/*
 * Builds ManualFlightLogViewModel instances for dependency injection from five providers kept
 * since construction. create() and the constructor only store the providers; get() pulls one value
 * from each provider at call time and passes them to newInstance(), which calls the view model
 * constructor. Providers are consulted on every get() and nothing is cached here, so each call
 * yields a new view model.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.view.components.details;

import ai.evtalix.aircontrol2.feature.flight_session.repository.flight_session.FlightSessionRepository;
import ai.evtalix.aircontrol2.feature.manual_flight.repository.ManualFlightRepository;
import ai.evtalix.aircontrol2.services.location.LocationService;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManualFlightLogViewModel_Factory implements Factory<ManualFlightLogViewModel> {
  private final Provider<Application> applicationContextProvider;

  private final Provider<ManualFlightRepository> manualFlightRepositoryProvider;

  private final Provider<FlightSessionRepository> flightSessionRepositoryProvider;

  private final Provider<LocationService> locationServiceProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get() runs.
   */
  public ManualFlightLogViewModel_Factory(Provider<Application> applicationContextProvider,
      Provider<ManualFlightRepository> manualFlightRepositoryProvider,
      Provider<FlightSessionRepository> flightSessionRepositoryProvider,
      Provider<LocationService> locationServiceProvider, Provider<Gson> gsonProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.manualFlightRepositoryProvider = manualFlightRepositoryProvider;
    this.flightSessionRepositoryProvider = flightSessionRepositoryProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Calls the five providers in argument order; whether the repositories, the location service and
   * Gson are shared or fresh comes from each provider's own binding, not from this class.
   */
  @Override
  public ManualFlightLogViewModel get() {
    return newInstance(applicationContextProvider.get(), manualFlightRepositoryProvider.get(), flightSessionRepositoryProvider.get(), locationServiceProvider.get(), gsonProvider.get());
  }

  /**
   * Static entry point with the same effect as the constructor.
   */
  public static ManualFlightLogViewModel_Factory create(
      Provider<Application> applicationContextProvider,
      Provider<ManualFlightRepository> manualFlightRepositoryProvider,
      Provider<FlightSessionRepository> flightSessionRepositoryProvider,
      Provider<LocationService> locationServiceProvider, Provider<Gson> gsonProvider) {
    return new ManualFlightLogViewModel_Factory(applicationContextProvider, manualFlightRepositoryProvider, flightSessionRepositoryProvider, locationServiceProvider, gsonProvider);
  }

  /**
   * Parameter order must match the ManualFlightLogViewModel constructor, since get() passes its
   * values by position.
   */
  public static ManualFlightLogViewModel newInstance(Application applicationContext,
      ManualFlightRepository manualFlightRepository,
      FlightSessionRepository flightSessionRepository, LocationService locationService,
      Gson gson) {
    return new ManualFlightLogViewModel(applicationContext, manualFlightRepository, flightSessionRepository, locationService, gson);
  }
}
