package ai.evtalix.aircontrol2.di;

import ai.evtalix.aircontrol2.AppDatabase;
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository;
import ai.evtalix.aircontrol2.managers.OfflineMapManager;
import ai.evtalix.aircontrol2.services.api.missions.OfflineMissionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesOfflineMissionServiceFactory implements Factory<OfflineMissionService> {
  private final AppModule module;

  private final Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<OfflineMapManager> offlineMapManagerProvider;

  public AppModule_ProvidesOfflineMissionServiceFactory(AppModule module,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<OfflineMapManager> offlineMapManagerProvider) {
    this.module = module;
    this.evtalixAccountRepositoryProvider = evtalixAccountRepositoryProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.offlineMapManagerProvider = offlineMapManagerProvider;
  }

  @Override
  public OfflineMissionService get() {
    return providesOfflineMissionService(module, evtalixAccountRepositoryProvider.get(), appDatabaseProvider.get(), offlineMapManagerProvider.get());
  }

  public static AppModule_ProvidesOfflineMissionServiceFactory create(AppModule module,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<OfflineMapManager> offlineMapManagerProvider) {
    return new AppModule_ProvidesOfflineMissionServiceFactory(module, evtalixAccountRepositoryProvider, appDatabaseProvider, offlineMapManagerProvider);
  }

  public static OfflineMissionService providesOfflineMissionService(AppModule instance,
      EvtalixAccountRepository evtalixAccountRepository, AppDatabase appDatabase,
      OfflineMapManager offlineMapManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesOfflineMissionService(evtalixAccountRepository, appDatabase, offlineMapManager));
  }
}
