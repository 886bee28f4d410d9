/*
 * Builds the account repository from the application context, a coroutine scope, the API and
 * Cognito services, the preferences helper, the streaming data store and the token service. It
 * does this by handing them to AppModule.provideAccountRepository. The repository it returns is
 * itself consumed by the online mission and airspace factories as one of their providers. So how
 * this binding is scoped decides whether those consumers share one account repository.
 */
package ai.evtalix.aircontrol2.di;

import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository;
import ai.evtalix.aircontrol2.feature.pilot.store.StreamingDataStore;
import ai.evtalix.aircontrol2.services.EvtalixTokenService;
import ai.evtalix.aircontrol2.services.api.EvtalixApiService;
import ai.evtalix.aircontrol2.services.api.EvtalixCognitoService;
import ai.evtalix.aircontrol2.util.prefs.SharedPreferencesHelper;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Dagger factory for EvtalixAccountRepository from AppModule; every get call resolves all seven
 * providers and calls the module again, so any single-instance guarantee must come from the
 * component's scoping.
 */
public final class AppModule_ProvideAccountRepositoryFactory implements Factory<EvtalixAccountRepository> {
  private final AppModule module;

  /**
   * The Context comes from its own provider, so which context (application or otherwise) reaches
   * the repository is set by the component's binding, not here.
   */
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<EvtalixApiService> evtalixApiServiceProvider;

  private final Provider<EvtalixCognitoService> evtalixCognitoServiceProvider;

  private final Provider<SharedPreferencesHelper> sharedPrefsHelperProvider;

  private final Provider<StreamingDataStore> streamingDataStoreProvider;

  private final Provider<EvtalixTokenService> evtalixTokenServiceProvider;

  public AppModule_ProvideAccountRepositoryFactory(AppModule module,
      Provider<Context> contextProvider, Provider<CoroutineScope> coroutineScopeProvider,
      Provider<EvtalixApiService> evtalixApiServiceProvider,
      Provider<EvtalixCognitoService> evtalixCognitoServiceProvider,
      Provider<SharedPreferencesHelper> sharedPrefsHelperProvider,
      Provider<StreamingDataStore> streamingDataStoreProvider,
      Provider<EvtalixTokenService> evtalixTokenServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.evtalixApiServiceProvider = evtalixApiServiceProvider;
    this.evtalixCognitoServiceProvider = evtalixCognitoServiceProvider;
    this.sharedPrefsHelperProvider = sharedPrefsHelperProvider;
    this.streamingDataStoreProvider = streamingDataStoreProvider;
    this.evtalixTokenServiceProvider = evtalixTokenServiceProvider;
  }

  /**
   * The arguments are resolved left to right in the order of the module method's parameters. A
   * throwing provider stops the call before the module is reached, and later providers are never
   * asked.
   */
  @Override
  public EvtalixAccountRepository get() {
    return provideAccountRepository(module, contextProvider.get(), coroutineScopeProvider.get(), evtalixApiServiceProvider.get(), evtalixCognitoServiceProvider.get(), sharedPrefsHelperProvider.get(), streamingDataStoreProvider.get(), evtalixTokenServiceProvider.get());
  }

  /**
   * Keeps the module and the seven provider references without calling any of them. Resolution is
   * deferred until get.
   */
  public static AppModule_ProvideAccountRepositoryFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<CoroutineScope> coroutineScopeProvider,
      Provider<EvtalixApiService> evtalixApiServiceProvider,
      Provider<EvtalixCognitoService> evtalixCognitoServiceProvider,
      Provider<SharedPreferencesHelper> sharedPrefsHelperProvider,
      Provider<StreamingDataStore> streamingDataStoreProvider,
      Provider<EvtalixTokenService> evtalixTokenServiceProvider) {
    return new AppModule_ProvideAccountRepositoryFactory(module, contextProvider, coroutineScopeProvider, evtalixApiServiceProvider, evtalixCognitoServiceProvider, sharedPrefsHelperProvider, streamingDataStoreProvider, evtalixTokenServiceProvider);
  }

  /**
   * Also usable directly with ready instances. Preconditions.checkNotNullFromProvides turns a null
   * result from AppModule.provideAccountRepository into a NullPointerException instead of passing
   * it on to dependents.
   */
  public static EvtalixAccountRepository provideAccountRepository(AppModule instance, Context context,
      CoroutineScope coroutineScope, EvtalixApiService evtalixApiService,
      EvtalixCognitoService evtalixCognitoService, SharedPreferencesHelper sharedPrefsHelper,
      StreamingDataStore streamingDataStore, EvtalixTokenService evtalixTokenService) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountRepository(context, coroutineScope, evtalixApiService, evtalixCognitoService, sharedPrefsHelper, streamingDataStore, evtalixTokenService));
  }
}
