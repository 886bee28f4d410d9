/*
 * Exposes KeyModule's class-name key as a Dagger Factory and checks that it is non-null before
 * returning it.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.audio_files;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SavedAudioViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SavedAudioViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance, because the factory holds no state; the holder class defers
    // creating it until first use.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(SavedAudioViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SavedAudioViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SavedAudioViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
