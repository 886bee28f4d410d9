/*
 * Registers LaancRequestDateTimeViewModel with Hilt's view model lookup. BindsModule binds it into
 * the ViewModel map under its fully qualified class name, and KeyModule contributes the same name
 * to the key set. The two string literals must stay identical, including the date_time package
 * segment, or the map entry and the key no longer line up.
 */
package ai.evtalix.aircontrol2.feature.map.tabs.laanc.date_time;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LaancRequestDateTimeViewModel_HiltModules {
  private LaancRequestDateTimeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("ai.evtalix.aircontrol2.feature.map.tabs.laanc.date_time.LaancRequestDateTimeViewModel")
    public abstract ViewModel binds(LaancRequestDateTimeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      return "ai.evtalix.aircontrol2.feature.map.tabs.laanc.date_time.LaancRequestDateTimeViewModel";
    }
  }
}
