/*
 * Builds LogViewModel instances for Dagger from six dependencies: the DJI manager, the log
 * repository, the Application, the account repository, the offline upload manager and the network
 * connection. Each dependency is stored as a Provider in a final field. create and the constructor
 * only store these providers. Nothing is resolved until get runs, and get then resolves all six on
 * every call and passes them to newInstance, which invokes the LogViewModel constructor.
 */
package ai.evtalix.aircontrol2.feature.log;

import ai.evtalix.aircontrol2.feature.log.repository.LogRepository;
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository;
import ai.evtalix.aircontrol2.managers.DJIManager;
import ai.evtalix.aircontrol2.managers.OfflineUploadManager;
import ai.evtalix.aircontrol2.services.network.NetworkConnection;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogViewModel_Factory implements Factory<LogViewModel> {
  private final Provider<DJIManager> managerProvider;

  private final Provider<LogRepository> logRepositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider;

  private final Provider<OfflineUploadManager> offlineUploadManagerProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  /**
   * Only stores the providers, so building the factory does not create any dependency or touch any
   * of them.
   */
  public LogViewModel_Factory(Provider<DJIManager> managerProvider,
      Provider<LogRepository> logRepositoryProvider, Provider<Application> applicationProvider,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider,
      Provider<OfflineUploadManager> offlineUploadManagerProvider,
      Provider<NetworkConnection> networkConnectionProvider) {
    this.managerProvider = managerProvider;
    this.logRepositoryProvider = logRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.evtalixAccountRepositoryProvider = evtalixAccountRepositoryProvider;
    this.offlineUploadManagerProvider = offlineUploadManagerProvider;
    this.networkConnectionProvider = networkConnectionProvider;
  }

  @Override
  public LogViewModel get() {
    // The arguments follow the LogViewModel constructor's order: manager, repository, application,
    // account repository, upload manager, network connection. All six types differ, so a wrong
    // order fails to compile. Even so, a change to the constructor's parameters means changing
    // this call, create and newInstance together.
    return newInstance(managerProvider.get(), logRepositoryProvider.get(), applicationProvider.get(), evtalixAccountRepositoryProvider.get(), offlineUploadManagerProvider.get(), networkConnectionProvider.get());
  }

  public static LogViewModel_Factory create(Provider<DJIManager> managerProvider,
      Provider<LogRepository> logRepositoryProvider, Provider<Application> applicationProvider,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider,
      Provider<OfflineUploadManager> offlineUploadManagerProvider,
      Provider<NetworkConnection> networkConnectionProvider) {
    return new LogViewModel_Factory(managerProvider, logRepositoryProvider, applicationProvider, evtalixAccountRepositoryProvider, offlineUploadManagerProvider, networkConnectionProvider);
  }

  /**
   * Static, so a LogViewModel can be built from values that are already resolved, without
   * providers; it passes the arguments on unchecked, nulls included.
   */
  public static LogViewModel newInstance(DJIManager manager, LogRepository logRepository,
      Application application, EvtalixAccountRepository evtalixAccountRepository,
      OfflineUploadManager offlineUploadManager, NetworkConnection networkConnection) {
    return new LogViewModel(manager, logRepository, application, evtalixAccountRepository, offlineUploadManager, networkConnection);
  }
}
