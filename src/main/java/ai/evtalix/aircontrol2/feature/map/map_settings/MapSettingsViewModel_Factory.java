/*
 * Builds MapSettingsViewModel objects for Dagger from four providers: the Application, the Mapbox
 * repository, the network connection and the offline map manager. The instance keeps only the
 * providers, and each get() reads every provider once and hands the values, in constructor order,
 * to newInstance, which always makes a new view model. create() wraps providers into a factory,
 * while newInstance serves callers that already hold the four dependencies.
 */
package ai.evtalix.aircontrol2.feature.map.map_settings;

import ai.evtalix.aircontrol2.feature.map.map_repository.EvtalixMapboxRepository;
import ai.evtalix.aircontrol2.managers.OfflineMapManager;
import ai.evtalix.aircontrol2.services.network.NetworkConnection;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapSettingsViewModel_Factory implements Factory<MapSettingsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<EvtalixMapboxRepository> evtalixMapboxRepositoryProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<OfflineMapManager> offlineMapManagerProvider;

  /**
   * Only stores the providers; none is called here, so no dependency is resolved until get() runs.
   */
  public MapSettingsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<EvtalixMapboxRepository> evtalixMapboxRepositoryProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<OfflineMapManager> offlineMapManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.evtalixMapboxRepositoryProvider = evtalixMapboxRepositoryProvider;
    this.networkConnectionProvider = networkConnectionProvider;
    this.offlineMapManagerProvider = offlineMapManagerProvider;
  }

  @Override
  public MapSettingsViewModel get() {
    // Argument order must match newInstance's parameters, application first and offline map
    // manager last; the providers are read left to right.
    return newInstance(applicationProvider.get(), evtalixMapboxRepositoryProvider.get(), networkConnectionProvider.get(), offlineMapManagerProvider.get());
  }

  public static MapSettingsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<EvtalixMapboxRepository> evtalixMapboxRepositoryProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<OfflineMapManager> offlineMapManagerProvider) {
    return new MapSettingsViewModel_Factory(applicationProvider, evtalixMapboxRepositoryProvider, networkConnectionProvider, offlineMapManagerProvider);
  }

  public static MapSettingsViewModel newInstance(Application application,
      EvtalixMapboxRepository evtalixMapboxRepository, NetworkConnection networkConnection,
      OfflineMapManager offlineMapManager) {
    return new MapSettingsViewModel(application, evtalixMapboxRepository, networkConnection, offlineMapManager);
  }
}
