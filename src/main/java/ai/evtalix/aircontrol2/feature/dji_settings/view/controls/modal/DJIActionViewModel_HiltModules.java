/*
 * Registers DJIActionViewModel with Hilt's view model lookup through two Dagger modules keyed by
 * the same class-name string. BindsModule adds the view model to a map under that key, and
 * KeyModule adds the key to a set. Both strings must stay identical, or the view model cannot be
 * found by that key.
 */
package ai.evtalix.aircontrol2.feature.dji_settings.view.controls.modal;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DJIActionViewModel_HiltModules {
  private DJIActionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("ai.evtalix.aircontrol2.feature.dji_settings.view.controls.modal.DJIActionViewModel")
    public abstract ViewModel binds(DJIActionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "ai.evtalix.aircontrol2.feature.dji_settings.view.controls.modal.DJIActionViewModel";
    }
  }
}
