package ai.evtalix.aircontrol2.di;

import ai.evtalix.aircontrol2.feature.flight_plan.repository.IWaypointListManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesWaypointListManagerFactory implements Factory<IWaypointListManager> {
  private final AppModule module;

  public AppModule_ProvidesWaypointListManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public IWaypointListManager get() {
    return providesWaypointListManager(module);
  }

  public static AppModule_ProvidesWaypointListManagerFactory create(AppModule module) {
    return new AppModule_ProvidesWaypointListManagerFactory(module);
  }

  public static IWaypointListManager providesWaypointListManager(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesWaypointListManager());
  }
}
