/*
 * Builds MediaPreviewViewModel instances for Dagger. The factory holds one Provider per
 * constructor dependency: album repository, download folder repository, shared media repository
 * and database. Each get() call pulls a value from every provider and passes them to newInstance,
 * which calls the constructor. create() wraps a set of providers in a new factory, while
 * newInstance lets a caller that already holds the four dependencies build a view model directly.
 * Nothing is cached here, so whether two view models share a dependency depends only on how each
 * provider is scoped.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.preview;

import ai.evtalix.aircontrol2.AppDatabase;
import ai.evtalix.aircontrol2.feature.media_library.components.album.repository.MediaAlbumRepository;
import ai.evtalix.aircontrol2.feature.media_library.components.download.repository.DownloadFolderRepository;
import ai.evtalix.aircontrol2.feature.media_library.repository.SharedMediaRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaPreviewViewModel_Factory implements Factory<MediaPreviewViewModel> {
  private final Provider<MediaAlbumRepository> mediaLibraryRepositoryProvider;

  private final Provider<DownloadFolderRepository> downloadFolderRepositoryProvider;

  private final Provider<SharedMediaRepository> sharedMediaRepositoryProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  /**
   * Only stores the providers; no dependency is resolved until get() runs.
   */
  public MediaPreviewViewModel_Factory(
      Provider<MediaAlbumRepository> mediaLibraryRepositoryProvider,
      Provider<DownloadFolderRepository> downloadFolderRepositoryProvider,
      Provider<SharedMediaRepository> sharedMediaRepositoryProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    this.mediaLibraryRepositoryProvider = mediaLibraryRepositoryProvider;
    this.downloadFolderRepositoryProvider = downloadFolderRepositoryProvider;
    this.sharedMediaRepositoryProvider = sharedMediaRepositoryProvider;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public MediaPreviewViewModel get() {
    // The arguments follow the constructor's order (album, download folder, shared media,
    // database), and every provider is queried again on each call.
    return newInstance(mediaLibraryRepositoryProvider.get(), downloadFolderRepositoryProvider.get(), sharedMediaRepositoryProvider.get(), appDatabaseProvider.get());
  }

  public static MediaPreviewViewModel_Factory create(
      Provider<MediaAlbumRepository> mediaLibraryRepositoryProvider,
      Provider<DownloadFolderRepository> downloadFolderRepositoryProvider,
      Provider<SharedMediaRepository> sharedMediaRepositoryProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    return new MediaPreviewViewModel_Factory(mediaLibraryRepositoryProvider, downloadFolderRepositoryProvider, sharedMediaRepositoryProvider, appDatabaseProvider);
  }

  /**
   * Static so a view model can be built without the provider layer; it adds no null checks, so
   * arguments reach the constructor unchanged.
   */
  public static MediaPreviewViewModel newInstance(MediaAlbumRepository mediaLibraryRepository,
      DownloadFolderRepository downloadFolderRepository,
      SharedMediaRepository sharedMediaRepository, AppDatabase appDatabase) {
    return new MediaPreviewViewModel(mediaLibraryRepository, downloadFolderRepository, sharedMediaRepository, appDatabase);
  }
}
