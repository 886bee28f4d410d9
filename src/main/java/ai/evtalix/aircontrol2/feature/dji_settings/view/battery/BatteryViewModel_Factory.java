package ai.evtalix.aircontrol2.feature.dji_settings.view.battery;

import ai.evtalix.aircontrol2.managers.DJIManager;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a BatteryViewModel from 2 providers; each get() pulls fresh dependencies, so scoping is
 * decided by the providers, not here.
 */
public final class BatteryViewModel_Factory implements Factory<BatteryViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<DJIManager> djiManagerProvider;

  public BatteryViewModel_Factory(
      Provider<Application> applicationProvider, Provider<DJIManager> djiManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.djiManagerProvider = djiManagerProvider;
  }

  @Override
  public BatteryViewModel get() {
    return newInstance(applicationProvider.get(), djiManagerProvider.get());
  }

  public static BatteryViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<DJIManager> djiManagerProvider) {
    return new BatteryViewModel_Factory(applicationProvider, djiManagerProvider);
  }

  /**
   * Builds the object straight from resolved dependencies, in the order of the constructor.
   */
  public static BatteryViewModel newInstance(Application application, DJIManager djiManager) {
    return new BatteryViewModel(application, djiManager);
  }
}
