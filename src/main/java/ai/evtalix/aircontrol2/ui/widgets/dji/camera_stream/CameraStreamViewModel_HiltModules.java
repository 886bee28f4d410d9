/*
 * Registers CameraStreamViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule puts the view model into a map keyed by its fully qualified class name. KeyModule
 * adds that same name to the key set, so both entries refer to one class.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.camera_stream;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CameraStreamViewModel_HiltModules {
  private CameraStreamViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("ai.evtalix.aircontrol2.ui.widgets.dji.camera_stream.CameraStreamViewModel")
    public abstract ViewModel binds(CameraStreamViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Kept identical to the StringKey on binds in BindsModule; if the two strings differ, the
      // key set and the map name different entries.
      return "ai.evtalix.aircontrol2.ui.widgets.dji.camera_stream.CameraStreamViewModel";
    }
  }
}
