package ai.evtalix.aircontrol2.di;

import ai.evtalix.aircontrol2.AppDatabase;
import ai.evtalix.aircontrol2.feature.flight_session.managers.network.fs_event.FSEventManagerFactory;
import ai.evtalix.aircontrol2.feature.flight_session.managers.network.fs_media.FSMediaManagerFactory;
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository;
import ai.evtalix.aircontrol2.managers.OfflineUploadManager;
import ai.evtalix.aircontrol2.services.api.missions.OfflineMissionService;
import ai.evtalix.aircontrol2.services.api.missions.OnlineMissionService;
import ai.evtalix.aircontrol2.services.network.NetworkConnection;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesOfflineUploadManagerFactory implements Factory<OfflineUploadManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider;

  private final Provider<OfflineMissionService> offlineMissionServiceProvider;

  private final Provider<OnlineMissionService> onlineMissionServiceProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<FSMediaManagerFactory> fsMediaManagerFactoryProvider;

  private final Provider<FSEventManagerFactory> fsEventManagerFactoryProvider;

  public AppModule_ProvidesOfflineUploadManagerFactory(AppModule module,
      Provider<Context> contextProvider, Provider<NetworkConnection> networkConnectionProvider,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider,
      Provider<OfflineMissionService> offlineMissionServiceProvider,
      Provider<OnlineMissionService> onlineMissionServiceProvider,
      Provider<AppDatabase> appDatabaseProvider, Provider<Gson> gsonProvider,
      Provider<FSMediaManagerFactory> fsMediaManagerFactoryProvider,
      Provider<FSEventManagerFactory> fsEventManagerFactoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.networkConnectionProvider = networkConnectionProvider;
    this.evtalixAccountRepositoryProvider = evtalixAccountRepositoryProvider;
    this.offlineMissionServiceProvider = offlineMissionServiceProvider;
    this.onlineMissionServiceProvider = onlineMissionServiceProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.gsonProvider = gsonProvider;
    this.fsMediaManagerFactoryProvider = fsMediaManagerFactoryProvider;
    this.fsEventManagerFactoryProvider = fsEventManagerFactoryProvider;
  }

  @Override
  public OfflineUploadManager get() {
    return providesOfflineUploadManager(module, contextProvider.get(), networkConnectionProvider.get(), evtalixAccountRepositoryProvider.get(), offlineMissionServiceProvider.get(), onlineMissionServiceProvider.get(), appDatabaseProvider.get(), gsonProvider.get(), fsMediaManagerFactoryProvider.get(), fsEventManagerFactoryProvider.get());
  }

  public static AppModule_ProvidesOfflineUploadManagerFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<NetworkConnection> networkConnectionProvider,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider,
      Provider<OfflineMissionService> offlineMissionServiceProvider,
      Provider<OnlineMissionService> onlineMissionServiceProvider,
      Provider<AppDatabase> appDatabaseProvider, Provider<Gson> gsonProvider,
      Provider<FSMediaManagerFactory> fsMediaManagerFactoryProvider,
      Provider<FSEventManagerFactory> fsEventManagerFactoryProvider) {
    return new AppModule_ProvidesOfflineUploadManagerFactory(module, contextProvider, networkConnectionProvider, evtalixAccountRepositoryProvider, offlineMissionServiceProvider, onlineMissionServiceProvider, appDatabaseProvider, gsonProvider, fsMediaManagerFactoryProvider, fsEventManagerFactoryProvider);
  }

  public static OfflineUploadManager providesOfflineUploadManager(AppModule instance,
      Context context, NetworkConnection networkConnection,
      EvtalixAccountRepository evtalixAccountRepository,
      OfflineMissionService offlineMissionService, OnlineMissionService onlineMissionService,
      AppDatabase appDatabase, Gson gson, FSMediaManagerFactory fsMediaManagerFactory,
      FSEventManagerFactory fsEventManagerFactory) {
    return Preconditions.checkNotNullFromProvides(instance.providesOfflineUploadManager(context, networkConnection, evtalixAccountRepository, offlineMissionService, onlineMissionService, appDatabase, gson, fsMediaManagerFactory, fsEventManagerFactory));
  }
}
