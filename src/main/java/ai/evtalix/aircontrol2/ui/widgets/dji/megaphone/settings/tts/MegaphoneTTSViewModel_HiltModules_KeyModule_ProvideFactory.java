/*
 * Supplies KeyModule's class-name string as a Dagger Factory; get and provide both delegate to
 * KeyModule.provide and reject a null result.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.tts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MegaphoneTTSViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MegaphoneTTSViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MegaphoneTTSViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder idiom: the single stateless instance is created when create is first used and is
   * shared after that.
   */
  private static final class InstanceHolder {
    private static final MegaphoneTTSViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MegaphoneTTSViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
