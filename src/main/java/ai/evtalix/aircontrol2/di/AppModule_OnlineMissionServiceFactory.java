/*
 * Supplies OnlineMissionService by pulling five dependencies from their providers: the account
 * repository, the app database, the API service, shared-preferences helper and the offline map
 * manager. It then delegates construction to AppModule.onlineMissionService. The component creates
 * one factory through create and calls get whenever the service is needed. The static helper lets
 * the same construction run with dependencies already in hand.
 */
package ai.evtalix.aircontrol2.di;

import ai.evtalix.aircontrol2.AppDatabase;
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository;
import ai.evtalix.aircontrol2.managers.OfflineMapManager;
import ai.evtalix.aircontrol2.services.api.EvtalixApiService;
import ai.evtalix.aircontrol2.services.api.missions.OnlineMissionService;
import ai.evtalix.aircontrol2.util.prefs.SharedPreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_OnlineMissionServiceFactory implements Factory<OnlineMissionService> {
  private final AppModule module;

  private final Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<EvtalixApiService> evtalixApiServiceProvider;

  private final Provider<SharedPreferencesHelper> sharedPrefsHelperProvider;

  private final Provider<OfflineMapManager> offlineMapManagerProvider;

  public AppModule_OnlineMissionServiceFactory(AppModule module,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider,
      Provider<AppDatabase> appDatabaseProvider, Provider<EvtalixApiService> evtalixApiServiceProvider,
      Provider<SharedPreferencesHelper> sharedPrefsHelperProvider,
      Provider<OfflineMapManager> offlineMapManagerProvider) {
    this.module = module;
    this.evtalixAccountRepositoryProvider = evtalixAccountRepositoryProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.evtalixApiServiceProvider = evtalixApiServiceProvider;
    this.sharedPrefsHelperProvider = sharedPrefsHelperProvider;
    this.offlineMapManagerProvider = offlineMapManagerProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are asked in the order listed. If one
   * throws, the later ones are not consulted. A new module call happens on every get unless the
   * component wraps this factory in a caching scope.
   */
  @Override
  public OnlineMissionService get() {
    return onlineMissionService(module, evtalixAccountRepositoryProvider.get(), appDatabaseProvider.get(), evtalixApiServiceProvider.get(), sharedPrefsHelperProvider.get(), offlineMapManagerProvider.get());
  }

  /**
   * Only stores the module and the provider references. No provider is touched until get runs.
   */
  public static AppModule_OnlineMissionServiceFactory create(AppModule module,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider,
      Provider<AppDatabase> appDatabaseProvider, Provider<EvtalixApiService> evtalixApiServiceProvider,
      Provider<SharedPreferencesHelper> sharedPrefsHelperProvider,
      Provider<OfflineMapManager> offlineMapManagerProvider) {
    return new AppModule_OnlineMissionServiceFactory(module, evtalixAccountRepositoryProvider, appDatabaseProvider, evtalixApiServiceProvider, sharedPrefsHelperProvider, offlineMapManagerProvider);
  }

  /**
   * Shared by get and by any caller holding concrete instances. checkNotNullFromProvides throws a
   * NullPointerException if the module method returns null, so callers never receive a null
   * service.
   */
  public static OnlineMissionService onlineMissionService(AppModule instance,
      EvtalixAccountRepository evtalixAccountRepository, AppDatabase appDatabase,
      EvtalixApiService evtalixApiService, SharedPreferencesHelper sharedPrefsHelper,
      OfflineMapManager offlineMapManager) {
    return Preconditions.checkNotNullFromProvides(instance.onlineMissionService(evtalixAccountRepository, appDatabase, evtalixApiService, sharedPrefsHelper, offlineMapManager));
  }
}
