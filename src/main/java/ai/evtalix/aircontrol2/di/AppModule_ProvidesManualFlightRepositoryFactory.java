package ai.evtalix.aircontrol2.di;

import ai.evtalix.aircontrol2.AppDatabase;
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository;
import ai.evtalix.aircontrol2.feature.manual_flight.repository.ManualFlightRepository;
import ai.evtalix.aircontrol2.managers.DJIManager;
import ai.evtalix.aircontrol2.services.api.EvtalixApiService;
import ai.evtalix.aircontrol2.services.api.equipment.OfflineEquipmentService;
import ai.evtalix.aircontrol2.services.api.equipment.OnlineEquipmentService;
import ai.evtalix.aircontrol2.services.network.NetworkConnection;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesManualFlightRepositoryFactory implements Factory<ManualFlightRepository> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<DJIManager> djiManagerProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<EvtalixApiService> evtalixApiServiceProvider;

  private final Provider<OnlineEquipmentService> onlineEquipmentServiceProvider;

  private final Provider<OfflineEquipmentService> offlineEquipmentServiceProvider;

  private final Provider<Gson> gsonProvider;

  public AppModule_ProvidesManualFlightRepositoryFactory(AppModule module,
      Provider<Context> contextProvider,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider,
      Provider<AppDatabase> appDatabaseProvider, Provider<DJIManager> djiManagerProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<EvtalixApiService> evtalixApiServiceProvider,
      Provider<OnlineEquipmentService> onlineEquipmentServiceProvider,
      Provider<OfflineEquipmentService> offlineEquipmentServiceProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.evtalixAccountRepositoryProvider = evtalixAccountRepositoryProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.djiManagerProvider = djiManagerProvider;
    this.networkConnectionProvider = networkConnectionProvider;
    this.evtalixApiServiceProvider = evtalixApiServiceProvider;
    this.onlineEquipmentServiceProvider = onlineEquipmentServiceProvider;
    this.offlineEquipmentServiceProvider = offlineEquipmentServiceProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ManualFlightRepository get() {
    return providesManualFlightRepository(module, contextProvider.get(), evtalixAccountRepositoryProvider.get(), appDatabaseProvider.get(), djiManagerProvider.get(), networkConnectionProvider.get(), evtalixApiServiceProvider.get(), onlineEquipmentServiceProvider.get(), offlineEquipmentServiceProvider.get(), gsonProvider.get());
  }

  public static AppModule_ProvidesManualFlightRepositoryFactory create(AppModule module,
      Provider<Context> contextProvider,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider,
      Provider<AppDatabase> appDatabaseProvider, Provider<DJIManager> djiManagerProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<EvtalixApiService> evtalixApiServiceProvider,
      Provider<OnlineEquipmentService> onlineEquipmentServiceProvider,
      Provider<OfflineEquipmentService> offlineEquipmentServiceProvider, Provider<Gson> gsonProvider) {
    return new AppModule_ProvidesManualFlightRepositoryFactory(module, contextProvider, evtalixAccountRepositoryProvider, appDatabaseProvider, djiManagerProvider, networkConnectionProvider, evtalixApiServiceProvider, onlineEquipmentServiceProvider, offlineEquipmentServiceProvider, gsonProvider);
  }

  public static ManualFlightRepository providesManualFlightRepository(AppModule instance,
      Context context, EvtalixAccountRepository evtalixAccountRepository, AppDatabase appDatabase,
      DJIManager djiManager, NetworkConnection networkConnection,
      EvtalixApiService evtalixApiService, OnlineEquipmentService onlineEquipmentService,
      OfflineEquipmentService offlineEquipmentService, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.providesManualFlightRepository(context, evtalixAccountRepository, appDatabase, djiManager, networkConnection, evtalixApiService, onlineEquipmentService, offlineEquipmentService, gson));
  }
}
