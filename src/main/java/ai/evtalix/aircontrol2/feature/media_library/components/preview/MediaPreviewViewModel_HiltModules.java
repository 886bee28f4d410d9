/*
 * Registers MediaPreviewViewModel with Hilt's view model lookup. BindsModule places the view model
 * into the map under its fully qualified class name, and KeyModule adds the same string to the key
 * set. The two strings are kept identical so the map entry and the key set name the same view
 * model.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.preview;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MediaPreviewViewModel_HiltModules {
  /**
   * The outer class is never instantiated; only its nested modules are used.
   */
  private MediaPreviewViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("ai.evtalix.aircontrol2.feature.media_library.components.preview.MediaPreviewViewModel")
    public abstract ViewModel binds(MediaPreviewViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "ai.evtalix.aircontrol2.feature.media_library.components.preview.MediaPreviewViewModel";
    }
  }
}
