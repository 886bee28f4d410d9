/*
 * Builds LaancTypeViewModel instances from two providers, one for the Application and one for the
 * EvtalixLaancRepository. create only wraps the providers in a new factory. get pulls one value
 * from each, the application first, and passes them to newInstance, which calls the constructor
 * without touching any provider. Every get therefore yields a new view model, even if the
 * providers return shared objects.
 */
package ai.evtalix.aircontrol2.feature.map.tabs.laanc.type;

import ai.evtalix.aircontrol2.feature.map.laanc_repository.EvtalixLaancRepository;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LaancTypeViewModel_Factory implements Factory<LaancTypeViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<EvtalixLaancRepository> evtalixLaancRepositoryProvider;

  public LaancTypeViewModel_Factory(Provider<Application> applicationProvider,
      Provider<EvtalixLaancRepository> evtalixLaancRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.evtalixLaancRepositoryProvider = evtalixLaancRepositoryProvider;
  }

  @Override
  public LaancTypeViewModel get() {
    return newInstance(applicationProvider.get(), evtalixLaancRepositoryProvider.get());
  }

  public static LaancTypeViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<EvtalixLaancRepository> evtalixLaancRepositoryProvider) {
    return new LaancTypeViewModel_Factory(applicationProvider, evtalixLaancRepositoryProvider);
  }

  public static LaancTypeViewModel newInstance(Application application,
      EvtalixLaancRepository evtalixLaancRepository) {
    return new LaancTypeViewModel(application, evtalixLaancRepository);
  }
}
