package ai.evtalix.aircontrol2.di;

import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository;
import ai.evtalix.aircontrol2.feature.map.airspace_repository.EvtalixAirspaceRepository;
import ai.evtalix.aircontrol2.feature.map.laanc_repository.EvtalixLaancRepository;
import ai.evtalix.aircontrol2.services.api.EvtalixApiService;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class AppModule_ProvidesLaancRepositoryFactory implements Factory<EvtalixLaancRepository> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<EvtalixApiService> evtalixApiServiceProvider;

  private final Provider<EvtalixAirspaceRepository> evtalixAirspaceRepositoryProvider;

  private final Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider;

  public AppModule_ProvidesLaancRepositoryFactory(AppModule module,
      Provider<Context> contextProvider, Provider<CoroutineScope> coroutineScopeProvider,
      Provider<EvtalixApiService> evtalixApiServiceProvider,
      Provider<EvtalixAirspaceRepository> evtalixAirspaceRepositoryProvider,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.evtalixApiServiceProvider = evtalixApiServiceProvider;
    this.evtalixAirspaceRepositoryProvider = evtalixAirspaceRepositoryProvider;
    this.evtalixAccountRepositoryProvider = evtalixAccountRepositoryProvider;
  }

  @Override
  public EvtalixLaancRepository get() {
    return providesLaancRepository(module, contextProvider.get(), coroutineScopeProvider.get(), evtalixApiServiceProvider.get(), evtalixAirspaceRepositoryProvider.get(), evtalixAccountRepositoryProvider.get());
  }

  public static AppModule_ProvidesLaancRepositoryFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<CoroutineScope> coroutineScopeProvider,
      Provider<EvtalixApiService> evtalixApiServiceProvider,
      Provider<EvtalixAirspaceRepository> evtalixAirspaceRepositoryProvider,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider) {
    return new AppModule_ProvidesLaancRepositoryFactory(module, contextProvider, coroutineScopeProvider, evtalixApiServiceProvider, evtalixAirspaceRepositoryProvider, evtalixAccountRepositoryProvider);
  }

  public static EvtalixLaancRepository providesLaancRepository(AppModule instance, Context context,
      CoroutineScope coroutineScope, EvtalixApiService evtalixApiService,
      EvtalixAirspaceRepository evtalixAirspaceRepository,
      EvtalixAccountRepository evtalixAccountRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providesLaancRepository(context, coroutineScope, evtalixApiService, evtalixAirspaceRepository, evtalixAccountRepository));
  }
}
