package ai.evtalix.aircontrol2.di;

import ai.evtalix.aircontrol2.managers.DJIManager;
import ai.evtalix.aircontrol2.services.application.DJIApplicationActionsService;
import ai.evtalix.aircontrol2.services.location.LocationService;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class AppModule_ProvidesDJIManagerFactory implements Factory<DJIManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<LocationService> locationServiceProvider;

  private final Provider<DJIApplicationActionsService> djiApplicationActionsServiceProvider;

  public AppModule_ProvidesDJIManagerFactory(AppModule module, Provider<Context> contextProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<DJIApplicationActionsService> djiApplicationActionsServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.djiApplicationActionsServiceProvider = djiApplicationActionsServiceProvider;
  }

  @Override
  public DJIManager get() {
    return providesDJIManager(module, contextProvider.get(), coroutineScopeProvider.get(), locationServiceProvider.get(), djiApplicationActionsServiceProvider.get());
  }

  public static AppModule_ProvidesDJIManagerFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<CoroutineScope> coroutineScopeProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<DJIApplicationActionsService> djiApplicationActionsServiceProvider) {
    return new AppModule_ProvidesDJIManagerFactory(module, contextProvider, coroutineScopeProvider, locationServiceProvider, djiApplicationActionsServiceProvider);
  }

  public static DJIManager providesDJIManager(AppModule instance, Context context,
      CoroutineScope coroutineScope, LocationService locationService,
      DJIApplicationActionsService djiApplicationActionsService) {
    return Preconditions.checkNotNullFromProvides(instance.providesDJIManager(context, coroutineScope, locationService, djiApplicationActionsService));
  }
}
