/*
 * Stores twelve providers at construction and resolves them only in get(). get() hands the
 * resolved values to newInstance and so to MainViewModel's constructor. create is the static route
 * to the same factory, and newInstance serves callers that already hold the values.
 */
package ai.evtalix.aircontrol2;

import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository;
import ai.evtalix.aircontrol2.feature.manual_flight.repository.ManualFlightRepository;
import ai.evtalix.aircontrol2.feature.warranty.WarrantyChecker;
import ai.evtalix.aircontrol2.managers.DJIManager;
import ai.evtalix.aircontrol2.managers.prompt_queue.PromptQueue;
import ai.evtalix.aircontrol2.managers.whitelist.WhitelistManager;
import ai.evtalix.aircontrol2.services.aircraft.AircraftMediaService;
import ai.evtalix.aircontrol2.services.dialog.DialogService;
import ai.evtalix.aircontrol2.services.dji_custom_buttons.DJICustomButtonService;
import ai.evtalix.aircontrol2.services.location.LocationService;
import ai.evtalix.aircontrol2.services.upgrade.UpgradeService;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a MainViewModel from 12 providers; each get() pulls fresh dependencies, so scoping is
 * decided by the providers, not here.
 */
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * Supplies the Application that MainViewModel takes first; as with every provider here, nothing
   * is read from it until get().
   */
  private final Provider<Application> applicationProvider;

  /**
   * Provides the DJIManager passed as the constructor's manager argument; the field name follows
   * that parameter, not the type.
   */
  private final Provider<DJIManager> managerProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<PromptQueue> promptQueueProvider;

  private final Provider<AircraftMediaService> aircraftMediaServiceProvider;

  /**
   * DJICustomButtonService is also injected into MainActivity by MainActivity_MembersInjector;
   * whether both receive one object depends on the provider they are given.
   */
  private final Provider<DJICustomButtonService> djiCustomButtonServiceProvider;

  private final Provider<WhitelistManager> whitelistManagerProvider;

  private final Provider<UpgradeService> upgradeServiceProvider;

  private final Provider<WarrantyChecker> warrantyCheckerProvider;

  /**
   * ManualFlightRepository is resolved between the warranty checker and the location service,
   * matching its position among the constructor parameters.
   */
  private final Provider<ManualFlightRepository> manualFlightRepositoryProvider;

  private final Provider<LocationService> locationServiceProvider;

  /**
   * Last in both the field list and the argument order, so it is resolved after the other eleven
   * in each get(); MainActivity receives the same type through its members injector.
   */
  private final Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider;

  /**
   * Only assigns fields; a null provider is not rejected here and shows up only when get() calls
   * it.
   */
  public MainViewModel_Factory(
      Provider<Application> applicationProvider, Provider<DJIManager> managerProvider,
      Provider<DialogService> dialogServiceProvider, Provider<PromptQueue> promptQueueProvider,
      Provider<AircraftMediaService> aircraftMediaServiceProvider,
      Provider<DJICustomButtonService> djiCustomButtonServiceProvider,
      Provider<WhitelistManager> whitelistManagerProvider,
      Provider<UpgradeService> upgradeServiceProvider,
      Provider<WarrantyChecker> warrantyCheckerProvider,
      Provider<ManualFlightRepository> manualFlightRepositoryProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.managerProvider = managerProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.promptQueueProvider = promptQueueProvider;
    this.aircraftMediaServiceProvider = aircraftMediaServiceProvider;
    this.djiCustomButtonServiceProvider = djiCustomButtonServiceProvider;
    this.whitelistManagerProvider = whitelistManagerProvider;
    this.upgradeServiceProvider = upgradeServiceProvider;
    this.warrantyCheckerProvider = warrantyCheckerProvider;
    this.manualFlightRepositoryProvider = manualFlightRepositoryProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.evtalixAccountRepositoryProvider = evtalixAccountRepositoryProvider;
  }

  /**
   * Each call builds a new MainViewModel. Java evaluates the twelve get() calls left to right, so
   * application resolves first and the account repository last, and an exception from one provider
   * stops the rest from being asked.
   */
  @Override
  public MainViewModel get() {
    return newInstance(applicationProvider.get(), managerProvider.get(), dialogServiceProvider.get(), promptQueueProvider.get(), aircraftMediaServiceProvider.get(), djiCustomButtonServiceProvider.get(), whitelistManagerProvider.get(), upgradeServiceProvider.get(), warrantyCheckerProvider.get(), manualFlightRepositoryProvider.get(), locationServiceProvider.get(), evtalixAccountRepositoryProvider.get());
  }

  /**
   * Equivalent to the constructor, taking the same twelve providers in the same order.
   */
  public static MainViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<DJIManager> managerProvider,
      Provider<DialogService> dialogServiceProvider, Provider<PromptQueue> promptQueueProvider,
      Provider<AircraftMediaService> aircraftMediaServiceProvider,
      Provider<DJICustomButtonService> djiCustomButtonServiceProvider,
      Provider<WhitelistManager> whitelistManagerProvider,
      Provider<UpgradeService> upgradeServiceProvider,
      Provider<WarrantyChecker> warrantyCheckerProvider,
      Provider<ManualFlightRepository> manualFlightRepositoryProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider) {
    return new MainViewModel_Factory(applicationProvider, managerProvider, dialogServiceProvider, promptQueueProvider, aircraftMediaServiceProvider, djiCustomButtonServiceProvider, whitelistManagerProvider, upgradeServiceProvider, warrantyCheckerProvider, manualFlightRepositoryProvider, locationServiceProvider, evtalixAccountRepositoryProvider);
  }

  /**
   * Builds the object straight from resolved dependencies, in the order of the constructor.
   */
  public static MainViewModel newInstance(
      Application application, DJIManager manager, DialogService dialogService,
      PromptQueue promptQueue, AircraftMediaService aircraftMediaService,
      DJICustomButtonService djiCustomButtonService, WhitelistManager whitelistManager,
      UpgradeService upgradeService, WarrantyChecker warrantyChecker,
      ManualFlightRepository manualFlightRepository, LocationService locationService,
      EvtalixAccountRepository evtalixAccountRepository) {
    // Passes the twelve values through unchanged, so any check on them, such as for null, is left
    // to MainViewModel's constructor.
    return new MainViewModel(application, manager, dialogService, promptQueue, aircraftMediaService, djiCustomButtonService, whitelistManager, upgradeService, warrantyChecker, manualFlightRepository, locationService, evtalixAccountRepository);
  }
}
