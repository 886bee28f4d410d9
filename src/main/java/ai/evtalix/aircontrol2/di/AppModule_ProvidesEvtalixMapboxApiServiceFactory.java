package ai.evtalix.aircontrol2.di;

import ai.evtalix.aircontrol2.services.api.EvtalixMapboxService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesEvtalixMapboxApiServiceFactory implements Factory<EvtalixMapboxService> {
  private final AppModule module;

  public AppModule_ProvidesEvtalixMapboxApiServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public EvtalixMapboxService get() {
    return providesEvtalixMapboxApiService(module);
  }

  public static AppModule_ProvidesEvtalixMapboxApiServiceFactory create(AppModule module) {
    return new AppModule_ProvidesEvtalixMapboxApiServiceFactory(module);
  }

  public static EvtalixMapboxService providesEvtalixMapboxApiService(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesEvtalixMapboxApiService());
  }
}
