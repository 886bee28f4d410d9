/*
 * Supplies the CameraStreamViewModel key string from KeyModule.provide and rejects a null result
 * through checkNotNullFromProvides. The factory holds no state, so create() returns one shared
 * instance. That instance lives in a nested holder class and is built when the holder is first
 * used.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.camera_stream;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CameraStreamViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CameraStreamViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CameraStreamViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CameraStreamViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CameraStreamViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
