/*
 * Supplies MediaLibraryViewModel instances from a shared-media repository provider and a
 * DJIManager provider. get fetches one value from each provider and passes both to newInstance,
 * which calls the view model constructor. create only wraps the two providers, and every get
 * builds a new view model.
 */
package ai.evtalix.aircontrol2.feature.media_library;

import ai.evtalix.aircontrol2.feature.media_library.repository.SharedMediaRepository;
import ai.evtalix.aircontrol2.managers.DJIManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MediaLibraryViewModel_Factory implements Factory<MediaLibraryViewModel> {
  private final Provider<SharedMediaRepository> sharedMediaRepositoryProvider;

  private final Provider<DJIManager> djiManagerProvider;

  public MediaLibraryViewModel_Factory(Provider<SharedMediaRepository> sharedMediaRepositoryProvider,
      Provider<DJIManager> djiManagerProvider) {
    this.sharedMediaRepositoryProvider = sharedMediaRepositoryProvider;
    this.djiManagerProvider = djiManagerProvider;
  }

  @Override
  public MediaLibraryViewModel get() {
    // Both providers are queried again on each call, so whether the dependencies are shared is
    // decided by the providers, not here.
    return newInstance(sharedMediaRepositoryProvider.get(), djiManagerProvider.get());
  }

  public static MediaLibraryViewModel_Factory create(
      Provider<SharedMediaRepository> sharedMediaRepositoryProvider,
      Provider<DJIManager> djiManagerProvider) {
    return new MediaLibraryViewModel_Factory(sharedMediaRepositoryProvider, djiManagerProvider);
  }

  public static MediaLibraryViewModel newInstance(SharedMediaRepository sharedMediaRepository,
      DJIManager djiManager) {
    return new MediaLibraryViewModel(sharedMediaRepository, djiManager);
  }
}
