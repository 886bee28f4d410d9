/*
 * Registers HDMenuViewModel with Hilt's view model lookup. BindsModule puts the view model into a
 * map keyed by its fully qualified class name. KeyModule contributes the same name to the key set,
 * so both entries point at one class.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.hd_menu;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HDMenuViewModel_HiltModules {
  private HDMenuViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("ai.evtalix.aircontrol2.ui.widgets.dji.hd_menu.HDMenuViewModel")
    public abstract ViewModel binds(HDMenuViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the StringKey on binds in BindsModule character for character, or the two
      // registrations name different entries.
      return "ai.evtalix.aircontrol2.ui.widgets.dji.hd_menu.HDMenuViewModel";
    }
  }
}
