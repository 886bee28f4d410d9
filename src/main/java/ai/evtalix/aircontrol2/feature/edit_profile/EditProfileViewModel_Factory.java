/*
 * Creates EditProfileViewModel instances for Hilt. The factory holds three providers, for the
 * Application, the account repository and the network connection. get() pulls one value from each
 * and passes them, in that order, to newInstance, which calls the constructor. create() builds a
 * new factory around given providers, and newInstance lets callers supply ready dependencies
 * without providers.
 */
package ai.evtalix.aircontrol2.feature.edit_profile;

import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository;
import ai.evtalix.aircontrol2.services.network.NetworkConnection;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EditProfileViewModel_Factory implements Factory<EditProfileViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<EvtalixAccountRepository> accountRepositoryProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  public EditProfileViewModel_Factory(Provider<Application> applicationProvider,
      Provider<EvtalixAccountRepository> accountRepositoryProvider,
      Provider<NetworkConnection> networkConnectionProvider) {
    this.applicationProvider = applicationProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.networkConnectionProvider = networkConnectionProvider;
  }

  @Override
  public EditProfileViewModel get() {
    // Providers are queried on every call, so each view model receives whatever instances the
    // providers return at that moment; the argument order must match the constructor's parameter
    // order.
    return newInstance(applicationProvider.get(), accountRepositoryProvider.get(), networkConnectionProvider.get());
  }

  public static EditProfileViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<EvtalixAccountRepository> accountRepositoryProvider,
      Provider<NetworkConnection> networkConnectionProvider) {
    return new EditProfileViewModel_Factory(applicationProvider, accountRepositoryProvider, networkConnectionProvider);
  }

  public static EditProfileViewModel newInstance(Application application,
      EvtalixAccountRepository accountRepository, NetworkConnection networkConnection) {
    return new EditProfileViewModel(application, accountRepository, networkConnection);
  }
}
