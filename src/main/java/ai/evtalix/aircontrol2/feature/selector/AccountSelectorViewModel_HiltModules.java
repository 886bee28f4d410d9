/*
 * Registers AccountSelectorViewModel with Hilt's view model lookup in two parts: KeyModule adds
 * the class's fully qualified name to the key set, and BindsModule maps that same string to the
 * view model so it can be fetched as a plain ViewModel.
 */
package ai.evtalix.aircontrol2.feature.selector;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AccountSelectorViewModel_HiltModules {
  private AccountSelectorViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Has to equal the StringKey in BindsModule, since both sides are joined by this string.
      return "ai.evtalix.aircontrol2.feature.selector.AccountSelectorViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey(
        "ai.evtalix.aircontrol2.feature.selector.AccountSelectorViewModel"
    )
    public abstract ViewModel binds(AccountSelectorViewModel vm);
  }
}
