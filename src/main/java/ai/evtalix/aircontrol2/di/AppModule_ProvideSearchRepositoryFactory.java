package ai.evtalix.aircontrol2.di;

import ai.evtalix.aircontrol2.feature.search.repository.SearchRepository;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSearchRepositoryFactory implements Factory<SearchRepository> {
  private final AppModule module;

  private final Provider<Context> applicationContextProvider;

  public AppModule_ProvideSearchRepositoryFactory(AppModule module,
      Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public SearchRepository get() {
    return provideSearchRepository(module, applicationContextProvider.get());
  }

  public static AppModule_ProvideSearchRepositoryFactory create(AppModule module,
      Provider<Context> applicationContextProvider) {
    return new AppModule_ProvideSearchRepositoryFactory(module, applicationContextProvider);
  }

  public static SearchRepository provideSearchRepository(AppModule instance,
      Context applicationContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchRepository(applicationContext));
  }
}
