/*
 * Exposes the key string from CustomizeButtonsViewModel_HiltModules.KeyModule as a Dagger factory,
 * and every caller of create() gets one shared instance.
 */
package ai.evtalix.aircontrol2.feature.dji_settings.view.controls.customize_buttons;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomizeButtonsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CustomizeButtonsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if provide() returns null, so a null key never reaches the
    // set.
    return Preconditions.checkNotNullFromProvides(CustomizeButtonsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes the holder class lazily and only once, on the first create() call.
     */
    private static final CustomizeButtonsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CustomizeButtonsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
