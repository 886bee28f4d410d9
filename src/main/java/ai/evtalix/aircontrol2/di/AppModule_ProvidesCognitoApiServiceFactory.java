package ai.evtalix.aircontrol2.di;

import ai.evtalix.aircontrol2.services.api.CognitoApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesCognitoApiServiceFactory implements Factory<CognitoApiService> {
  private final AppModule module;

  public AppModule_ProvidesCognitoApiServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CognitoApiService get() {
    return providesCognitoApiService(module);
  }

  public static AppModule_ProvidesCognitoApiServiceFactory create(AppModule module) {
    return new AppModule_ProvidesCognitoApiServiceFactory(module);
  }

  public static CognitoApiService providesCognitoApiService(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesCognitoApiService());
  }
}
