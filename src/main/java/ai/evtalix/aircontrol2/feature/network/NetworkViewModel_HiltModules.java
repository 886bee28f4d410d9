/*
 * Registers NetworkViewModel with Hilt's view-model lookup. BindsModule puts the injected instance
 * into a map of ViewModel keyed by the class-name string, and KeyModule adds the same string to
 * the key set. The two strings must stay identical, or the view model goes missing from either the
 * map or the key set.
 */
package ai.evtalix.aircontrol2.feature.network;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NetworkViewModel_HiltModules {
  /**
   * The private constructor prevents instances, so only the nested modules are used.
   */
  private NetworkViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("ai.evtalix.aircontrol2.feature.network.NetworkViewModel")
    public abstract ViewModel binds(NetworkViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    @SuppressWarnings("rawtypes")
    public static String provide() {
      return "ai.evtalix.aircontrol2.feature.network.NetworkViewModel";
    }
  }
}
