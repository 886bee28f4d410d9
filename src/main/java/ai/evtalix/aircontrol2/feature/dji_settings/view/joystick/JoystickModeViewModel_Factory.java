/*
 * Builds JoystickModeViewModel instances for Hilt from a stored DJIManager provider. get() pulls a
 * DJIManager from that provider on each call and hands it to newInstance, which calls the
 * constructor, while create wraps a given provider in a new factory.
 */
package ai.evtalix.aircontrol2.feature.dji_settings.view.joystick;

import ai.evtalix.aircontrol2.managers.DJIManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A factory of {@link JoystickModeViewModel} to be used by Hilt.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class JoystickModeViewModel_Factory implements Factory<JoystickModeViewModel> {
  private final Provider<DJIManager> djiManagerProvider;

  public JoystickModeViewModel_Factory(Provider<DJIManager> djiManagerProvider) {
    this.djiManagerProvider = djiManagerProvider;
  }

  @Override
  public JoystickModeViewModel get() {
    // Each call constructs a new view model around whatever DJIManager the provider returns at
    // that moment.
    return newInstance(djiManagerProvider.get());
  }

  public static JoystickModeViewModel_Factory create(Provider<DJIManager> djiManagerProvider) {
    return new JoystickModeViewModel_Factory(djiManagerProvider);
  }

  public static JoystickModeViewModel newInstance(DJIManager djiManager) {
    return new JoystickModeViewModel(djiManager);
  }
}
