/*
 * Builds LaancRequestDateTimeViewModel instances for Dagger from an Application provider and an
 * EvtalixLaancRepository provider. get() resolves both providers on each call and passes the
 * values to the static newInstance, so every call creates a new view model. create() only wraps
 * the two providers in a factory.
 */
package ai.evtalix.aircontrol2.feature.map.tabs.laanc.date_time;

import ai.evtalix.aircontrol2.feature.map.laanc_repository.EvtalixLaancRepository;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LaancRequestDateTimeViewModel_Factory implements Factory<LaancRequestDateTimeViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<EvtalixLaancRepository> evtalixLaancRepositoryProvider;

  public LaancRequestDateTimeViewModel_Factory(Provider<Application> applicationProvider,
      Provider<EvtalixLaancRepository> evtalixLaancRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.evtalixLaancRepositoryProvider = evtalixLaancRepositoryProvider;
  }

  @Override
  public LaancRequestDateTimeViewModel get() {
    // The Application is resolved before the repository to match the constructor's parameter
    // order; the two types differ, so swapping them would not compile.
    return newInstance(applicationProvider.get(), evtalixLaancRepositoryProvider.get());
  }

  public static LaancRequestDateTimeViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<EvtalixLaancRepository> evtalixLaancRepositoryProvider) {
    return new LaancRequestDateTimeViewModel_Factory(applicationProvider, evtalixLaancRepositoryProvider);
  }

  public static LaancRequestDateTimeViewModel newInstance(Application application,
      EvtalixLaancRepository evtalixLaancRepository) {
    return new LaancRequestDateTimeViewModel(application, evtalixLaancRepository);
  }
}
