/*
 * Supplies the view model key from UnitSettingsViewModel_HiltModules.KeyModule as a Dagger
 * factory, and every caller of create() shares one instance.
 */
package ai.evtalix.aircontrol2.feature.dji_settings.view.common.unit_settings.adapters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnitSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UnitSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if provide() returns null, so callers never receive a null
    // key.
    return Preconditions.checkNotNullFromProvides(UnitSettingsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The JVM creates this instance lazily and only once, the first time create() touches the
     * holder class.
     */
    private static final UnitSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UnitSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
