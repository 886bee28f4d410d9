/*
 * Builds CreateEditWaypointFlightPlanViewModel instances from four providers: the application, the
 * map manager, the flight plan repository and the waypoint list manager. The constructor or create
 * stores the providers. Each get call pulls one value from every provider and hands the values to
 * newInstance, which calls the view model constructor in that same order.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.waypoint;

import ai.evtalix.aircontrol2.feature.flight_plan.repository.FlightPlanRepository;
import ai.evtalix.aircontrol2.feature.flight_plan.repository.IFlightPlanMapManager;
import ai.evtalix.aircontrol2.feature.flight_plan.repository.IWaypointListManager;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateEditWaypointFlightPlanViewModel_Factory implements Factory<CreateEditWaypointFlightPlanViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<IFlightPlanMapManager> flightPlanMapManagerProvider;

  private final Provider<FlightPlanRepository> flightPlanRepositoryProvider;

  /**
   * The waypoint list manager is the one dependency this factory has beyond the three used by the
   * area plan factory.
   */
  private final Provider<IWaypointListManager> waypointListManagerProvider;

  public CreateEditWaypointFlightPlanViewModel_Factory(Provider<Application> applicationProvider,
      Provider<IFlightPlanMapManager> flightPlanMapManagerProvider,
      Provider<FlightPlanRepository> flightPlanRepositoryProvider,
      Provider<IWaypointListManager> waypointListManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.flightPlanMapManagerProvider = flightPlanMapManagerProvider;
    this.flightPlanRepositoryProvider = flightPlanRepositoryProvider;
    this.waypointListManagerProvider = waypointListManagerProvider;
  }

  @Override
  public CreateEditWaypointFlightPlanViewModel get() {
    // Each call reads all four providers afresh and returns a new view model. Nothing is cached
    // here, so any scoping comes from the providers passed in.
    return newInstance(applicationProvider.get(), flightPlanMapManagerProvider.get(), flightPlanRepositoryProvider.get(), waypointListManagerProvider.get());
  }

  public static CreateEditWaypointFlightPlanViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<IFlightPlanMapManager> flightPlanMapManagerProvider,
      Provider<FlightPlanRepository> flightPlanRepositoryProvider,
      Provider<IWaypointListManager> waypointListManagerProvider) {
    return new CreateEditWaypointFlightPlanViewModel_Factory(applicationProvider, flightPlanMapManagerProvider, flightPlanRepositoryProvider, waypointListManagerProvider);
  }

  /**
   * Usable with ready values. The parameter order here must stay aligned with the view model
   * constructor.
   */
  public static CreateEditWaypointFlightPlanViewModel newInstance(Application application,
      IFlightPlanMapManager flightPlanMapManager, FlightPlanRepository flightPlanRepository,
      IWaypointListManager waypointListManager) {
    return new CreateEditWaypointFlightPlanViewModel(application, flightPlanMapManager, flightPlanRepository, waypointListManager);
  }
}
