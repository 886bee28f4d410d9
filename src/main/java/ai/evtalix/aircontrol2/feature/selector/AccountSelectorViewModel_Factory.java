/*
 * Builds AccountSelectorViewModel instances for Dagger: create wraps two providers in a factory,
 * and each get reads an Application and an account repository from them and passes both to the
 * constructor through newInstance.
 */
package ai.evtalix.aircontrol2.feature.selector;

import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountSelectorViewModel_Factory implements Factory<AccountSelectorViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider;

  public AccountSelectorViewModel_Factory(Provider<Application> applicationProvider,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.evtalixAccountRepositoryProvider = evtalixAccountRepositoryProvider;
  }

  @Override
  public AccountSelectorViewModel get() {
    // Each call constructs a new view model; whether the two dependencies are shared between calls
    // depends on what the providers return.
    return newInstance(applicationProvider.get(), evtalixAccountRepositoryProvider.get());
  }

  /**
   * Returns a new factory on each call; nothing is read from the providers until get runs.
   */
  public static AccountSelectorViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider) {
    return new AccountSelectorViewModel_Factory(applicationProvider, evtalixAccountRepositoryProvider);
  }

  /**
   * Construction path that needs no providers, for callers that already hold both dependencies.
   */
  public static AccountSelectorViewModel newInstance(Application application,
      EvtalixAccountRepository evtalixAccountRepository) {
    return new AccountSelectorViewModel(application, evtalixAccountRepository);
  }
}
