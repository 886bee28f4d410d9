/*
 * Exposes the AircraftFolderViewModel key string from KeyModule as a Dagger factory. create always
 * returns the single instance that InstanceHolder builds on first access. get and provide both
 * call KeyModule.provide, and Preconditions rejects a null value.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.aircraft_folder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AircraftFolderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AircraftFolderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AircraftFolderViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AircraftFolderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AircraftFolderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
