/*
 * Registers SavedAudioViewModel with Hilt's ViewModel lookup through two Dagger modules.
 * BindsModule puts the view model into the map keyed by its fully qualified class name, and
 * KeyModule contributes that same name to the key set.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.audio_files;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SavedAudioViewModel_HiltModules {
  private SavedAudioViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.audio_files.SavedAudioViewModel")
    public abstract ViewModel binds(SavedAudioViewModel vm);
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
      return "ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.audio_files.SavedAudioViewModel";
    }
  }
}
