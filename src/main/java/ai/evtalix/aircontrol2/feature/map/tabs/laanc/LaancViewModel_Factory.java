/*
 * Builds LaancViewModel instances for Dagger from four providers: the Application,
 * EvtalixLaancRepository, EvtalixAirspaceRepository and EvtalixAccountRepository. The constructor
 * only stores the providers. get() resolves each of them on every call and forwards the values to
 * the static newInstance, so each call yields a new view model. The static create wraps the
 * providers into a factory, and newInstance builds directly from values the caller already holds.
 */
package ai.evtalix.aircontrol2.feature.map.tabs.laanc;

import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository;
import ai.evtalix.aircontrol2.feature.map.airspace_repository.EvtalixAirspaceRepository;
import ai.evtalix.aircontrol2.feature.map.laanc_repository.EvtalixLaancRepository;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LaancViewModel_Factory implements Factory<LaancViewModel> {
  /**
   * The providers are kept unresolved, so no dependency is obtained until get() runs.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<EvtalixLaancRepository> evtalixLaancRepositoryProvider;

  private final Provider<EvtalixAirspaceRepository> evtalixAirspaceRepositoryProvider;

  private final Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider;

  public LaancViewModel_Factory(Provider<Application> applicationProvider,
      Provider<EvtalixLaancRepository> evtalixLaancRepositoryProvider,
      Provider<EvtalixAirspaceRepository> evtalixAirspaceRepositoryProvider,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.evtalixLaancRepositoryProvider = evtalixLaancRepositoryProvider;
    this.evtalixAirspaceRepositoryProvider = evtalixAirspaceRepositoryProvider;
    this.evtalixAccountRepositoryProvider = evtalixAccountRepositoryProvider;
  }

  @Override
  public LaancViewModel get() {
    // Arguments are resolved left to right in the constructor's parameter order, and each
    // provider's get() runs once per call. Whether the repositories are shared between view models
    // therefore depends on how those providers are scoped.
    return newInstance(applicationProvider.get(), evtalixLaancRepositoryProvider.get(), evtalixAirspaceRepositoryProvider.get(), evtalixAccountRepositoryProvider.get());
  }

  public static LaancViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<EvtalixLaancRepository> evtalixLaancRepositoryProvider,
      Provider<EvtalixAirspaceRepository> evtalixAirspaceRepositoryProvider,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider) {
    return new LaancViewModel_Factory(applicationProvider, evtalixLaancRepositoryProvider, evtalixAirspaceRepositoryProvider, evtalixAccountRepositoryProvider);
  }

  /**
   * This is static, so callers that already hold all four dependencies can build the view model
   * without any Provider wrappers.
   */
  public static LaancViewModel newInstance(Application application,
      EvtalixLaancRepository evtalixLaancRepository, EvtalixAirspaceRepository evtalixAirspaceRepository,
      EvtalixAccountRepository evtalixAccountRepository) {
    return new LaancViewModel(application, evtalixLaancRepository, evtalixAirspaceRepository, evtalixAccountRepository);
  }
}
