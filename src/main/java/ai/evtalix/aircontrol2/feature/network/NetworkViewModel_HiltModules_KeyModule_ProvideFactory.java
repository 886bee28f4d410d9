/*
 * Supplies the NetworkViewModel key string from KeyModule.provide as a Dagger factory. The factory
 * keeps no state, so create hands out one shared instance through InstanceHolder, and get and
 * provide both return the same class-name string.
 */
package ai.evtalix.aircontrol2.feature.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  @SuppressWarnings("rawtypes")
  public String get() {
    return provide();
  }

  public static NetworkViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  @SuppressWarnings("rawtypes")
  public static String provide() {
    // Throws at once if provide ever returns null, because a provides method may not yield null.
    return Preconditions.checkNotNullFromProvides(NetworkViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class delays creating the single instance until create is first called, relying on
  // class initialisation for thread-safe lazy setup.
  private static final class InstanceHolder {
    private static final NetworkViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NetworkViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
