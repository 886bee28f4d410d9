package ai.evtalix.aircontrol2.di;

import ai.evtalix.aircontrol2.services.file_service.ScopedStorageService;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesScopedStorageServiceFactory implements Factory<ScopedStorageService> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesScopedStorageServiceFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ScopedStorageService get() {
    return providesScopedStorageService(module, contextProvider.get());
  }

  public static AppModule_ProvidesScopedStorageServiceFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidesScopedStorageServiceFactory(module, contextProvider);
  }

  public static ScopedStorageService providesScopedStorageService(AppModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesScopedStorageService(context));
  }
}
