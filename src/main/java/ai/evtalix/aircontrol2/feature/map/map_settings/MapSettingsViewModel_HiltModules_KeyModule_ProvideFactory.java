/*
 * Serves the MapSettingsViewModel key string as a Dagger Factory; get() delegates to the module's
 * provide() and rejects a null result.
 */
package ai.evtalix.aircontrol2.feature.map.map_settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MapSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MapSettingsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder defers building the one shared factory until create() first touches it, with JVM
   * class initialization making that thread-safe.
   */
  private static final class InstanceHolder {
    private static final MapSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MapSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
