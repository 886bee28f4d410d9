/*
 * Builds CustomizeButtonsViewModel instances for Dagger from three providers: Application,
 * DJICustomButtonService and DJIManager. create() only stores the providers, and get() resolves
 * all three and hands them to newInstance(), which calls the constructor. The arguments in
 * newInstance() must follow the constructor's parameter order: Application, then the service, then
 * the manager.
 */
package ai.evtalix.aircontrol2.feature.dji_settings.view.controls.customize_buttons;

import ai.evtalix.aircontrol2.managers.DJIManager;
import ai.evtalix.aircontrol2.services.dji_custom_buttons.DJICustomButtonService;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomizeButtonsViewModel_Factory implements Factory<CustomizeButtonsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<DJICustomButtonService> djiCustomButtonServiceProvider;

  private final Provider<DJIManager> djiManagerProvider;

  public CustomizeButtonsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<DJICustomButtonService> djiCustomButtonServiceProvider,
      Provider<DJIManager> djiManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.djiCustomButtonServiceProvider = djiCustomButtonServiceProvider;
    this.djiManagerProvider = djiManagerProvider;
  }

  @Override
  public CustomizeButtonsViewModel get() {
    // The three providers are read in field order on every call, so each call yields a new view
    // model, while each provider's scope decides whether its dependency is shared between view
    // models.
    return newInstance(applicationProvider.get(), djiCustomButtonServiceProvider.get(), djiManagerProvider.get());
  }

  public static CustomizeButtonsViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<DJICustomButtonService> djiCustomButtonServiceProvider,
      Provider<DJIManager> djiManagerProvider) {
    return new CustomizeButtonsViewModel_Factory(applicationProvider, djiCustomButtonServiceProvider, djiManagerProvider);
  }

  public static CustomizeButtonsViewModel newInstance(Application application,
      DJICustomButtonService djiCustomButtonService, DJIManager djiManager) {
    return new CustomizeButtonsViewModel(application, djiCustomButtonService, djiManager);
  }
}
