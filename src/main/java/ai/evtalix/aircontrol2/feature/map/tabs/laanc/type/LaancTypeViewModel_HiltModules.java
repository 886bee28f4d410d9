/*
 * Two Dagger modules register LaancTypeViewModel with Hilt. BindsModule binds the view model into
 * the HiltViewModelMap under its fully qualified class name, and KeyModule contributes that same
 * name to the key set. The two strings are identical and must change together if the class is
 * moved or renamed.
 */
package ai.evtalix.aircontrol2.feature.map.tabs.laanc.type;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LaancTypeViewModel_HiltModules {
  private LaancTypeViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("ai.evtalix.aircontrol2.feature.map.tabs.laanc.type.LaancTypeViewModel")
    public abstract ViewModel binds(LaancTypeViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      return "ai.evtalix.aircontrol2.feature.map.tabs.laanc.type.LaancTypeViewModel";
    }
  }
}
