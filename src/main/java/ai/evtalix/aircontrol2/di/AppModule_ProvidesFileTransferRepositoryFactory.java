package ai.evtalix.aircontrol2.di;

import ai.evtalix.aircontrol2.AppDatabase;
import ai.evtalix.aircontrol2.feature.flight_session.managers.network.fs_media.FSMediaManagerFactory;
import ai.evtalix.aircontrol2.feature.flight_session.repository.file_transfer.FileTransferRepository;
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository;
import ai.evtalix.aircontrol2.managers.DJIManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesFileTransferRepositoryFactory implements Factory<FileTransferRepository> {
  private final AppModule module;

  private final Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<DJIManager> djiManagerProvider;

  private final Provider<FSMediaManagerFactory> fsMediaManagerFactoryProvider;

  public AppModule_ProvidesFileTransferRepositoryFactory(AppModule module,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider,
      Provider<AppDatabase> appDatabaseProvider, Provider<DJIManager> djiManagerProvider,
      Provider<FSMediaManagerFactory> fsMediaManagerFactoryProvider) {
    this.module = module;
    this.evtalixAccountRepositoryProvider = evtalixAccountRepositoryProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.djiManagerProvider = djiManagerProvider;
    this.fsMediaManagerFactoryProvider = fsMediaManagerFactoryProvider;
  }

  @Override
  public FileTransferRepository get() {
    return providesFileTransferRepository(module, evtalixAccountRepositoryProvider.get(), appDatabaseProvider.get(), djiManagerProvider.get(), fsMediaManagerFactoryProvider.get());
  }

  public static AppModule_ProvidesFileTransferRepositoryFactory create(AppModule module,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider,
      Provider<AppDatabase> appDatabaseProvider, Provider<DJIManager> djiManagerProvider,
      Provider<FSMediaManagerFactory> fsMediaManagerFactoryProvider) {
    return new AppModule_ProvidesFileTransferRepositoryFactory(module, evtalixAccountRepositoryProvider, appDatabaseProvider, djiManagerProvider, fsMediaManagerFactoryProvider);
  }

  public static FileTransferRepository providesFileTransferRepository(AppModule instance,
      EvtalixAccountRepository evtalixAccountRepository, AppDatabase appDatabase,
      DJIManager djiManager, FSMediaManagerFactory fsMediaManagerFactory) {
    return Preconditions.checkNotNullFromProvides(instance.providesFileTransferRepository(evtalixAccountRepository, appDatabase, djiManager, fsMediaManagerFactory));
  }
}
