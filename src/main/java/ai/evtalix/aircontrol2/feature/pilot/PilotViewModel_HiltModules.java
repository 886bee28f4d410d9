/*
 * Registers PilotViewModel with Hilt's view-model lookup. BindsModule puts it into a ViewModel map
 * under its class-name key, and KeyModule adds the same string to the key set.
 */
package ai.evtalix.aircontrol2.feature.pilot;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PilotViewModel_HiltModules {
  private PilotViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey here must match the string returned by KeyModule.provide below, or the map
     * entry and the key set disagree.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("ai.evtalix.aircontrol2.feature.pilot.PilotViewModel")
    public abstract ViewModel binds(PilotViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    @SuppressWarnings("unchecked")
    public static String provide() {
      return "ai.evtalix.aircontrol2.feature.pilot.PilotViewModel";
    }
  }
}
