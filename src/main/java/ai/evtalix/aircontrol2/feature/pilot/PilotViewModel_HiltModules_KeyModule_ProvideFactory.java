/*
 * Supplies the PilotViewModel key string as a Dagger Factory by delegating to KeyModule.provide.
 * create() returns one shared instance, held in a nested class, that is built on first use.
 */
package ai.evtalix.aircontrol2.feature.pilot;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PilotViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PilotViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method ever returns null, because a provides method may not yield null
    // here.
    return Preconditions.checkNotNullFromProvides(PilotViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PilotViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PilotViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
