/*
 * Registers UnitSettingsViewModel with Hilt's view model lookup through two Dagger modules that
 * must use the same class-name string. BindsModule puts the view model into a map under that key,
 * and KeyModule adds the same key to a set. If the two strings differed, the view model could not
 * be found by that key.
 */
package ai.evtalix.aircontrol2.feature.dji_settings.view.common.unit_settings.adapters;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UnitSettingsViewModel_HiltModules {
  private UnitSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("ai.evtalix.aircontrol2.feature.dji_settings.view.common.unit_settings.adapters.UnitSettingsViewModel")
    public abstract ViewModel binds(UnitSettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "ai.evtalix.aircontrol2.feature.dji_settings.view.common.unit_settings.adapters.UnitSettingsViewModel";
    }
  }
}
