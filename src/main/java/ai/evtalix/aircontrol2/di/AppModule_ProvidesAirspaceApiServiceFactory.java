package ai.evtalix.aircontrol2.di;

import ai.evtalix.aircontrol2.services.api.EvtalixAuthenticatedService;
import ai.evtalix.aircontrol2.services.api.EvtalixTokenAuthenticator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesAirspaceApiServiceFactory implements Factory<EvtalixAuthenticatedService> {
  private final AppModule module;

  private final Provider<EvtalixTokenAuthenticator> evtalixTokenAuthenticatorProvider;

  public AppModule_ProvidesAirspaceApiServiceFactory(AppModule module,
      Provider<EvtalixTokenAuthenticator> evtalixTokenAuthenticatorProvider) {
    this.module = module;
    this.evtalixTokenAuthenticatorProvider = evtalixTokenAuthenticatorProvider;
  }

  @Override
  public EvtalixAuthenticatedService get() {
    return providesAirspaceApiService(module, evtalixTokenAuthenticatorProvider.get());
  }

  public static AppModule_ProvidesAirspaceApiServiceFactory create(AppModule module,
      Provider<EvtalixTokenAuthenticator> evtalixTokenAuthenticatorProvider) {
    return new AppModule_ProvidesAirspaceApiServiceFactory(module, evtalixTokenAuthenticatorProvider);
  }

  public static EvtalixAuthenticatedService providesAirspaceApiService(AppModule instance,
      EvtalixTokenAuthenticator evtalixTokenAuthenticator) {
    return Preconditions.checkNotNullFromProvides(instance.providesAirspaceApiService(evtalixTokenAuthenticator));
  }
}
