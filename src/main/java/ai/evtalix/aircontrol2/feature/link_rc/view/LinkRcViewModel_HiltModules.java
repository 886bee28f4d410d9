/*
 * Registers LinkRcViewModel with Hilt's view-model lookup through two Dagger modules. BindsModule
 * puts the view model into a map under its fully qualified class name, and KeyModule adds that
 * same name to a key set.
 */
package ai.evtalix.aircontrol2.feature.link_rc.view;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LinkRcViewModel_HiltModules {
  private LinkRcViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey here and the string returned by KeyModule.provide are the same text, so moving
     * or renaming the class means changing both.
     */
    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("ai.evtalix.aircontrol2.feature.link_rc.view.LinkRcViewModel")
    public abstract ViewModel binds(LinkRcViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes one entry to the key set; duplicates are not possible because the value is a
     * fixed string.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "ai.evtalix.aircontrol2.feature.link_rc.view.LinkRcViewModel";
    }
  }
}
