package ai.evtalix.aircontrol2.di;

import ai.evtalix.aircontrol2.AppDatabase;
import ai.evtalix.aircontrol2.feature.flight_session.managers.network.fs_media.FSMediaManagerFactory;
import ai.evtalix.aircontrol2.feature.log.repository.LogRepository;
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository;
import ai.evtalix.aircontrol2.managers.DJIManager;
import ai.evtalix.aircontrol2.services.api.EvtalixApiService;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideLogRepositoryFactory implements Factory<LogRepository> {
  private final AppModule module;

  private final Provider<Context> applicationProvider;

  private final Provider<AppDatabase> dbProvider;

  private final Provider<DJIManager> djiManagerProvider;

  private final Provider<EvtalixApiService> evtalixApiServiceProvider;

  private final Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider;

  private final Provider<FSMediaManagerFactory> fsMediaManagerFactoryProvider;

  private final Provider<Gson> gsonProvider;

  public AppModule_ProvideLogRepositoryFactory(AppModule module,
      Provider<Context> applicationProvider, Provider<AppDatabase> dbProvider,
      Provider<DJIManager> djiManagerProvider,
      Provider<EvtalixApiService> evtalixApiServiceProvider,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider,
      Provider<FSMediaManagerFactory> fsMediaManagerFactoryProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.dbProvider = dbProvider;
    this.djiManagerProvider = djiManagerProvider;
    this.evtalixApiServiceProvider = evtalixApiServiceProvider;
    this.evtalixAccountRepositoryProvider = evtalixAccountRepositoryProvider;
    this.fsMediaManagerFactoryProvider = fsMediaManagerFactoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public LogRepository get() {
    return provideLogRepository(module, applicationProvider.get(), dbProvider.get(), djiManagerProvider.get(), evtalixApiServiceProvider.get(), evtalixAccountRepositoryProvider.get(), fsMediaManagerFactoryProvider.get(), gsonProvider.get());
  }

  public static AppModule_ProvideLogRepositoryFactory create(AppModule module,
      Provider<Context> applicationProvider, Provider<AppDatabase> dbProvider,
      Provider<DJIManager> djiManagerProvider,
      Provider<EvtalixApiService> evtalixApiServiceProvider,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider,
      Provider<FSMediaManagerFactory> fsMediaManagerFactoryProvider, Provider<Gson> gsonProvider) {
    return new AppModule_ProvideLogRepositoryFactory(module, applicationProvider, dbProvider, djiManagerProvider, evtalixApiServiceProvider, evtalixAccountRepositoryProvider, fsMediaManagerFactoryProvider, gsonProvider);
  }

  public static LogRepository provideLogRepository(AppModule instance, Context application,
      AppDatabase db, DJIManager djiManager, EvtalixApiService evtalixApiService,
      EvtalixAccountRepository evtalixAccountRepository,
      FSMediaManagerFactory fsMediaManagerFactory, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideLogRepository(application, db, djiManager, evtalixApiService, evtalixAccountRepository, fsMediaManagerFactory, gson));
  }
}
