/*
 * Exposes the LaancRequestDateTimeViewModel key string as a Dagger Factory. Both get() and the
 * static provide() delegate to KeyModule.provide() and pass the result through a not-null check
 * that throws on null. create() returns one shared instance, built once when InstanceHolder is
 * first loaded.
 */
package ai.evtalix.aircontrol2.feature.map.tabs.laanc.date_time;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LaancRequestDateTimeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LaancRequestDateTimeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LaancRequestDateTimeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LaancRequestDateTimeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LaancRequestDateTimeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
