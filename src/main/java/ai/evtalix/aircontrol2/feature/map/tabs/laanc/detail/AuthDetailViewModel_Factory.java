/*
 * Builds AuthDetailViewModel instances for Dagger from an Application provider and an
 * EvtalixLaancRepository provider. The constructor only stores the providers. get() resolves both
 * on each call and forwards them to newInstance, so each call produces a new view model.
 */
package ai.evtalix.aircontrol2.feature.map.tabs.laanc.detail;

import ai.evtalix.aircontrol2.feature.map.laanc_repository.EvtalixLaancRepository;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthDetailViewModel_Factory implements Factory<AuthDetailViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * The date-time view model's factory uses the same repository type. Whether both view models
   * receive one instance depends on how this provider is scoped.
   */
  private final Provider<EvtalixLaancRepository> evtalixLaancRepositoryProvider;

  public AuthDetailViewModel_Factory(Provider<Application> applicationProvider,
      Provider<EvtalixLaancRepository> evtalixLaancRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.evtalixLaancRepositoryProvider = evtalixLaancRepositoryProvider;
  }

  @Override
  public AuthDetailViewModel get() {
    return newInstance(applicationProvider.get(), evtalixLaancRepositoryProvider.get());
  }

  public static AuthDetailViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<EvtalixLaancRepository> evtalixLaancRepositoryProvider) {
    return new AuthDetailViewModel_Factory(applicationProvider, evtalixLaancRepositoryProvider);
  }

  /**
   * This static entry point skips the providers entirely, for callers that already hold the
   * Application and the repository.
   */
  public static AuthDetailViewModel newInstance(Application application,
      EvtalixLaancRepository evtalixLaancRepository) {
    return new AuthDetailViewModel(application, evtalixLaancRepository);
  }
}
