package ai.evtalix.aircontrol2.di;

import ai.evtalix.aircontrol2.services.EvtalixTokenService;
import ai.evtalix.aircontrol2.services.api.EvtalixCognitoService;
import ai.evtalix.aircontrol2.util.prefs.SharedPreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesTokenServiceFactory implements Factory<EvtalixTokenService> {
  private final AppModule module;

  private final Provider<EvtalixCognitoService> evtalixCognitoServiceProvider;

  private final Provider<SharedPreferencesHelper> sharedPrefsHelperProvider;

  public AppModule_ProvidesTokenServiceFactory(AppModule module,
      Provider<EvtalixCognitoService> evtalixCognitoServiceProvider,
      Provider<SharedPreferencesHelper> sharedPrefsHelperProvider) {
    this.module = module;
    this.evtalixCognitoServiceProvider = evtalixCognitoServiceProvider;
    this.sharedPrefsHelperProvider = sharedPrefsHelperProvider;
  }

  @Override
  public EvtalixTokenService get() {
    return providesTokenService(module, evtalixCognitoServiceProvider.get(), sharedPrefsHelperProvider.get());
  }

  public static AppModule_ProvidesTokenServiceFactory create(AppModule module,
      Provider<EvtalixCognitoService> evtalixCognitoServiceProvider,
      Provider<SharedPreferencesHelper> sharedPrefsHelperProvider) {
    return new AppModule_ProvidesTokenServiceFactory(module, evtalixCognitoServiceProvider, sharedPrefsHelperProvider);
  }

  public static EvtalixTokenService providesTokenService(AppModule instance,
      EvtalixCognitoService evtalixCognitoService, SharedPreferencesHelper sharedPrefsHelper) {
    return Preconditions.checkNotNullFromProvides(instance.providesTokenService(evtalixCognitoService, sharedPrefsHelper));
  }
}
