package ai.evtalix.aircontrol2.feature.dji_settings.view.joystick;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * This class is never instantiated.
 * <p>
 * {@link JoystickModeViewModel_HiltModules.BindsModule#binds} is used to inject into a
 * {@code Map<String, Provider<ViewModel>>}.
 */
@SuppressWarnings("KotlinInternal")
public final class JoystickModeViewModel_HiltModules {
  private JoystickModeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("ai.evtalix.aircontrol2.feature.dji_settings.view.joystick.JoystickModeViewModel")
    public abstract ViewModel binds(JoystickModeViewModel vm);
  }

  /**
   * This module is declared, but an instance is never created.
   * <p>
   * {@link JoystickModeViewModel_HiltModules.KeyModule#provide} is used to inject into a
   * {@code Set<String>}.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must stay identical to the StringKey on BindsModule.binds; a mismatch leaves the key set
      // and the provider map out of step.
      return "ai.evtalix.aircontrol2.feature.dji_settings.view.joystick.JoystickModeViewModel";
    }
  }
}
