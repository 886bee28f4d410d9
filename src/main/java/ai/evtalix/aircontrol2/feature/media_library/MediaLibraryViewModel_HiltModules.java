/*
 * Registers MediaLibraryViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule puts the view model into a string-keyed ViewModel map, and KeyModule adds a key
 * string to a key set. Both strings are the class's fully qualified name and must stay identical,
 * or the map entry and the key set would disagree.
 */
package ai.evtalix.aircontrol2.feature.media_library;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MediaLibraryViewModel_HiltModules {
  private MediaLibraryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("ai.evtalix.aircontrol2.feature.media_library.MediaLibraryViewModel")
    public abstract ViewModel binds(MediaLibraryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "ai.evtalix.aircontrol2.feature.media_library.MediaLibraryViewModel";
    }
  }
}
