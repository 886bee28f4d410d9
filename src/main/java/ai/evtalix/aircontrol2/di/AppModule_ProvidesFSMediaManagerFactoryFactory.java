package ai.evtalix.aircontrol2.di;

import ai.evtalix.aircontrol2.AppDatabase;
import ai.evtalix.aircontrol2.feature.flight_session.managers.network.fs_media.FSMediaManagerFactory;
import ai.evtalix.aircontrol2.services.api.EvtalixApiService;
import ai.evtalix.aircontrol2.services.network.NetworkConnection;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesFSMediaManagerFactoryFactory implements Factory<FSMediaManagerFactory> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<EvtalixApiService> apiServiceProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<Gson> gsonProvider;

  public AppModule_ProvidesFSMediaManagerFactoryFactory(AppModule module,
      Provider<Context> contextProvider, Provider<AppDatabase> appDatabaseProvider,
      Provider<EvtalixApiService> apiServiceProvider,
      Provider<NetworkConnection> networkConnectionProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.networkConnectionProvider = networkConnectionProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public FSMediaManagerFactory get() {
    return providesFSMediaManagerFactory(module, contextProvider.get(), appDatabaseProvider.get(), apiServiceProvider.get(), networkConnectionProvider.get(), gsonProvider.get());
  }

  public static AppModule_ProvidesFSMediaManagerFactoryFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<AppDatabase> appDatabaseProvider,
      Provider<EvtalixApiService> apiServiceProvider,
      Provider<NetworkConnection> networkConnectionProvider, Provider<Gson> gsonProvider) {
    return new AppModule_ProvidesFSMediaManagerFactoryFactory(module, contextProvider, appDatabaseProvider, apiServiceProvider, networkConnectionProvider, gsonProvider);
  }

  public static FSMediaManagerFactory providesFSMediaManagerFactory(AppModule instance,
      Context context, AppDatabase appDatabase, EvtalixApiService apiService,
      NetworkConnection networkConnection, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.providesFSMediaManagerFactory(context, appDatabase, apiService, networkConnection, gson));
  }
}
