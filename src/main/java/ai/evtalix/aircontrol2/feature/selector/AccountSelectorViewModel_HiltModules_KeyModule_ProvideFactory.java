/*
 * Supplies the view model key string to Dagger through one shared, stateless factory: create
 * returns the lazily built instance held by InstanceHolder, and both get and provide delegate to
 * KeyModule.provide with a null check on its result.
 */
package ai.evtalix.aircontrol2.feature.selector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountSelectorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AccountSelectorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AccountSelectorViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AccountSelectorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountSelectorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
