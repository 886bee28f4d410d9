package ai.evtalix.aircontrol2.di;

import ai.evtalix.aircontrol2.feature.map.advisory_cache.repository.AdvisoryCacheRepository;
import ai.evtalix.aircontrol2.feature.map.laanc_repository.EvtalixLaancRepository;
import ai.evtalix.aircontrol2.feature.mission.mission_repository.EvtalixMissionRepository;
import ai.evtalix.aircontrol2.services.location.LocationService;
import ai.evtalix.aircontrol2.services.map.state_machine.MapStateMachine;
import ai.evtalix.aircontrol2.services.network.NetworkConnection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesMapStateMachineFactory implements Factory<MapStateMachine> {
  private final AppModule module;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<AdvisoryCacheRepository> advisoryCacheRepositoryProvider;

  private final Provider<LocationService> locationServiceProvider;

  private final Provider<EvtalixMissionRepository> missionRepositoryProvider;

  private final Provider<EvtalixLaancRepository> evtalixLaancRepositoryProvider;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesMapStateMachineFactory(AppModule module,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<AdvisoryCacheRepository> advisoryCacheRepositoryProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<EvtalixMissionRepository> missionRepositoryProvider,
      Provider<EvtalixLaancRepository> evtalixLaancRepositoryProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.networkConnectionProvider = networkConnectionProvider;
    this.advisoryCacheRepositoryProvider = advisoryCacheRepositoryProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.missionRepositoryProvider = missionRepositoryProvider;
    this.evtalixLaancRepositoryProvider = evtalixLaancRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MapStateMachine get() {
    return providesMapStateMachine(module, networkConnectionProvider.get(), advisoryCacheRepositoryProvider.get(), locationServiceProvider.get(), missionRepositoryProvider.get(), evtalixLaancRepositoryProvider.get(), contextProvider.get());
  }

  public static AppModule_ProvidesMapStateMachineFactory create(AppModule module,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<AdvisoryCacheRepository> advisoryCacheRepositoryProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<EvtalixMissionRepository> missionRepositoryProvider,
      Provider<EvtalixLaancRepository> evtalixLaancRepositoryProvider,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidesMapStateMachineFactory(module, networkConnectionProvider, advisoryCacheRepositoryProvider, locationServiceProvider, missionRepositoryProvider, evtalixLaancRepositoryProvider, contextProvider);
  }

  public static MapStateMachine providesMapStateMachine(AppModule instance,
      NetworkConnection networkConnection, AdvisoryCacheRepository advisoryCacheRepository,
      LocationService locationService, EvtalixMissionRepository missionRepository,
      EvtalixLaancRepository evtalixLaancRepository, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesMapStateMachine(networkConnection, advisoryCacheRepository, locationService, missionRepository, evtalixLaancRepository, context));
  }
}
