/*
 * Keeps four providers and, on each get(), resolves the log repository, account repository, DJI
 * manager and database in that order. It passes them to newInstance, which calls
 * ProcessLogWorkerFactory's constructor. MainApplication_MembersInjector receives a provider of
 * this same type.
 */
package ai.evtalix.aircontrol2;

import ai.evtalix.aircontrol2.feature.log.repository.LogRepository;
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository;
import ai.evtalix.aircontrol2.managers.DJIManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a ProcessLogWorkerFactory from 4 providers; each get() pulls fresh dependencies, so
 * scoping is decided by the providers, not here.
 */
public final class ProcessLogWorkerFactory_Factory implements Factory<ProcessLogWorkerFactory> {
  private final Provider<LogRepository> logRepositoryProvider;

  private final Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider;

  private final Provider<DJIManager> djiManagerProvider;

  /**
   * AppDatabase is the fourth and last argument; like the others, it is requested from its
   * provider again on every get().
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  /**
   * Stores the providers without calling them, so constructing the factory never touches the
   * database.
   */
  public ProcessLogWorkerFactory_Factory(
      Provider<LogRepository> logRepositoryProvider,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider,
      Provider<DJIManager> djiManagerProvider, Provider<AppDatabase> appDatabaseProvider) {
    this.logRepositoryProvider = logRepositoryProvider;
    this.evtalixAccountRepositoryProvider = evtalixAccountRepositoryProvider;
    this.djiManagerProvider = djiManagerProvider;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  /**
   * A provider that throws stops resolution at that point, and no ProcessLogWorkerFactory is
   * built.
   */
  @Override
  public ProcessLogWorkerFactory get() {
    return newInstance(logRepositoryProvider.get(), evtalixAccountRepositoryProvider.get(), djiManagerProvider.get(), appDatabaseProvider.get());
  }

  public static ProcessLogWorkerFactory_Factory create(
      Provider<LogRepository> logRepositoryProvider,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider,
      Provider<DJIManager> djiManagerProvider, Provider<AppDatabase> appDatabaseProvider) {
    return new ProcessLogWorkerFactory_Factory(logRepositoryProvider, evtalixAccountRepositoryProvider, djiManagerProvider, appDatabaseProvider);
  }

  /**
   * Builds the object straight from resolved dependencies, in the order of the constructor.
   */
  public static ProcessLogWorkerFactory newInstance(
      LogRepository logRepository, EvtalixAccountRepository evtalixAccountRepository,
      DJIManager djiManager, AppDatabase appDatabase) {
    // Values pass through unchanged to the constructor in its declared order.
    return new ProcessLogWorkerFactory(logRepository, evtalixAccountRepository, djiManager, appDatabase);
  }
}
