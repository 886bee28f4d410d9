/*
 * Builds DJIActionViewModel instances for Dagger from an Application provider and a
 * DJICustomButtonService provider. create() only stores the two providers, and get() resolves them
 * and forwards the values to newInstance(). newInstance() calls the constructor directly, so it
 * can also be used with values that are already resolved.
 */
package ai.evtalix.aircontrol2.feature.dji_settings.view.controls.modal;

import ai.evtalix.aircontrol2.services.dji_custom_buttons.DJICustomButtonService;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DJIActionViewModel_Factory implements Factory<DJIActionViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<DJICustomButtonService> djiCustomButtonServiceProvider;

  public DJIActionViewModel_Factory(Provider<Application> applicationProvider,
      Provider<DJICustomButtonService> djiCustomButtonServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.djiCustomButtonServiceProvider = djiCustomButtonServiceProvider;
  }

  @Override
  public DJIActionViewModel get() {
    // Both providers are read again on each call, so each call returns a new view model, and each
    // provider's scope decides whether its dependency is shared.
    return newInstance(applicationProvider.get(), djiCustomButtonServiceProvider.get());
  }

  public static DJIActionViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<DJICustomButtonService> djiCustomButtonServiceProvider) {
    return new DJIActionViewModel_Factory(applicationProvider, djiCustomButtonServiceProvider);
  }

  public static DJIActionViewModel newInstance(Application application,
      DJICustomButtonService djiCustomButtonService) {
    return new DJIActionViewModel(application, djiCustomButtonService);
  }
}
