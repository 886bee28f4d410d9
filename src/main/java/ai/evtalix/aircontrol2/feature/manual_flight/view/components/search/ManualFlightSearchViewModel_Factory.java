/*
 * Builds ManualFlightSearchViewModel from four providers: the manual flight repository, the
 * account repository, the app database and Gson. The constructor and create() only keep the
 * providers; get() reads each one once per call and hands the values to newInstance(), so every
 * get() yields a new view model and this class caches nothing.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.view.components.search;

import ai.evtalix.aircontrol2.AppDatabase;
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository;
import ai.evtalix.aircontrol2.feature.manual_flight.repository.ManualFlightRepository;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManualFlightSearchViewModel_Factory implements Factory<ManualFlightSearchViewModel> {
  private final Provider<ManualFlightRepository> manualFlightRepositoryProvider;

  private final Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Keeps the providers unresolved, so dependencies are obtained only when get() runs.
   */
  public ManualFlightSearchViewModel_Factory(
      Provider<ManualFlightRepository> manualFlightRepositoryProvider,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider,
      Provider<AppDatabase> appDatabaseProvider, Provider<Gson> gsonProvider) {
    this.manualFlightRepositoryProvider = manualFlightRepositoryProvider;
    this.evtalixAccountRepositoryProvider = evtalixAccountRepositoryProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Provider order here matches newInstance's parameters; whether each value is shared or fresh
   * depends on its provider's binding.
   */
  @Override
  public ManualFlightSearchViewModel get() {
    return newInstance(manualFlightRepositoryProvider.get(), evtalixAccountRepositoryProvider.get(), appDatabaseProvider.get(), gsonProvider.get());
  }

  public static ManualFlightSearchViewModel_Factory create(
      Provider<ManualFlightRepository> manualFlightRepositoryProvider,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider,
      Provider<AppDatabase> appDatabaseProvider, Provider<Gson> gsonProvider) {
    return new ManualFlightSearchViewModel_Factory(manualFlightRepositoryProvider, evtalixAccountRepositoryProvider, appDatabaseProvider, gsonProvider);
  }

  /**
   * Can also be called directly with ready dependencies, bypassing the providers; argument order
   * must follow the view model constructor.
   */
  public static ManualFlightSearchViewModel newInstance(
      ManualFlightRepository manualFlightRepository,
      EvtalixAccountRepository evtalixAccountRepository, AppDatabase appDatabase, Gson gson) {
    return new ManualFlightSearchViewModel(manualFlightRepository, evtalixAccountRepository, appDatabase, gson);
  }
}
