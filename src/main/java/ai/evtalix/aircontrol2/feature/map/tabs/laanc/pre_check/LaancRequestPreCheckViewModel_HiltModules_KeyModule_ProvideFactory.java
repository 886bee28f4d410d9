/*
 * Exposes KeyModule.provide as a Dagger Factory of String. get and provide both return the view
 * model's class name after checkNotNullFromProvides rejects a null result. The factory keeps no
 * state, so create hands back one shared instance held in a lazily initialised nested class.
 */
package ai.evtalix.aircontrol2.feature.map.tabs.laanc.pre_check;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LaancRequestPreCheckViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LaancRequestPreCheckViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LaancRequestPreCheckViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LaancRequestPreCheckViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LaancRequestPreCheckViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
