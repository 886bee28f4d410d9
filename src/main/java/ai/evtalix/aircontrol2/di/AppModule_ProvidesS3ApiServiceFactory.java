package ai.evtalix.aircontrol2.di;

import ai.evtalix.aircontrol2.services.api.S3ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesS3ApiServiceFactory implements Factory<S3ApiService> {
  private final AppModule module;

  public AppModule_ProvidesS3ApiServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public S3ApiService get() {
    return providesS3ApiService(module);
  }

  public static AppModule_ProvidesS3ApiServiceFactory create(AppModule module) {
    return new AppModule_ProvidesS3ApiServiceFactory(module);
  }

  public static S3ApiService providesS3ApiService(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesS3ApiService());
  }
}
