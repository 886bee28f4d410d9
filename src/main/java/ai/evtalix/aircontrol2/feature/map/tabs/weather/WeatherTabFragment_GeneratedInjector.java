/*
 * Declares one method that accepts a WeatherTabFragment so its dependencies can be injected.
 */
package ai.evtalix.aircontrol2.feature.map.tabs.weather;

public interface WeatherTabFragment_GeneratedInjector {
  void injectWeatherTabFragment(WeatherTabFragment weatherTabFragment);
}
