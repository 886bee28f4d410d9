/*
 * Registers MissionViewModel with Hilt's view model lookup. BindsModule maps the class-name string
 * to the view model, and KeyModule adds the same string to the key set. The order of the binding
 * annotations has no effect; only the matching key strings matter.
 */
package ai.evtalix.aircontrol2.feature.mission;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MissionViewModel_HiltModules {
  private MissionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("ai.evtalix.aircontrol2.feature.mission.MissionViewModel")
    public abstract ViewModel binds(MissionViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "ai.evtalix.aircontrol2.feature.mission.MissionViewModel";
    }
  }
}
