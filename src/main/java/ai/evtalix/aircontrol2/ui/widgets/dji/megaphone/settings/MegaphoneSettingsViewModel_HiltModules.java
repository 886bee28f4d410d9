/*
 * Registers MegaphoneSettingsViewModel with Hilt's ViewModel lookup through two Dagger modules.
 * BindsModule puts the view model into the map keyed by its fully qualified class name, and
 * KeyModule adds that same name to the key set.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MegaphoneSettingsViewModel_HiltModules {
  private MegaphoneSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.MegaphoneSettingsViewModel")
    public abstract ViewModel binds(MegaphoneSettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must stay identical to the StringKey on binds above, or the key set and the map will
      // disagree for this view model.
      return "ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.MegaphoneSettingsViewModel";
    }
  }
}
