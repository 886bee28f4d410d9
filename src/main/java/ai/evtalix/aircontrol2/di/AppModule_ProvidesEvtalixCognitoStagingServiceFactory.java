package ai.evtalix.aircontrol2.di;

import ai.evtalix.aircontrol2.services.api.EvtalixCognitoService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesEvtalixCognitoStagingServiceFactory implements Factory<EvtalixCognitoService> {
  private final AppModule module;

  public AppModule_ProvidesEvtalixCognitoStagingServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public EvtalixCognitoService get() {
    return providesEvtalixCognitoStagingService(module);
  }

  public static AppModule_ProvidesEvtalixCognitoStagingServiceFactory create(AppModule module) {
    return new AppModule_ProvidesEvtalixCognitoStagingServiceFactory(module);
  }

  public static EvtalixCognitoService providesEvtalixCognitoStagingService(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesEvtalixCognitoStagingService());
  }
}
