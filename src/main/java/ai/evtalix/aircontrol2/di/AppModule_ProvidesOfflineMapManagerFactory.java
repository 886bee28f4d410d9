package ai.evtalix.aircontrol2.di;

import ai.evtalix.aircontrol2.AppDatabase;
import ai.evtalix.aircontrol2.feature.map.map_repository.EvtalixMapboxRepository;
import ai.evtalix.aircontrol2.managers.OfflineMapManager;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesOfflineMapManagerFactory implements Factory<OfflineMapManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<EvtalixMapboxRepository> evtalixMapboxRepositoryProvider;

  public AppModule_ProvidesOfflineMapManagerFactory(AppModule module,
      Provider<Context> contextProvider, Provider<AppDatabase> appDatabaseProvider,
      Provider<EvtalixMapboxRepository> evtalixMapboxRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.evtalixMapboxRepositoryProvider = evtalixMapboxRepositoryProvider;
  }

  @Override
  public OfflineMapManager get() {
    return providesOfflineMapManager(module, contextProvider.get(), appDatabaseProvider.get(), evtalixMapboxRepositoryProvider.get());
  }

  public static AppModule_ProvidesOfflineMapManagerFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<AppDatabase> appDatabaseProvider,
      Provider<EvtalixMapboxRepository> evtalixMapboxRepositoryProvider) {
    return new AppModule_ProvidesOfflineMapManagerFactory(module, contextProvider, appDatabaseProvider, evtalixMapboxRepositoryProvider);
  }

  public static OfflineMapManager providesOfflineMapManager(AppModule instance, Context context,
      AppDatabase appDatabase, EvtalixMapboxRepository evtalixMapboxRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providesOfflineMapManager(context, appDatabase, evtalixMapboxRepository));
  }
}
