/*
 * Registers LogViewModel with Hilt's view-model lookup through two Dagger modules. BindsModule
 * puts the view model into a map under its fully qualified class name, and KeyModule adds the same
 * name to a key set.
 */
package ai.evtalix.aircontrol2.feature.log;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LogViewModel_HiltModules {
  private LogViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey value must stay the same as the string in KeyModule.provide; moving or
     * renaming LogViewModel means changing both.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("ai.evtalix.aircontrol2.feature.log.LogViewModel")
    public abstract ViewModel binds(LogViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds one fixed string to the key set, so this module always contributes exactly one entry.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "ai.evtalix.aircontrol2.feature.log.LogViewModel";
    }
  }
}
