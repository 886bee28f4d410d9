/*
 * Registers the album view model with Hilt. BindsModule maps the class-name key to the view model
 * in the view-model map, and KeyModule contributes the same key to the key set.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.album;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AlbumViewModel_HiltModules {
  private AlbumViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("ai.evtalix.aircontrol2.feature.media_library.components.album.AlbumViewModel")
    public abstract ViewModel binds(AlbumViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns the exact literal used by the StringKey above, so the two must change together if
     * the class is moved or renamed.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "ai.evtalix.aircontrol2.feature.media_library.components.album.AlbumViewModel";
    }
  }
}
