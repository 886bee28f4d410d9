package ai.evtalix.aircontrol2.di;

import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository;
import ai.evtalix.aircontrol2.services.map.MapService;
import ai.evtalix.aircontrol2.services.map.state_machine.MapStateMachine;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesMapServiceFactory implements Factory<MapService> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MapStateMachine> mapStateMachineProvider;

  private final Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider;

  public AppModule_ProvidesMapServiceFactory(AppModule module, Provider<Context> contextProvider,
      Provider<MapStateMachine> mapStateMachineProvider,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mapStateMachineProvider = mapStateMachineProvider;
    this.evtalixAccountRepositoryProvider = evtalixAccountRepositoryProvider;
  }

  @Override
  public MapService get() {
    return providesMapService(module, contextProvider.get(), mapStateMachineProvider.get(), evtalixAccountRepositoryProvider.get());
  }

  public static AppModule_ProvidesMapServiceFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<MapStateMachine> mapStateMachineProvider,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider) {
    return new AppModule_ProvidesMapServiceFactory(module, contextProvider, mapStateMachineProvider, evtalixAccountRepositoryProvider);
  }

  public static MapService providesMapService(AppModule instance, Context context,
      MapStateMachine mapStateMachine, EvtalixAccountRepository evtalixAccountRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providesMapService(context, mapStateMachine, evtalixAccountRepository));
  }
}
