/*
 * Registers MegaphoneTTSViewModel with Hilt's view-model lookup. BindsModule puts the view model
 * into the HiltViewModelMap, keyed by its fully qualified class name, and KeyModule adds the same
 * name to the key set.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.tts;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MegaphoneTTSViewModel_HiltModules {
  private MegaphoneTTSViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.tts.MegaphoneTTSViewModel")
    public abstract ViewModel binds(MegaphoneTTSViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the StringKey on BindsModule.binds exactly, or the key set and the map disagree
      // about this view model.
      return "ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.tts.MegaphoneTTSViewModel";
    }
  }
}
