/*
 * Supplies the AuthDetailViewModel key string as a Dagger Factory. Both get() and the static
 * provide() return KeyModule.provide() after a null check that throws on null. create() returns
 * the one instance held by InstanceHolder, which is built on first use.
 */
package ai.evtalix.aircontrol2.feature.map.tabs.laanc.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AuthDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AuthDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AuthDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AuthDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
