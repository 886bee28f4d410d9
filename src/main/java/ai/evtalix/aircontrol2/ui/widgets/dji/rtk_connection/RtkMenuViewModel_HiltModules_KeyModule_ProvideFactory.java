/*
 * Exposes RtkMenuViewModel's KeyModule string through a Dagger Factory; both get and provide call
 * KeyModule.provide and fail on a null return.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.rtk_connection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RtkMenuViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RtkMenuViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RtkMenuViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holds one shared stateless instance, created lazily when create first touches this class.
   */
  private static final class InstanceHolder {
    private static final RtkMenuViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RtkMenuViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
