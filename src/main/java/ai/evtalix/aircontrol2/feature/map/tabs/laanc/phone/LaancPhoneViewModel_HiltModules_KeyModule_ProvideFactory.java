/*
 * Exposes the LaancPhoneViewModel key string as a Dagger Factory. Both get() and the static
 * provide() return KeyModule.provide() after a not-null check that throws on null. create()
 * returns the single instance created when InstanceHolder is first loaded.
 */
package ai.evtalix.aircontrol2.feature.map.tabs.laanc.phone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LaancPhoneViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LaancPhoneViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LaancPhoneViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LaancPhoneViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LaancPhoneViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
