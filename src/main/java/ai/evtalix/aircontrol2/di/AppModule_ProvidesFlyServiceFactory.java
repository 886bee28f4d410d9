package ai.evtalix.aircontrol2.di;

import ai.evtalix.aircontrol2.feature.flight_session.managers.network.fs_setup.FSSetupManagerFactory;
import ai.evtalix.aircontrol2.feature.flight_session.repository.flight_session.FlightSessionRepository;
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository;
import ai.evtalix.aircontrol2.services.flight.FlyService;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesFlyServiceFactory implements Factory<FlyService> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider;

  private final Provider<FlightSessionRepository> flightSessionRepositoryProvider;

  private final Provider<FSSetupManagerFactory> fsSetupManagerFactoryProvider;

  public AppModule_ProvidesFlyServiceFactory(AppModule module, Provider<Context> contextProvider,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider,
      Provider<FlightSessionRepository> flightSessionRepositoryProvider,
      Provider<FSSetupManagerFactory> fsSetupManagerFactoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.evtalixAccountRepositoryProvider = evtalixAccountRepositoryProvider;
    this.flightSessionRepositoryProvider = flightSessionRepositoryProvider;
    this.fsSetupManagerFactoryProvider = fsSetupManagerFactoryProvider;
  }

  @Override
  public FlyService get() {
    return providesFlyService(module, contextProvider.get(), evtalixAccountRepositoryProvider.get(), flightSessionRepositoryProvider.get(), fsSetupManagerFactoryProvider.get());
  }

  public static AppModule_ProvidesFlyServiceFactory create(AppModule module,
      Provider<Context> contextProvider,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider,
      Provider<FlightSessionRepository> flightSessionRepositoryProvider,
      Provider<FSSetupManagerFactory> fsSetupManagerFactoryProvider) {
    return new AppModule_ProvidesFlyServiceFactory(module, contextProvider, evtalixAccountRepositoryProvider, flightSessionRepositoryProvider, fsSetupManagerFactoryProvider);
  }

  public static FlyService providesFlyService(AppModule instance, Context context,
      EvtalixAccountRepository evtalixAccountRepository,
      FlightSessionRepository flightSessionRepository, FSSetupManagerFactory fsSetupManagerFactory) {
    return Preconditions.checkNotNullFromProvides(instance.providesFlyService(context, evtalixAccountRepository, flightSessionRepository, fsSetupManagerFactory));
  }
}
