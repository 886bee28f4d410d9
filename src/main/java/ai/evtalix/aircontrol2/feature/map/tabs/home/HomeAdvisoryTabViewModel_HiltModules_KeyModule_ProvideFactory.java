/*
 * Exposes the HomeAdvisoryTabViewModel key string as a Dagger Factory whose get() calls the
 * module's provide() and fails on a null result.
 */
package ai.evtalix.aircontrol2.feature.map.tabs.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeAdvisoryTabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HomeAdvisoryTabViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(HomeAdvisoryTabViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: the shared instance is created on the first create() call, and class
   * initialization guarantees only one is made.
   */
  private static final class InstanceHolder {
    private static final HomeAdvisoryTabViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeAdvisoryTabViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
