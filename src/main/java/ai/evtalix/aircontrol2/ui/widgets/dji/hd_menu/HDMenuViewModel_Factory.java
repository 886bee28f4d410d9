/*
 * Creates HDMenuViewModel objects from three dependencies: a streaming data store, an account
 * repository and a DJI manager. The factory keeps one Provider per dependency. get() asks each
 * provider for a value in constructor order and passes all three to newInstance, which calls the
 * constructor. create() only stores the providers, so no dependency is resolved until get() runs.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.hd_menu;

import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository;
import ai.evtalix.aircontrol2.feature.pilot.store.StreamingDataStore;
import ai.evtalix.aircontrol2.managers.DJIManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HDMenuViewModel_Factory implements Factory<HDMenuViewModel> {
  private final Provider<StreamingDataStore> streamingDataStoreProvider;

  private final Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider;

  private final Provider<DJIManager> djiManagerProvider;

  public HDMenuViewModel_Factory(Provider<StreamingDataStore> streamingDataStoreProvider,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider,
      Provider<DJIManager> djiManagerProvider) {
    this.streamingDataStoreProvider = streamingDataStoreProvider;
    this.evtalixAccountRepositoryProvider = evtalixAccountRepositoryProvider;
    this.djiManagerProvider = djiManagerProvider;
  }

  @Override
  public HDMenuViewModel get() {
    // Every call queries all three providers again, so each view model gets whatever those
    // providers return at that moment.
    return newInstance(streamingDataStoreProvider.get(), evtalixAccountRepositoryProvider.get(), djiManagerProvider.get());
  }

  public static HDMenuViewModel_Factory create(
      Provider<StreamingDataStore> streamingDataStoreProvider,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider,
      Provider<DJIManager> djiManagerProvider) {
    return new HDMenuViewModel_Factory(streamingDataStoreProvider, evtalixAccountRepositoryProvider, djiManagerProvider);
  }

  /**
   * Static, so a caller that already holds the three dependencies can build the view model without
   * any providers.
   */
  public static HDMenuViewModel newInstance(StreamingDataStore streamingDataStore,
      EvtalixAccountRepository evtalixAccountRepository, DJIManager djiManager) {
    return new HDMenuViewModel(streamingDataStore, evtalixAccountRepository, djiManager);
  }
}
