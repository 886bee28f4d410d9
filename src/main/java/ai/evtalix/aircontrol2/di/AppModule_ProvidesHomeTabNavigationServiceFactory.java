package ai.evtalix.aircontrol2.di;

import ai.evtalix.aircontrol2.feature.map.tabs.home.service.HomeTabNavigationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesHomeTabNavigationServiceFactory implements Factory<HomeTabNavigationService> {
  private final AppModule module;

  public AppModule_ProvidesHomeTabNavigationServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public HomeTabNavigationService get() {
    return providesHomeTabNavigationService(module);
  }

  public static AppModule_ProvidesHomeTabNavigationServiceFactory create(AppModule module) {
    return new AppModule_ProvidesHomeTabNavigationServiceFactory(module);
  }

  public static HomeTabNavigationService providesHomeTabNavigationService(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesHomeTabNavigationService());
  }
}
