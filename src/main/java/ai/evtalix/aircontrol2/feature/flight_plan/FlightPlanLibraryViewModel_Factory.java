/*
 * Creates FlightPlanLibraryViewModel instances for Hilt from four providers: the account
 * repository, the Application, the flight plan repository and the import repository. get() pulls
 * one value from each provider on every call and passes them to newInstance, which invokes the
 * constructor, so each call yields a new view model. create() wraps given providers in a new
 * factory, and newInstance accepts dependencies that are already resolved.
 */
package ai.evtalix.aircontrol2.feature.flight_plan;

import ai.evtalix.aircontrol2.feature.flight_plan.repository.FlightPlanRepository;
import ai.evtalix.aircontrol2.feature.flight_plan.repository.ImportRepository;
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A factory of {@link FlightPlanLibraryViewModel} to be used by Hilt.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FlightPlanLibraryViewModel_Factory implements Factory<FlightPlanLibraryViewModel> {
  // Providers are kept rather than their values, so resolution is deferred until get() runs.
  private final Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<FlightPlanRepository> flightPlanRepositoryProvider;

  private final Provider<ImportRepository> importRepositoryProvider;

  public FlightPlanLibraryViewModel_Factory(
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider,
      Provider<Application> applicationProvider,
      Provider<FlightPlanRepository> flightPlanRepositoryProvider,
      Provider<ImportRepository> importRepositoryProvider) {
    this.evtalixAccountRepositoryProvider = evtalixAccountRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.flightPlanRepositoryProvider = flightPlanRepositoryProvider;
    this.importRepositoryProvider = importRepositoryProvider;
  }

  @Override
  public FlightPlanLibraryViewModel get() {
    // Providers are resolved left to right in this order; since all four types differ, a reordered
    // argument would fail to compile rather than bind the wrong value.
    return newInstance(evtalixAccountRepositoryProvider.get(), applicationProvider.get(), flightPlanRepositoryProvider.get(), importRepositoryProvider.get());
  }

  public static FlightPlanLibraryViewModel_Factory create(
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider,
      Provider<Application> applicationProvider,
      Provider<FlightPlanRepository> flightPlanRepositoryProvider,
      Provider<ImportRepository> importRepositoryProvider) {
    return new FlightPlanLibraryViewModel_Factory(evtalixAccountRepositoryProvider, applicationProvider, flightPlanRepositoryProvider, importRepositoryProvider);
  }

  // Lets callers build the view model with dependencies they already hold, bypassing the
  // providers.
  public static FlightPlanLibraryViewModel newInstance(
      EvtalixAccountRepository evtalixAccountRepository, Application application,
      FlightPlanRepository flightPlanRepository, ImportRepository importRepository) {
    return new FlightPlanLibraryViewModel(evtalixAccountRepository, application, flightPlanRepository, importRepository);
  }
}
