package ai.evtalix.aircontrol2.di;

import ai.evtalix.aircontrol2.services.dji_unit_settings.DJIUnitSettings;
import ai.evtalix.aircontrol2.util.prefs.SharedPreferencesHelper;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class AppModule_ProvidesDJIUnitSettingsFactory implements Factory<DJIUnitSettings> {
  private final AppModule module;

  private final Provider<Context> applicationProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<SharedPreferencesHelper> sharedPrefsHelperProvider;

  public AppModule_ProvidesDJIUnitSettingsFactory(AppModule module,
      Provider<Context> applicationProvider, Provider<CoroutineScope> coroutineScopeProvider,
      Provider<SharedPreferencesHelper> sharedPrefsHelperProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.sharedPrefsHelperProvider = sharedPrefsHelperProvider;
  }

  @Override
  public DJIUnitSettings get() {
    return providesDJIUnitSettings(module, applicationProvider.get(), coroutineScopeProvider.get(), sharedPrefsHelperProvider.get());
  }

  public static AppModule_ProvidesDJIUnitSettingsFactory create(AppModule module,
      Provider<Context> applicationProvider, Provider<CoroutineScope> coroutineScopeProvider,
      Provider<SharedPreferencesHelper> sharedPrefsHelperProvider) {
    return new AppModule_ProvidesDJIUnitSettingsFactory(module, applicationProvider, coroutineScopeProvider, sharedPrefsHelperProvider);
  }

  public static DJIUnitSettings providesDJIUnitSettings(AppModule instance, Context application,
      CoroutineScope coroutineScope, SharedPreferencesHelper sharedPrefsHelper) {
    return Preconditions.checkNotNullFromProvides(instance.providesDJIUnitSettings(application, coroutineScope, sharedPrefsHelper));
  }
}
