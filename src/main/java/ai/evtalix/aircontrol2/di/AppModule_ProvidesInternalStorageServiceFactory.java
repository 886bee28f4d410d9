package ai.evtalix.aircontrol2.di;

import ai.evtalix.aircontrol2.services.file_service.InternalStorageService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesInternalStorageServiceFactory implements Factory<InternalStorageService> {
  private final AppModule module;

  public AppModule_ProvidesInternalStorageServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public InternalStorageService get() {
    return providesInternalStorageService(module);
  }

  public static AppModule_ProvidesInternalStorageServiceFactory create(AppModule module) {
    return new AppModule_ProvidesInternalStorageServiceFactory(module);
  }

  public static InternalStorageService providesInternalStorageService(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesInternalStorageService());
  }
}
