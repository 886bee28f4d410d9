/*
 * Exposes KeyModule's class-name key as a Dagger Factory and checks that the value is non-null
 * before returning it.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.import_dialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImportAudioDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ImportAudioDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance, because the factory holds no state; the holder class defers
    // creating it until create is first called.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(ImportAudioDialogViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ImportAudioDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ImportAudioDialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
