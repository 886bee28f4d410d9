package ai.evtalix.aircontrol2.di;

import ai.evtalix.aircontrol2.services.api.GoogleApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesGoogleCloudApiServiceFactory implements Factory<GoogleApiService> {
  private final AppModule module;

  public AppModule_ProvidesGoogleCloudApiServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public GoogleApiService get() {
    return providesGoogleCloudApiService(module);
  }

  public static AppModule_ProvidesGoogleCloudApiServiceFactory create(AppModule module) {
    return new AppModule_ProvidesGoogleCloudApiServiceFactory(module);
  }

  public static GoogleApiService providesGoogleCloudApiService(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesGoogleCloudApiService());
  }
}
