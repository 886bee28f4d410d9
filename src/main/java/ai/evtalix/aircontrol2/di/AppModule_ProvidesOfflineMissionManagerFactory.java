package ai.evtalix.aircontrol2.di;

import ai.evtalix.aircontrol2.AppDatabase;
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository;
import ai.evtalix.aircontrol2.managers.OfflineMissionManager;
import ai.evtalix.aircontrol2.services.api.missions.OnlineMissionService;
import ai.evtalix.aircontrol2.services.network.NetworkConnection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesOfflineMissionManagerFactory implements Factory<OfflineMissionManager> {
  private final AppModule module;

  private final Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<OnlineMissionService> onlineMissionServiceProvider;

  public AppModule_ProvidesOfflineMissionManagerFactory(AppModule module,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<OnlineMissionService> onlineMissionServiceProvider) {
    this.module = module;
    this.evtalixAccountRepositoryProvider = evtalixAccountRepositoryProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.networkConnectionProvider = networkConnectionProvider;
    this.onlineMissionServiceProvider = onlineMissionServiceProvider;
  }

  @Override
  public OfflineMissionManager get() {
    return providesOfflineMissionManager(module, evtalixAccountRepositoryProvider.get(), appDatabaseProvider.get(), networkConnectionProvider.get(), onlineMissionServiceProvider.get());
  }

  public static AppModule_ProvidesOfflineMissionManagerFactory create(AppModule module,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<OnlineMissionService> onlineMissionServiceProvider) {
    return new AppModule_ProvidesOfflineMissionManagerFactory(module, evtalixAccountRepositoryProvider, appDatabaseProvider, networkConnectionProvider, onlineMissionServiceProvider);
  }

  public static OfflineMissionManager providesOfflineMissionManager(AppModule instance,
      EvtalixAccountRepository evtalixAccountRepository, AppDatabase appDatabase,
      NetworkConnection networkConnection, OnlineMissionService onlineMissionService) {
    return Preconditions.checkNotNullFromProvides(instance.providesOfflineMissionManager(evtalixAccountRepository, appDatabase, networkConnection, onlineMissionService));
  }
}
