package ai.evtalix.aircontrol2.di;

import ai.evtalix.aircontrol2.managers.DJIManager;
import ai.evtalix.aircontrol2.services.aircraft.AircraftMediaService;
import ai.evtalix.aircontrol2.services.file_service.ScopedStorageService;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesAircraftServiceFactory implements Factory<AircraftMediaService> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DJIManager> djiManagerProvider;

  private final Provider<ScopedStorageService> scopedStorageServiceProvider;

  public AppModule_ProvidesAircraftServiceFactory(AppModule module,
      Provider<Context> contextProvider, Provider<DJIManager> djiManagerProvider,
      Provider<ScopedStorageService> scopedStorageServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.djiManagerProvider = djiManagerProvider;
    this.scopedStorageServiceProvider = scopedStorageServiceProvider;
  }

  @Override
  public AircraftMediaService get() {
    return providesAircraftService(module, contextProvider.get(), djiManagerProvider.get(), scopedStorageServiceProvider.get());
  }

  public static AppModule_ProvidesAircraftServiceFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<DJIManager> djiManagerProvider,
      Provider<ScopedStorageService> scopedStorageServiceProvider) {
    return new AppModule_ProvidesAircraftServiceFactory(module, contextProvider, djiManagerProvider, scopedStorageServiceProvider);
  }

  public static AircraftMediaService providesAircraftService(AppModule instance, Context context,
      DJIManager djiManager, ScopedStorageService scopedStorageService) {
    return Preconditions.checkNotNullFromProvides(instance.providesAircraftService(context, djiManager, scopedStorageService));
  }
}
