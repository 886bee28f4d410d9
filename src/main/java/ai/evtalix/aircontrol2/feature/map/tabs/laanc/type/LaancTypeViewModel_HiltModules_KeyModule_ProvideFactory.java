/*
 * Wraps KeyModule.provide as a String Factory whose get and provide return the LaancTypeViewModel
 * class name, failing through checkNotNullFromProvides if it were null. The nested holder keeps
 * one stateless instance, which create always returns.
 */
package ai.evtalix.aircontrol2.feature.map.tabs.laanc.type;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LaancTypeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LaancTypeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LaancTypeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LaancTypeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LaancTypeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
