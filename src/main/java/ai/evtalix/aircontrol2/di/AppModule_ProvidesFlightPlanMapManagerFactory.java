package ai.evtalix.aircontrol2.di;

import ai.evtalix.aircontrol2.feature.flight_plan.repository.IFlightPlanMapManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesFlightPlanMapManagerFactory implements Factory<IFlightPlanMapManager> {
  private final AppModule module;

  public AppModule_ProvidesFlightPlanMapManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public IFlightPlanMapManager get() {
    return providesFlightPlanMapManager(module);
  }

  public static AppModule_ProvidesFlightPlanMapManagerFactory create(AppModule module) {
    return new AppModule_ProvidesFlightPlanMapManagerFactory(module);
  }

  public static IFlightPlanMapManager providesFlightPlanMapManager(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesFlightPlanMapManager());
  }
}
