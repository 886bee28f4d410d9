package ai.evtalix.aircontrol2.di;

import ai.evtalix.aircontrol2.AppDatabase;
import ai.evtalix.aircontrol2.feature.media_library.components.album.repository.MediaAlbumRepository;
import ai.evtalix.aircontrol2.services.aircraft.AircraftMediaService;
import ai.evtalix.aircontrol2.util.prefs.SharedPreferencesHelper;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesMediaAlbumLibraryFactory implements Factory<MediaAlbumRepository> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<SharedPreferencesHelper> sharedPrefsHelperProvider;

  private final Provider<AircraftMediaService> aircraftMediaServiceProvider;

  public AppModule_ProvidesMediaAlbumLibraryFactory(AppModule module,
      Provider<Context> contextProvider, Provider<AppDatabase> appDatabaseProvider,
      Provider<SharedPreferencesHelper> sharedPrefsHelperProvider,
      Provider<AircraftMediaService> aircraftMediaServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.sharedPrefsHelperProvider = sharedPrefsHelperProvider;
    this.aircraftMediaServiceProvider = aircraftMediaServiceProvider;
  }

  @Override
  public MediaAlbumRepository get() {
    return providesMediaAlbumLibrary(module, contextProvider.get(), appDatabaseProvider.get(), sharedPrefsHelperProvider.get(), aircraftMediaServiceProvider.get());
  }

  public static AppModule_ProvidesMediaAlbumLibraryFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<AppDatabase> appDatabaseProvider,
      Provider<SharedPreferencesHelper> sharedPrefsHelperProvider,
      Provider<AircraftMediaService> aircraftMediaServiceProvider) {
    return new AppModule_ProvidesMediaAlbumLibraryFactory(module, contextProvider, appDatabaseProvider, sharedPrefsHelperProvider, aircraftMediaServiceProvider);
  }

  public static MediaAlbumRepository providesMediaAlbumLibrary(AppModule instance, Context context,
      AppDatabase appDatabase, SharedPreferencesHelper sharedPrefsHelper,
      AircraftMediaService aircraftMediaService) {
    return Preconditions.checkNotNullFromProvides(instance.providesMediaAlbumLibrary(context, appDatabase, sharedPrefsHelper, aircraftMediaService));
  }
}
