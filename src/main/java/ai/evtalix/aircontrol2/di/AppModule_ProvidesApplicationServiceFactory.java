package ai.evtalix.aircontrol2.di;

import ai.evtalix.aircontrol2.services.application.DJIApplicationActionsService;
import ai.evtalix.aircontrol2.util.prefs.SharedPreferencesHelper;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class AppModule_ProvidesApplicationServiceFactory implements Factory<DJIApplicationActionsService> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<SharedPreferencesHelper> sharedPrefsHelperProvider;

  public AppModule_ProvidesApplicationServiceFactory(AppModule module,
      Provider<Context> contextProvider, Provider<CoroutineScope> coroutineScopeProvider,
      Provider<SharedPreferencesHelper> sharedPrefsHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.sharedPrefsHelperProvider = sharedPrefsHelperProvider;
  }

  @Override
  public DJIApplicationActionsService get() {
    return providesApplicationService(module, contextProvider.get(), coroutineScopeProvider.get(), sharedPrefsHelperProvider.get());
  }

  public static AppModule_ProvidesApplicationServiceFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<CoroutineScope> coroutineScopeProvider,
      Provider<SharedPreferencesHelper> sharedPrefsHelperProvider) {
    return new AppModule_ProvidesApplicationServiceFactory(module, contextProvider, coroutineScopeProvider, sharedPrefsHelperProvider);
  }

  public static DJIApplicationActionsService providesApplicationService(AppModule instance,
      Context context, CoroutineScope coroutineScope, SharedPreferencesHelper sharedPrefsHelper) {
    return Preconditions.checkNotNullFromProvides(instance.providesApplicationService(context, coroutineScope, sharedPrefsHelper));
  }
}
