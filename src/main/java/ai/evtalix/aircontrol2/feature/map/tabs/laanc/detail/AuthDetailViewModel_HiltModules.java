/*
 * Registers AuthDetailViewModel with Hilt's view model lookup. BindsModule places it in the
 * ViewModel map keyed by its fully qualified class name, and KeyModule adds the same string to the
 * key set. Both modules have only private constructors, so neither is instantiated; Dagger reads
 * them only for their binding methods.
 */
package ai.evtalix.aircontrol2.feature.map.tabs.laanc.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AuthDetailViewModel_HiltModules {
  private AuthDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("ai.evtalix.aircontrol2.feature.map.tabs.laanc.detail.AuthDetailViewModel")
    public abstract ViewModel binds(AuthDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      return "ai.evtalix.aircontrol2.feature.map.tabs.laanc.detail.AuthDetailViewModel";
    }
  }
}
