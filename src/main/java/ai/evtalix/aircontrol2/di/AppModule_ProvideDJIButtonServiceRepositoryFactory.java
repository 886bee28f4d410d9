/*
 * Provides DJICustomButtonService from a coroutine scope, the DJIManager and the
 * shared-preferences helper. All three come from providers that are resolved on each get and then
 * passed to AppModule.provideDJIButtonServiceRepository. The static helper runs that same step
 * with instances already in hand.
 */
package ai.evtalix.aircontrol2.di;

import ai.evtalix.aircontrol2.managers.DJIManager;
import ai.evtalix.aircontrol2.services.dji_custom_buttons.DJICustomButtonService;
import ai.evtalix.aircontrol2.util.prefs.SharedPreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class AppModule_ProvideDJIButtonServiceRepositoryFactory implements Factory<DJICustomButtonService> {
  private final AppModule module;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<DJIManager> djiManagerProvider;

  private final Provider<SharedPreferencesHelper> sharedPrefsHelperProvider;

  public AppModule_ProvideDJIButtonServiceRepositoryFactory(AppModule module,
      Provider<CoroutineScope> coroutineScopeProvider, Provider<DJIManager> djiManagerProvider,
      Provider<SharedPreferencesHelper> sharedPrefsHelperProvider) {
    this.module = module;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.djiManagerProvider = djiManagerProvider;
    this.sharedPrefsHelperProvider = sharedPrefsHelperProvider;
  }

  /**
   * Asks the three providers in parameter order and builds a new service through the module on
   * every call, unless the component caches this factory.
   */
  @Override
  public DJICustomButtonService get() {
    return provideDJIButtonServiceRepository(module, coroutineScopeProvider.get(), djiManagerProvider.get(), sharedPrefsHelperProvider.get());
  }

  public static AppModule_ProvideDJIButtonServiceRepositoryFactory create(AppModule module,
      Provider<CoroutineScope> coroutineScopeProvider, Provider<DJIManager> djiManagerProvider,
      Provider<SharedPreferencesHelper> sharedPrefsHelperProvider) {
    return new AppModule_ProvideDJIButtonServiceRepositoryFactory(module, coroutineScopeProvider, djiManagerProvider, sharedPrefsHelperProvider);
  }

  /**
   * A null from the module method is rejected by checkNotNullFromProvides with a
   * NullPointerException, so dependents always receive an instance.
   */
  public static DJICustomButtonService provideDJIButtonServiceRepository(AppModule instance,
      CoroutineScope coroutineScope, DJIManager djiManager,
      SharedPreferencesHelper sharedPrefsHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideDJIButtonServiceRepository(coroutineScope, djiManager, sharedPrefsHelper));
  }
}
