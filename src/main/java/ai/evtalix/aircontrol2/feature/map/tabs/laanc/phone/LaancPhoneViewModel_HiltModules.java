/*
 * Registers LaancPhoneViewModel with Hilt's view model lookup. BindsModule binds it into the
 * ViewModel map keyed by its fully qualified class name, and KeyModule contributes the same name
 * to the key set. Renaming or moving the class means updating both literals together so they keep
 * matching.
 */
package ai.evtalix.aircontrol2.feature.map.tabs.laanc.phone;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LaancPhoneViewModel_HiltModules {
  private LaancPhoneViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("ai.evtalix.aircontrol2.feature.map.tabs.laanc.phone.LaancPhoneViewModel")
    public abstract ViewModel binds(LaancPhoneViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      return "ai.evtalix.aircontrol2.feature.map.tabs.laanc.phone.LaancPhoneViewModel";
    }
  }
}
