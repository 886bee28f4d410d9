/*
 * Exposes KeyModule's class-name key as a Dagger Factory and checks that it is non-null before
 * handing it out.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MegaphoneSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MegaphoneSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance, because the factory holds no state; the holder class defers
    // creating it until create is first called.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if the module method returns null, so a missing key fails here
    // rather than later in the lookup.
    return Preconditions.checkNotNullFromProvides(MegaphoneSettingsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MegaphoneSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MegaphoneSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
