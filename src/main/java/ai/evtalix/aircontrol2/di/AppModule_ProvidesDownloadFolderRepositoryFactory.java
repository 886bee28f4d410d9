package ai.evtalix.aircontrol2.di;

import ai.evtalix.aircontrol2.AppDatabase;
import ai.evtalix.aircontrol2.feature.media_library.components.download.repository.DownloadFolderRepository;
import ai.evtalix.aircontrol2.services.file_service.ScopedStorageService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesDownloadFolderRepositoryFactory implements Factory<DownloadFolderRepository> {
  private final AppModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<ScopedStorageService> scopedStorageServiceProvider;

  public AppModule_ProvidesDownloadFolderRepositoryFactory(AppModule module,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<ScopedStorageService> scopedStorageServiceProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
    this.scopedStorageServiceProvider = scopedStorageServiceProvider;
  }

  @Override
  public DownloadFolderRepository get() {
    return providesDownloadFolderRepository(module, appDatabaseProvider.get(), scopedStorageServiceProvider.get());
  }

  public static AppModule_ProvidesDownloadFolderRepositoryFactory create(AppModule module,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<ScopedStorageService> scopedStorageServiceProvider) {
    return new AppModule_ProvidesDownloadFolderRepositoryFactory(module, appDatabaseProvider, scopedStorageServiceProvider);
  }

  public static DownloadFolderRepository providesDownloadFolderRepository(AppModule instance,
      AppDatabase appDatabase, ScopedStorageService scopedStorageService) {
    return Preconditions.checkNotNullFromProvides(instance.providesDownloadFolderRepository(appDatabase, scopedStorageService));
  }
}
