/*
 * Registers CustomizeButtonsViewModel with Hilt's view model lookup through two Dagger modules
 * that both use its fully qualified class name as the key. BindsModule places the view model into
 * a map under that string, and KeyModule adds the same string to a key set. If the two strings
 * drift apart, the view model cannot be found by that key.
 */
package ai.evtalix.aircontrol2.feature.dji_settings.view.controls.customize_buttons;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CustomizeButtonsViewModel_HiltModules {
  private CustomizeButtonsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("ai.evtalix.aircontrol2.feature.dji_settings.view.controls.customize_buttons.CustomizeButtonsViewModel")
    public abstract ViewModel binds(CustomizeButtonsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "ai.evtalix.aircontrol2.feature.dji_settings.view.controls.customize_buttons.CustomizeButtonsViewModel";
    }
  }
}
