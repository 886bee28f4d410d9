/*
 * Builds LaancPhoneViewModel instances for Dagger from an Application provider and an
 * EvtalixAccountRepository provider. get() resolves both providers on each call and passes them to
 * the static newInstance, giving a new view model each time. create() just wraps the two providers
 * in a factory.
 */
package ai.evtalix.aircontrol2.feature.map.tabs.laanc.phone;

import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LaancPhoneViewModel_Factory implements Factory<LaancPhoneViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * This factory holds the account repository provider and needs no EvtalixLaancRepository, unlike
   * the other view model factories here.
   */
  private final Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider;

  public LaancPhoneViewModel_Factory(Provider<Application> applicationProvider,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.evtalixAccountRepositoryProvider = evtalixAccountRepositoryProvider;
  }

  @Override
  public LaancPhoneViewModel get() {
    return newInstance(applicationProvider.get(), evtalixAccountRepositoryProvider.get());
  }

  public static LaancPhoneViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider) {
    return new LaancPhoneViewModel_Factory(applicationProvider, evtalixAccountRepositoryProvider);
  }

  /**
   * This static path serves callers that already hold both dependencies; it bypasses the
   * providers.
   */
  public static LaancPhoneViewModel newInstance(Application application,
      EvtalixAccountRepository evtalixAccountRepository) {
    return new LaancPhoneViewModel(application, evtalixAccountRepository);
  }
}
