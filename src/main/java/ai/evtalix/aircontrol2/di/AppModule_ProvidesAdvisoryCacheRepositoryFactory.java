package ai.evtalix.aircontrol2.di;

import ai.evtalix.aircontrol2.AppDatabase;
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository;
import ai.evtalix.aircontrol2.feature.map.advisory_cache.repository.AdvisoryCacheRepository;
import ai.evtalix.aircontrol2.managers.OfflineMapManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesAdvisoryCacheRepositoryFactory implements Factory<AdvisoryCacheRepository> {
  private final AppModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<OfflineMapManager> offlineMapManagerProvider;

  private final Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider;

  public AppModule_ProvidesAdvisoryCacheRepositoryFactory(AppModule module,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<OfflineMapManager> offlineMapManagerProvider,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
    this.offlineMapManagerProvider = offlineMapManagerProvider;
    this.evtalixAccountRepositoryProvider = evtalixAccountRepositoryProvider;
  }

  @Override
  public AdvisoryCacheRepository get() {
    return providesAdvisoryCacheRepository(module, appDatabaseProvider.get(), offlineMapManagerProvider.get(), evtalixAccountRepositoryProvider.get());
  }

  public static AppModule_ProvidesAdvisoryCacheRepositoryFactory create(AppModule module,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<OfflineMapManager> offlineMapManagerProvider,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider) {
    return new AppModule_ProvidesAdvisoryCacheRepositoryFactory(module, appDatabaseProvider, offlineMapManagerProvider, evtalixAccountRepositoryProvider);
  }

  public static AdvisoryCacheRepository providesAdvisoryCacheRepository(AppModule instance,
      AppDatabase appDatabase, OfflineMapManager offlineMapManager,
      EvtalixAccountRepository evtalixAccountRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providesAdvisoryCacheRepository(appDatabase, offlineMapManager, evtalixAccountRepository));
  }
}
