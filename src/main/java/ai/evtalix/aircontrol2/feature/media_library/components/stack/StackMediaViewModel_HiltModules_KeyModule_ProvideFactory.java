/*
 * Supplies the StackMediaViewModel key string to Dagger. get() and provide() both delegate to
 * KeyModule.provide() and throw if it returns null. create() returns one stateless instance held
 * in a nested class that is loaded on its first use.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.stack;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StackMediaViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StackMediaViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(StackMediaViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final StackMediaViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StackMediaViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
