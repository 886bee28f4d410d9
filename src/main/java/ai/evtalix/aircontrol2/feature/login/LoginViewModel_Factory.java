/*
 * Supplies LoginViewModel objects to Dagger through the Factory interface. The constructor stores
 * five javax.inject providers, and each get call takes one value from every provider and passes
 * the values to newInstance, which runs the LoginViewModel constructor. The static create is the
 * way the providers are wired in, while newInstance can be called directly with dependencies that
 * already exist. Nothing is cached here, so every get yields a new view model. Whether a
 * dependency is shared between view models depends on the scope of its provider.
 */
package ai.evtalix.aircontrol2.feature.login;

import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository;
import ai.evtalix.aircontrol2.feature.login.native_repository.NativeLoginRepository;
import ai.evtalix.aircontrol2.services.network.NetworkConnection;
import ai.evtalix.aircontrol2.util.prefs.SharedPreferencesHelper;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<NativeLoginRepository> nativeLoginRepositoryProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  public LoginViewModel_Factory(Provider<Application> applicationProvider,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<NativeLoginRepository> nativeLoginRepositoryProvider,
      Provider<NetworkConnection> networkConnectionProvider) {
    this.applicationProvider = applicationProvider;
    this.evtalixAccountRepositoryProvider = evtalixAccountRepositoryProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.nativeLoginRepositoryProvider = nativeLoginRepositoryProvider;
    this.networkConnectionProvider = networkConnectionProvider;
  }

  @Override
  public LoginViewModel get() {
    // Providers are read in constructor-parameter order, from application to networkConnection. If
    // any provider throws, creation stops before the view model exists.
    return newInstance(applicationProvider.get(), evtalixAccountRepositoryProvider.get(), sharedPreferencesHelperProvider.get(), nativeLoginRepositoryProvider.get(), networkConnectionProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<NativeLoginRepository> nativeLoginRepositoryProvider,
      Provider<NetworkConnection> networkConnectionProvider) {
    return new LoginViewModel_Factory(applicationProvider, evtalixAccountRepositoryProvider, sharedPreferencesHelperProvider, nativeLoginRepositoryProvider, networkConnectionProvider);
  }

  /**
   * The argument order mirrors the LoginViewModel constructor. All five parameter types differ, so
   * swapping two of them would fail to compile rather than pass the wrong object.
   */
  public static LoginViewModel newInstance(Application application,
      EvtalixAccountRepository evtalixAccountRepository,
      SharedPreferencesHelper sharedPreferencesHelper,
      NativeLoginRepository nativeLoginRepository, NetworkConnection networkConnection) {
    return new LoginViewModel(application, evtalixAccountRepository, sharedPreferencesHelper, nativeLoginRepository, networkConnection);
  }
}
