package ai.evtalix.aircontrol2.di;

import ai.evtalix.aircontrol2.services.api.EvtalixApiService;
import ai.evtalix.aircontrol2.services.api.equipment.OnlineEquipmentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesOnlineEquipmentServiceFactory implements Factory<OnlineEquipmentService> {
  private final AppModule module;

  private final Provider<EvtalixApiService> evtalixApiServiceProvider;

  public AppModule_ProvidesOnlineEquipmentServiceFactory(AppModule module,
      Provider<EvtalixApiService> evtalixApiServiceProvider) {
    this.module = module;
    this.evtalixApiServiceProvider = evtalixApiServiceProvider;
  }

  @Override
  public OnlineEquipmentService get() {
    return providesOnlineEquipmentService(module, evtalixApiServiceProvider.get());
  }

  public static AppModule_ProvidesOnlineEquipmentServiceFactory create(AppModule module,
      Provider<EvtalixApiService> evtalixApiServiceProvider) {
    return new AppModule_ProvidesOnlineEquipmentServiceFactory(module, evtalixApiServiceProvider);
  }

  public static OnlineEquipmentService providesOnlineEquipmentService(AppModule instance,
      EvtalixApiService evtalixApiService) {
    return Preconditions.checkNotNullFromProvides(instance.providesOnlineEquipmentService(evtalixApiService));
  }
}
