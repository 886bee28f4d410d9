/*
 * Builds UnitSettingsViewModel instances for Dagger from two providers, one for the Application
 * and one for DJIUnitSettings. create() only stores the providers, and get() resolves them and
 * passes the values to newInstance(). newInstance() takes values that are already resolved, so
 * both paths end in the same constructor call.
 */
package ai.evtalix.aircontrol2.feature.dji_settings.view.common.unit_settings.adapters;

import ai.evtalix.aircontrol2.services.dji_unit_settings.DJIUnitSettings;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnitSettingsViewModel_Factory implements Factory<UnitSettingsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<DJIUnitSettings> djiUnitSettingsProvider;

  public UnitSettingsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<DJIUnitSettings> djiUnitSettingsProvider) {
    this.applicationProvider = applicationProvider;
    this.djiUnitSettingsProvider = djiUnitSettingsProvider;
  }

  @Override
  public UnitSettingsViewModel get() {
    // Each call resolves both providers again and always builds a new view model; whether the
    // dependencies are shared depends on each provider's scope.
    return newInstance(applicationProvider.get(), djiUnitSettingsProvider.get());
  }

  public static UnitSettingsViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<DJIUnitSettings> djiUnitSettingsProvider) {
    return new UnitSettingsViewModel_Factory(applicationProvider, djiUnitSettingsProvider);
  }

  public static UnitSettingsViewModel newInstance(Application application,
      DJIUnitSettings djiUnitSettings) {
    return new UnitSettingsViewModel(application, djiUnitSettings);
  }
}
