/*
 * Supplies the MissionViewModel key string to Dagger. get() and provide() both delegate to
 * KeyModule.provide() and throw if it yields null. create() returns one stateless instance held in
 * a nested class that is loaded on its first use.
 */
package ai.evtalix.aircontrol2.feature.mission;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MissionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MissionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MissionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MissionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MissionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
