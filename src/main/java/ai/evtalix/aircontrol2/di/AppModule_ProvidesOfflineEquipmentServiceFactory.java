package ai.evtalix.aircontrol2.di;

import ai.evtalix.aircontrol2.AppDatabase;
import ai.evtalix.aircontrol2.services.api.equipment.OfflineEquipmentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesOfflineEquipmentServiceFactory implements Factory<OfflineEquipmentService> {
  private final AppModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public AppModule_ProvidesOfflineEquipmentServiceFactory(AppModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public OfflineEquipmentService get() {
    return providesOfflineEquipmentService(module, appDatabaseProvider.get());
  }

  public static AppModule_ProvidesOfflineEquipmentServiceFactory create(AppModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new AppModule_ProvidesOfflineEquipmentServiceFactory(module, appDatabaseProvider);
  }

  public static OfflineEquipmentService providesOfflineEquipmentService(AppModule instance,
      AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.providesOfflineEquipmentService(appDatabase));
  }
}
