/*
 * Builds MegaphoneTTSViewModel instances for Dagger by pulling a DJIManager, a TTSRepository and a
 * NetworkConnection from three providers and passing them to the view model's constructor. get
 * resolves each provider again on every call. create and newInstance are static entry points: one
 * wires up the factory, the other constructs the view model directly from values already in hand.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.tts;

import ai.evtalix.aircontrol2.managers.DJIManager;
import ai.evtalix.aircontrol2.services.network.NetworkConnection;
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.tts.repository.TTSRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MegaphoneTTSViewModel_Factory implements Factory<MegaphoneTTSViewModel> {
  /**
   * Held unresolved so the dependency is fetched only when get runs.
   */
  private final Provider<DJIManager> djiManagerProvider;

  private final Provider<TTSRepository> ttsRepositoryProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  public MegaphoneTTSViewModel_Factory(Provider<DJIManager> djiManagerProvider,
      Provider<TTSRepository> ttsRepositoryProvider,
      Provider<NetworkConnection> networkConnectionProvider) {
    this.djiManagerProvider = djiManagerProvider;
    this.ttsRepositoryProvider = ttsRepositoryProvider;
    this.networkConnectionProvider = networkConnectionProvider;
  }

  @Override
  public MegaphoneTTSViewModel get() {
    // Providers are read in constructor-argument order; whether each one returns a shared or a new
    // object depends on its own binding.
    return newInstance(djiManagerProvider.get(), ttsRepositoryProvider.get(), networkConnectionProvider.get());
  }

  public static MegaphoneTTSViewModel_Factory create(Provider<DJIManager> djiManagerProvider,
      Provider<TTSRepository> ttsRepositoryProvider,
      Provider<NetworkConnection> networkConnectionProvider) {
    return new MegaphoneTTSViewModel_Factory(djiManagerProvider, ttsRepositoryProvider, networkConnectionProvider);
  }

  public static MegaphoneTTSViewModel newInstance(DJIManager djiManager,
      TTSRepository ttsRepository, NetworkConnection networkConnection) {
    return new MegaphoneTTSViewModel(djiManager, ttsRepository, networkConnection);
  }
}
