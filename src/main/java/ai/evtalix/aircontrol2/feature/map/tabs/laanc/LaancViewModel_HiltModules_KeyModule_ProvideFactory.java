/*
 * Supplies the LaancViewModel key string as a Dagger Factory. Both get() and the static provide()
 * return KeyModule.provide() after a not-null check that throws on null. create() always hands
 * back the single instance built when InstanceHolder is first loaded.
 */
package ai.evtalix.aircontrol2.feature.map.tabs.laanc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LaancViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LaancViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LaancViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LaancViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LaancViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
