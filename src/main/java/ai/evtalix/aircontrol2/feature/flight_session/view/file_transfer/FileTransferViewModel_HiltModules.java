/*
 * Registers FileTransferViewModel with Hilt's ViewModel support through two modules: one binds it
 * into the ViewModel map and the other adds its key to the key set.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.file_transfer;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FileTransferViewModel_HiltModules {
  private FileTransferViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The string key must equal the one returned by KeyModule.provide, since the map entry and the
     * key set entry are matched by this name.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("ai.evtalix.aircontrol2.feature.flight_session.view.file_transfer.FileTransferViewModel")
    public abstract ViewModel binds(FileTransferViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "ai.evtalix.aircontrol2.feature.flight_session.view.file_transfer.FileTransferViewModel";
    }
  }
}
