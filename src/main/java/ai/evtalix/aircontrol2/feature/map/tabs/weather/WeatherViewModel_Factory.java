/*
 * Builds WeatherViewModel instances from a provider of the Application and a provider of the
 * EvtalixWeatherRepository. create stores the given providers in a new factory. get resolves the
 * application and then the repository on each call and passes both to newInstance. newInstance
 * invokes the constructor directly and can be used when the values are already at hand. Each get
 * call returns a fresh view model.
 */
package ai.evtalix.aircontrol2.feature.map.tabs.weather;

import ai.evtalix.aircontrol2.feature.map.weather_repository.EvtalixWeatherRepository;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeatherViewModel_Factory implements Factory<WeatherViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<EvtalixWeatherRepository> evtalixWeatherRepositoryProvider;

  public WeatherViewModel_Factory(Provider<Application> applicationProvider,
      Provider<EvtalixWeatherRepository> evtalixWeatherRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.evtalixWeatherRepositoryProvider = evtalixWeatherRepositoryProvider;
  }

  @Override
  public WeatherViewModel get() {
    return newInstance(applicationProvider.get(), evtalixWeatherRepositoryProvider.get());
  }

  public static WeatherViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<EvtalixWeatherRepository> evtalixWeatherRepositoryProvider) {
    return new WeatherViewModel_Factory(applicationProvider, evtalixWeatherRepositoryProvider);
  }

  public static WeatherViewModel newInstance(Application application,
      EvtalixWeatherRepository evtalixWeatherRepository) {
    return new WeatherViewModel(application, evtalixWeatherRepository);
  }
}
