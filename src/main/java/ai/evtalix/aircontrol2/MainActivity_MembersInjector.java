/*
 * Fills six fields of an already created MainActivity. The component supplies one provider per
 * dependency, and injectMembers asks each provider once per call and assigns the result through a
 * static setter. The same setters can also be called on their own with a value already in hand.
 */
package ai.evtalix.aircontrol2;

import ai.evtalix.aircontrol2.feature.log.repository.LogRepository;
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository;
import ai.evtalix.aircontrol2.managers.DJIManager;
import ai.evtalix.aircontrol2.managers.OfflineMissionManager;
import ai.evtalix.aircontrol2.services.dji_custom_buttons.DJICustomButtonService;
import ai.evtalix.aircontrol2.services.dji_unit_settings.DJIUnitSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of a MainActivity that already exists. It does not construct the
 * activity.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Providers are only stored here; nothing is resolved until injectMembers runs, so building this
   * injector creates no dependency.
   */
  private final Provider<LogRepository> logRepositoryProvider;

  private final Provider<DJIManager> djiManagerProvider;

  private final Provider<DJIUnitSettings> djiUnitSettingsProvider;

  private final Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider;

  private final Provider<OfflineMissionManager> offlineMissionManagerProvider;

  private final Provider<DJICustomButtonService> djiCustomButtonServiceProvider;

  public MainActivity_MembersInjector(
      Provider<LogRepository> logRepositoryProvider, Provider<DJIManager> djiManagerProvider,
      Provider<DJIUnitSettings> djiUnitSettingsProvider,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider,
      Provider<OfflineMissionManager> offlineMissionManagerProvider,
      Provider<DJICustomButtonService> djiCustomButtonServiceProvider) {
    this.logRepositoryProvider = logRepositoryProvider;
    this.djiManagerProvider = djiManagerProvider;
    this.djiUnitSettingsProvider = djiUnitSettingsProvider;
    this.evtalixAccountRepositoryProvider = evtalixAccountRepositoryProvider;
    this.offlineMissionManagerProvider = offlineMissionManagerProvider;
    this.djiCustomButtonServiceProvider = djiCustomButtonServiceProvider;
  }

  /**
   * Static counterpart of the constructor with the same parameter order; the returned injector
   * holds the providers unchanged.
   */
  public static MembersInjector<MainActivity> create(
      Provider<LogRepository> logRepositoryProvider, Provider<DJIManager> djiManagerProvider,
      Provider<DJIUnitSettings> djiUnitSettingsProvider,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider,
      Provider<OfflineMissionManager> offlineMissionManagerProvider,
      Provider<DJICustomButtonService> djiCustomButtonServiceProvider) {
    return new MainActivity_MembersInjector(logRepositoryProvider, djiManagerProvider, djiUnitSettingsProvider, evtalixAccountRepositoryProvider, offlineMissionManagerProvider, djiCustomButtonServiceProvider);
  }

  /**
   * Dependencies resolve and are assigned in the order written, log repository first and custom
   * button service last. If a provider throws midway, the earlier fields are set and the later
   * ones keep whatever they held.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    // get() is called afresh on every injectMembers call, so two activities each receive whatever
    // their provider hands out, shared or new depending on that provider.
    injectLogRepository(instance, logRepositoryProvider.get());
    injectDjiManager(instance, djiManagerProvider.get());
    injectDjiUnitSettings(instance, djiUnitSettingsProvider.get());
    injectEvtalixAccountRepository(instance, evtalixAccountRepositoryProvider.get());
    injectOfflineMissionManager(instance, offlineMissionManagerProvider.get());
    injectDjiCustomButtonService(instance, djiCustomButtonServiceProvider.get());
  }

  /**
   * Writes the field directly, so logRepository in MainActivity cannot be private; the same holds
   * for each of the setters below.
   */
  public static void injectLogRepository(MainActivity instance, LogRepository logRepository) {
    instance.logRepository = logRepository;
  }

  public static void injectDjiManager(MainActivity instance, DJIManager djiManager) {
    instance.djiManager = djiManager;
  }

  public static void injectDjiUnitSettings(MainActivity instance, DJIUnitSettings djiUnitSettings) {
    instance.djiUnitSettings = djiUnitSettings;
  }

  public static void injectEvtalixAccountRepository(MainActivity instance, EvtalixAccountRepository evtalixAccountRepository) {
    instance.evtalixAccountRepository = evtalixAccountRepository;
  }

  public static void injectOfflineMissionManager(MainActivity instance, OfflineMissionManager offlineMissionManager) {
    instance.offlineMissionManager = offlineMissionManager;
  }

  public static void injectDjiCustomButtonService(MainActivity instance, DJICustomButtonService djiCustomButtonService) {
    // No null check is made, so whatever value is passed lands in the field as is.
    instance.djiCustomButtonService = djiCustomButtonService;
  }
}
