/*
 * Builds LaancRequestPreCheckViewModel instances from two providers, one for the Application and
 * one for the EvtalixLaancRepository. create only wraps the given providers in a new factory. get
 * pulls one value from each provider, the application first, and passes them to newInstance.
 * newInstance calls the constructor directly without touching any provider, so it can be used when
 * both values are already at hand.
 */
package ai.evtalix.aircontrol2.feature.map.tabs.laanc.pre_check;

import ai.evtalix.aircontrol2.feature.map.laanc_repository.EvtalixLaancRepository;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LaancRequestPreCheckViewModel_Factory implements Factory<LaancRequestPreCheckViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<EvtalixLaancRepository> evtalixLaancRepositoryProvider;

  public LaancRequestPreCheckViewModel_Factory(Provider<Application> applicationProvider,
      Provider<EvtalixLaancRepository> evtalixLaancRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.evtalixLaancRepositoryProvider = evtalixLaancRepositoryProvider;
  }

  @Override
  public LaancRequestPreCheckViewModel get() {
    // Each call builds a new view model, but whether the two arguments are shared between calls
    // depends on the providers passed in.
    return newInstance(applicationProvider.get(), evtalixLaancRepositoryProvider.get());
  }

  public static LaancRequestPreCheckViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<EvtalixLaancRepository> evtalixLaancRepositoryProvider) {
    return new LaancRequestPreCheckViewModel_Factory(applicationProvider, evtalixLaancRepositoryProvider);
  }

  public static LaancRequestPreCheckViewModel newInstance(Application application,
      EvtalixLaancRepository evtalixLaancRepository) {
    return new LaancRequestPreCheckViewModel(application, evtalixLaancRepository);
  }
}
