/*
 * Supplies AircraftFolderViewModel instances built from a MediaFlightRepository and a
 * SharedMediaRepository. The constructor stores the two providers. get reads each provider once
 * per call and passes the values to newInstance, which invokes the view model constructor, so
 * every get yields a new view model. create wraps a pair of providers, and newInstance serves
 * callers that already hold both repositories.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.aircraft_folder;

import ai.evtalix.aircontrol2.feature.media_library.components.aircraft_folder.repository.MediaFlightRepository;
import ai.evtalix.aircontrol2.feature.media_library.repository.SharedMediaRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AircraftFolderViewModel_Factory implements Factory<AircraftFolderViewModel> {
  private final Provider<MediaFlightRepository> mediaFlightRepositoryProvider;

  private final Provider<SharedMediaRepository> sharedMediaRepositoryProvider;

  public AircraftFolderViewModel_Factory(
      Provider<MediaFlightRepository> mediaFlightRepositoryProvider,
      Provider<SharedMediaRepository> sharedMediaRepositoryProvider) {
    this.mediaFlightRepositoryProvider = mediaFlightRepositoryProvider;
    this.sharedMediaRepositoryProvider = sharedMediaRepositoryProvider;
  }

  @Override
  public AircraftFolderViewModel get() {
    // The flight repository is passed first, matching the parameter order of newInstance and the
    // view model constructor.
    return newInstance(mediaFlightRepositoryProvider.get(), sharedMediaRepositoryProvider.get());
  }

  public static AircraftFolderViewModel_Factory create(
      Provider<MediaFlightRepository> mediaFlightRepositoryProvider,
      Provider<SharedMediaRepository> sharedMediaRepositoryProvider) {
    return new AircraftFolderViewModel_Factory(mediaFlightRepositoryProvider, sharedMediaRepositoryProvider);
  }

  public static AircraftFolderViewModel newInstance(MediaFlightRepository mediaFlightRepository,
      SharedMediaRepository sharedMediaRepository) {
    return new AircraftFolderViewModel(mediaFlightRepository, sharedMediaRepository);
  }
}
