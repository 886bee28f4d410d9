package ai.evtalix.aircontrol2.di;

import ai.evtalix.aircontrol2.feature.flight_plan.repository.FlightPlanXmlRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideFlightPlanXmlRepositoryFactory implements Factory<FlightPlanXmlRepository> {
  private final AppModule module;

  public AppModule_ProvideFlightPlanXmlRepositoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FlightPlanXmlRepository get() {
    return provideFlightPlanXmlRepository(module);
  }

  public static AppModule_ProvideFlightPlanXmlRepositoryFactory create(AppModule module) {
    return new AppModule_ProvideFlightPlanXmlRepositoryFactory(module);
  }

  public static FlightPlanXmlRepository provideFlightPlanXmlRepository(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFlightPlanXmlRepository());
  }
}
