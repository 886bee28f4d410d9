package ai.evtalix.aircontrol2.di;

import ai.evtalix.aircontrol2.AppDatabase;
import ai.evtalix.aircontrol2.feature.media_library.components.aircraft_folder.repository.MediaFlightRepository;
import ai.evtalix.aircontrol2.services.aircraft.AircraftMediaService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesMediaFlightLibraryFactory implements Factory<MediaFlightRepository> {
  private final AppModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<AircraftMediaService> aircraftMediaServiceProvider;

  public AppModule_ProvidesMediaFlightLibraryFactory(AppModule module,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<AircraftMediaService> aircraftMediaServiceProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
    this.aircraftMediaServiceProvider = aircraftMediaServiceProvider;
  }

  @Override
  public MediaFlightRepository get() {
    return providesMediaFlightLibrary(module, appDatabaseProvider.get(), aircraftMediaServiceProvider.get());
  }

  public static AppModule_ProvidesMediaFlightLibraryFactory create(AppModule module,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<AircraftMediaService> aircraftMediaServiceProvider) {
    return new AppModule_ProvidesMediaFlightLibraryFactory(module, appDatabaseProvider, aircraftMediaServiceProvider);
  }

  public static MediaFlightRepository providesMediaFlightLibrary(AppModule instance,
      AppDatabase appDatabase, AircraftMediaService aircraftMediaService) {
    return Preconditions.checkNotNullFromProvides(instance.providesMediaFlightLibrary(appDatabase, aircraftMediaService));
  }
}
