package ai.evtalix.aircontrol2.di;

import ai.evtalix.aircontrol2.feature.media_library.repository.SharedMediaRepository;
import ai.evtalix.aircontrol2.services.aircraft.AircraftMediaService;
import ai.evtalix.aircontrol2.util.prefs.SharedPreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesSharedMediaRepositoryFactory implements Factory<SharedMediaRepository> {
  private final AppModule module;

  private final Provider<SharedPreferencesHelper> sharedPrefsHelperProvider;

  private final Provider<AircraftMediaService> aircraftMediaServiceProvider;

  public AppModule_ProvidesSharedMediaRepositoryFactory(AppModule module,
      Provider<SharedPreferencesHelper> sharedPrefsHelperProvider,
      Provider<AircraftMediaService> aircraftMediaServiceProvider) {
    this.module = module;
    this.sharedPrefsHelperProvider = sharedPrefsHelperProvider;
    this.aircraftMediaServiceProvider = aircraftMediaServiceProvider;
  }

  @Override
  public SharedMediaRepository get() {
    return providesSharedMediaRepository(module, sharedPrefsHelperProvider.get(), aircraftMediaServiceProvider.get());
  }

  public static AppModule_ProvidesSharedMediaRepositoryFactory create(AppModule module,
      Provider<SharedPreferencesHelper> sharedPrefsHelperProvider,
      Provider<AircraftMediaService> aircraftMediaServiceProvider) {
    return new AppModule_ProvidesSharedMediaRepositoryFactory(module, sharedPrefsHelperProvider, aircraftMediaServiceProvider);
  }

  public static SharedMediaRepository providesSharedMediaRepository(AppModule instance,
      SharedPreferencesHelper sharedPrefsHelper, AircraftMediaService aircraftMediaService) {
    return Preconditions.checkNotNullFromProvides(instance.providesSharedMediaRepository(sharedPrefsHelper, aircraftMediaService));
  }
}
