package ai.evtalix.aircontrol2.di;

import ai.evtalix.aircontrol2.services.api.GoogleApiService;
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.tts.repository.TTSRepository;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesTTSRepositoryFactory implements Factory<TTSRepository> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<GoogleApiService> googleApiServiceProvider;

  public AppModule_ProvidesTTSRepositoryFactory(AppModule module, Provider<Context> contextProvider,
      Provider<GoogleApiService> googleApiServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.googleApiServiceProvider = googleApiServiceProvider;
  }

  @Override
  public TTSRepository get() {
    return providesTTSRepository(module, contextProvider.get(), googleApiServiceProvider.get());
  }

  public static AppModule_ProvidesTTSRepositoryFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<GoogleApiService> googleApiServiceProvider) {
    return new AppModule_ProvidesTTSRepositoryFactory(module, contextProvider, googleApiServiceProvider);
  }

  public static TTSRepository providesTTSRepository(AppModule instance, Context context,
      GoogleApiService googleApiService) {
    return Preconditions.checkNotNullFromProvides(instance.providesTTSRepository(context, googleApiService));
  }
}
