/*
 * Registers RtkMenuViewModel with Hilt. BindsModule binds it into the HiltViewModelMap under its
 * fully qualified class name, and KeyModule adds that same name to the HiltViewModelMap key set.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.rtk_connection;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RtkMenuViewModel_HiltModules {
  private RtkMenuViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("ai.evtalix.aircontrol2.ui.widgets.dji.rtk_connection.RtkMenuViewModel")
    public abstract ViewModel binds(RtkMenuViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must stay identical to the StringKey on BindsModule.binds so that the key set and the map
      // name the same view model.
      return "ai.evtalix.aircontrol2.ui.widgets.dji.rtk_connection.RtkMenuViewModel";
    }
  }
}
