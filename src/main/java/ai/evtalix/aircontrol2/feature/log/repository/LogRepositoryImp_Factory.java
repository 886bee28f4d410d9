/*
 * Builds LogRepositoryImp for Dagger. The component passes eight providers once, through create or
 * the constructor. Each get() resolves all eight and builds the repository through newInstance,
 * which also serves callers that already hold the dependencies.
 */
package ai.evtalix.aircontrol2.feature.log.repository;

import ai.evtalix.aircontrol2.feature.flight_session.managers.network.fs_media.FSMediaManagerFactory;
import ai.evtalix.aircontrol2.feature.log.room.LogDAO;
import ai.evtalix.aircontrol2.feature.log.room.MediaDAO;
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository;
import ai.evtalix.aircontrol2.managers.DJIManager;
import ai.evtalix.aircontrol2.services.api.EvtalixApiService;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a LogRepositoryImp from 8 providers; each get() pulls fresh dependencies, so scoping is
 * decided by the providers, not here.
 */
public final class LogRepositoryImp_Factory implements Factory<LogRepositoryImp> {
  /**
   * Providers are stored, not resolved, so no dependency is built until get() is called.
   */
  private final Provider<Context> contextProvider;

  private final Provider<LogDAO> logDAOProvider;

  private final Provider<MediaDAO> mediaDAOProvider;

  private final Provider<DJIManager> djiManagerProvider;

  private final Provider<EvtalixApiService> evtalixApiServiceProvider;

  private final Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider;

  private final Provider<FSMediaManagerFactory> fsMediaManagerFactoryProvider;

  private final Provider<Gson> gsonProvider;

  public LogRepositoryImp_Factory(
      Provider<Context> contextProvider, Provider<LogDAO> logDAOProvider,
      Provider<MediaDAO> mediaDAOProvider, Provider<DJIManager> djiManagerProvider,
      Provider<EvtalixApiService> evtalixApiServiceProvider,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider,
      Provider<FSMediaManagerFactory> fsMediaManagerFactoryProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.logDAOProvider = logDAOProvider;
    this.mediaDAOProvider = mediaDAOProvider;
    this.djiManagerProvider = djiManagerProvider;
    this.evtalixApiServiceProvider = evtalixApiServiceProvider;
    this.evtalixAccountRepositoryProvider = evtalixAccountRepositoryProvider;
    this.fsMediaManagerFactoryProvider = fsMediaManagerFactoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public LogRepositoryImp get() {
    // Providers are asked in constructor order, context first and gson last, so a provider that
    // throws stops the later ones from being reached. For an unscoped binding, two calls return
    // two separate repositories.
    return newInstance(contextProvider.get(), logDAOProvider.get(), mediaDAOProvider.get(), djiManagerProvider.get(), evtalixApiServiceProvider.get(), evtalixAccountRepositoryProvider.get(), fsMediaManagerFactoryProvider.get(), gsonProvider.get());
  }

  /**
   * Only forwards to the constructor, so the eight providers must come in the same order.
   */
  public static LogRepositoryImp_Factory create(
      Provider<Context> contextProvider, Provider<LogDAO> logDAOProvider,
      Provider<MediaDAO> mediaDAOProvider, Provider<DJIManager> djiManagerProvider,
      Provider<EvtalixApiService> evtalixApiServiceProvider,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider,
      Provider<FSMediaManagerFactory> fsMediaManagerFactoryProvider, Provider<Gson> gsonProvider) {
    return new LogRepositoryImp_Factory(contextProvider, logDAOProvider, mediaDAOProvider, djiManagerProvider, evtalixApiServiceProvider, evtalixAccountRepositoryProvider, fsMediaManagerFactoryProvider, gsonProvider);
  }

  /**
   * Builds the object straight from resolved dependencies, in the order of the constructor.
   */
  public static LogRepositoryImp newInstance(
      Context context, LogDAO logDAO, MediaDAO mediaDAO, DJIManager djiManager,
      EvtalixApiService evtalixApiService, EvtalixAccountRepository evtalixAccountRepository,
      FSMediaManagerFactory fsMediaManagerFactory, Gson gson) {
    // Arguments are passed through unchecked, in the same order as LogRepositoryImp's constructor.
    return new LogRepositoryImp(context, logDAO, mediaDAO, djiManager, evtalixApiService, evtalixAccountRepository, fsMediaManagerFactory, gson);
  }
}
