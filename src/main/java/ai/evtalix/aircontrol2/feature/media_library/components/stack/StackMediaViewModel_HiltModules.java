/*
 * Registers StackMediaViewModel with Hilt's view model lookup. BindsModule puts the view model
 * into the map keyed by its fully qualified class name, and KeyModule contributes the same string
 * to the key set. Both strings must match for the entry and the key to refer to one view model.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.stack;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class StackMediaViewModel_HiltModules {
  private StackMediaViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("ai.evtalix.aircontrol2.feature.media_library.components.stack.StackMediaViewModel")
    public abstract ViewModel binds(StackMediaViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "ai.evtalix.aircontrol2.feature.media_library.components.stack.StackMediaViewModel";
    }
  }
}
