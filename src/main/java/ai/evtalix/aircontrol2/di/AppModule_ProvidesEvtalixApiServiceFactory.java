package ai.evtalix.aircontrol2.di;

import ai.evtalix.aircontrol2.services.api.EvtalixApiService;
import ai.evtalix.aircontrol2.services.api.EvtalixTokenAuthenticator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesEvtalixApiServiceFactory implements Factory<EvtalixApiService> {
  private final AppModule module;

  private final Provider<EvtalixTokenAuthenticator> evtalixTokenAuthenticatorProvider;

  public AppModule_ProvidesEvtalixApiServiceFactory(AppModule module,
      Provider<EvtalixTokenAuthenticator> evtalixTokenAuthenticatorProvider) {
    this.module = module;
    this.evtalixTokenAuthenticatorProvider = evtalixTokenAuthenticatorProvider;
  }

  @Override
  public EvtalixApiService get() {
    return providesEvtalixApiService(module, evtalixTokenAuthenticatorProvider.get());
  }

  public static AppModule_ProvidesEvtalixApiServiceFactory create(AppModule module,
      Provider<EvtalixTokenAuthenticator> evtalixTokenAuthenticatorProvider) {
    return new AppModule_ProvidesEvtalixApiServiceFactory(module, evtalixTokenAuthenticatorProvider);
  }

  public static EvtalixApiService providesEvtalixApiService(AppModule instance,
      EvtalixTokenAuthenticator evtalixTokenAuthenticator) {
    return Preconditions.checkNotNullFromProvides(instance.providesEvtalixApiService(evtalixTokenAuthenticator));
  }
}
