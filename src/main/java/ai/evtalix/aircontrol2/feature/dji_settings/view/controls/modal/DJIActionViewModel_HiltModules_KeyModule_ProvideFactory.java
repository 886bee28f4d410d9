/*
 * Provides the key string from DJIActionViewModel_HiltModules.KeyModule as a Dagger factory,
 * through a single shared instance.
 */
package ai.evtalix.aircontrol2.feature.dji_settings.view.controls.modal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DJIActionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DJIActionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if provide() returns null, so callers never receive a null
    // key.
    return Preconditions.checkNotNullFromProvides(DJIActionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The JVM creates this instance lazily, once, the first time create() touches the holder
     * class.
     */
    private static final DJIActionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DJIActionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
