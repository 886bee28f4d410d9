/*
 * Supplies FileTransferViewModel's key string to Dagger, reusing one factory object for all
 * requests because the factory keeps no state.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.file_transfer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FileTransferViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FileTransferViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the provides method ever returns null instead of the key.
    return Preconditions.checkNotNullFromProvides(FileTransferViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class is initialized on the first create() call, so the single instance is built
  // lazily and only once.
  private static final class InstanceHolder {
    private static final FileTransferViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FileTransferViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
