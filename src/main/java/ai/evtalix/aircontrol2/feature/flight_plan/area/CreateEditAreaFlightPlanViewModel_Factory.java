/*
 * Builds CreateEditAreaFlightPlanViewModel instances from three providers: the application, the
 * map manager and the flight plan repository. The constructor or create stores the providers. Each
 * get call asks every provider for a value at that moment and passes the three values to
 * newInstance, which calls the view model constructor.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.area;

import ai.evtalix.aircontrol2.feature.flight_plan.repository.FlightPlanRepository;
import ai.evtalix.aircontrol2.feature.flight_plan.repository.IFlightPlanMapManager;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateEditAreaFlightPlanViewModel_Factory implements Factory<CreateEditAreaFlightPlanViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<IFlightPlanMapManager> flightPlanMapManagerProvider;

  private final Provider<FlightPlanRepository> flightPlanRepositoryProvider;

  public CreateEditAreaFlightPlanViewModel_Factory(Provider<Application> applicationProvider,
      Provider<IFlightPlanMapManager> flightPlanMapManagerProvider,
      Provider<FlightPlanRepository> flightPlanRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.flightPlanMapManagerProvider = flightPlanMapManagerProvider;
    this.flightPlanRepositoryProvider = flightPlanRepositoryProvider;
  }

  @Override
  public CreateEditAreaFlightPlanViewModel get() {
    // The providers are read on every call, not at construction, so each view model receives
    // whatever they return now, and no instance is cached here.
    return newInstance(applicationProvider.get(), flightPlanMapManagerProvider.get(), flightPlanRepositoryProvider.get());
  }

  public static CreateEditAreaFlightPlanViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<IFlightPlanMapManager> flightPlanMapManagerProvider,
      Provider<FlightPlanRepository> flightPlanRepositoryProvider) {
    return new CreateEditAreaFlightPlanViewModel_Factory(applicationProvider, flightPlanMapManagerProvider, flightPlanRepositoryProvider);
  }

  /**
   * Can be called directly with ready values, without providers. The argument order must match the
   * view model constructor.
   */
  public static CreateEditAreaFlightPlanViewModel newInstance(Application application,
      IFlightPlanMapManager flightPlanMapManager, FlightPlanRepository flightPlanRepository) {
    return new CreateEditAreaFlightPlanViewModel(application, flightPlanMapManager, flightPlanRepository);
  }
}
