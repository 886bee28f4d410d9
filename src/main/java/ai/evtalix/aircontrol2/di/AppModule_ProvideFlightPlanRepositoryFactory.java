package ai.evtalix.aircontrol2.di;

import ai.evtalix.aircontrol2.AppDatabase;
import ai.evtalix.aircontrol2.feature.flight_plan.repository.FlightPlanRepository;
import ai.evtalix.aircontrol2.feature.flight_plan.repository.FlightPlanXmlRepository;
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository;
import ai.evtalix.aircontrol2.managers.DJIManager;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFlightPlanRepositoryFactory implements Factory<FlightPlanRepository> {
  private final AppModule module;

  private final Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider;

  private final Provider<Context> applicationProvider;

  private final Provider<AppDatabase> dbProvider;

  private final Provider<DJIManager> djiManagerProvider;

  private final Provider<FlightPlanXmlRepository> flightPlanXmlRepositoryProvider;

  public AppModule_ProvideFlightPlanRepositoryFactory(AppModule module,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider,
      Provider<Context> applicationProvider, Provider<AppDatabase> dbProvider,
      Provider<DJIManager> djiManagerProvider,
      Provider<FlightPlanXmlRepository> flightPlanXmlRepositoryProvider) {
    this.module = module;
    this.evtalixAccountRepositoryProvider = evtalixAccountRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.dbProvider = dbProvider;
    this.djiManagerProvider = djiManagerProvider;
    this.flightPlanXmlRepositoryProvider = flightPlanXmlRepositoryProvider;
  }

  @Override
  public FlightPlanRepository get() {
    return provideFlightPlanRepository(module, evtalixAccountRepositoryProvider.get(), applicationProvider.get(), dbProvider.get(), djiManagerProvider.get(), flightPlanXmlRepositoryProvider.get());
  }

  public static AppModule_ProvideFlightPlanRepositoryFactory create(AppModule module,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider,
      Provider<Context> applicationProvider, Provider<AppDatabase> dbProvider,
      Provider<DJIManager> djiManagerProvider,
      Provider<FlightPlanXmlRepository> flightPlanXmlRepositoryProvider) {
    return new AppModule_ProvideFlightPlanRepositoryFactory(module, evtalixAccountRepositoryProvider, applicationProvider, dbProvider, djiManagerProvider, flightPlanXmlRepositoryProvider);
  }

  public static FlightPlanRepository provideFlightPlanRepository(AppModule instance,
      EvtalixAccountRepository evtalixAccountRepository, Context application, AppDatabase db,
      DJIManager djiManager, FlightPlanXmlRepository flightPlanXmlRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideFlightPlanRepository(evtalixAccountRepository, application, db, djiManager, flightPlanXmlRepository));
  }
}
