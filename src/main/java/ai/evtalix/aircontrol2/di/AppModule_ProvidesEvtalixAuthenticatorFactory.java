package ai.evtalix.aircontrol2.di;

import ai.evtalix.aircontrol2.services.EvtalixTokenService;
import ai.evtalix.aircontrol2.services.api.EvtalixTokenAuthenticator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesEvtalixAuthenticatorFactory implements Factory<EvtalixTokenAuthenticator> {
  private final AppModule module;

  private final Provider<EvtalixTokenService> evtalixTokenServiceProvider;

  public AppModule_ProvidesEvtalixAuthenticatorFactory(AppModule module,
      Provider<EvtalixTokenService> evtalixTokenServiceProvider) {
    this.module = module;
    this.evtalixTokenServiceProvider = evtalixTokenServiceProvider;
  }

  @Override
  public EvtalixTokenAuthenticator get() {
    return providesEvtalixAuthenticator(module, evtalixTokenServiceProvider.get());
  }

  public static AppModule_ProvidesEvtalixAuthenticatorFactory create(AppModule module,
      Provider<EvtalixTokenService> evtalixTokenServiceProvider) {
    return new AppModule_ProvidesEvtalixAuthenticatorFactory(module, evtalixTokenServiceProvider);
  }

  public static EvtalixTokenAuthenticator providesEvtalixAuthenticator(AppModule instance,
      EvtalixTokenService evtalixTokenService) {
    return Preconditions.checkNotNullFromProvides(instance.providesEvtalixAuthenticator(evtalixTokenService));
  }
}
