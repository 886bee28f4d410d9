/*
 * Registers AirspaceViewModel with Hilt through BindsModule, which maps the class-name key to the
 * instance, and KeyModule, which adds the same key to the key set.
 */
package ai.evtalix.aircontrol2.feature.map;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AirspaceViewModel_HiltModules {
  private AirspaceViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must match KeyModule's string; the order of these annotations does not matter.
     */
    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey(value = "ai.evtalix.aircontrol2.feature.map.AirspaceViewModel")
    public abstract ViewModel binds(AirspaceViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      return "ai.evtalix.aircontrol2.feature.map.AirspaceViewModel";
    }
  }
}
