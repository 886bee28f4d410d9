package ai.evtalix.aircontrol2.di;

import ai.evtalix.aircontrol2.feature.login.native_repository.NativeLoginRepository;
import ai.evtalix.aircontrol2.services.api.CognitoApiService;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesNativeLoginRepositoryFactory implements Factory<NativeLoginRepository> {
  private final AppModule module;

  private final Provider<CognitoApiService> cognitoApiServiceProvider;

  private final Provider<Gson> gsonProvider;

  public AppModule_ProvidesNativeLoginRepositoryFactory(AppModule module,
      Provider<CognitoApiService> cognitoApiServiceProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.cognitoApiServiceProvider = cognitoApiServiceProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public NativeLoginRepository get() {
    return providesNativeLoginRepository(module, cognitoApiServiceProvider.get(), gsonProvider.get());
  }

  public static AppModule_ProvidesNativeLoginRepositoryFactory create(AppModule module,
      Provider<CognitoApiService> cognitoApiServiceProvider, Provider<Gson> gsonProvider) {
    return new AppModule_ProvidesNativeLoginRepositoryFactory(module, cognitoApiServiceProvider, gsonProvider);
  }

  public static NativeLoginRepository providesNativeLoginRepository(AppModule instance,
      CognitoApiService cognitoApiService, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.providesNativeLoginRepository(cognitoApiService, gson));
  }
}
