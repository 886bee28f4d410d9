package ai.evtalix.aircontrol2.di;

import ai.evtalix.aircontrol2.services.location.LocationService;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesLocationServiceFactory implements Factory<LocationService> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesLocationServiceFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationService get() {
    return providesLocationService(module, contextProvider.get());
  }

  public static AppModule_ProvidesLocationServiceFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidesLocationServiceFactory(module, contextProvider);
  }

  public static LocationService providesLocationService(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesLocationService(context));
  }
}
