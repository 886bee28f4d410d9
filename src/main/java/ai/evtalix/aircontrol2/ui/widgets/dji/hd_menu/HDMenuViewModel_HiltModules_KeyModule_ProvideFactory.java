/*
 * Supplies the HDMenuViewModel key string from KeyModule.provide, with checkNotNullFromProvides
 * rejecting a null result. The factory holds no state, so create() hands out one shared instance.
 * That instance is built when the nested holder class is first used.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.hd_menu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HDMenuViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HDMenuViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(HDMenuViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final HDMenuViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HDMenuViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
