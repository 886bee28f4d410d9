/*
 * Registers LaancViewModel with Hilt's view model lookup. BindsModule puts it into the ViewModel
 * map keyed by its fully qualified class name, and KeyModule adds that same string to the key set.
 * The two literals must stay identical, or the map entry and the key no longer line up.
 */
package ai.evtalix.aircontrol2.feature.map.tabs.laanc;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LaancViewModel_HiltModules {
  private LaancViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("ai.evtalix.aircontrol2.feature.map.tabs.laanc.LaancViewModel")
    public abstract ViewModel binds(LaancViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      return "ai.evtalix.aircontrol2.feature.map.tabs.laanc.LaancViewModel";
    }
  }
}
