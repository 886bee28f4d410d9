/*
 * Builds album view models for Dagger from two repository providers. The constructor only stores
 * the providers. Each get call resolves both and hands them to newInstance, which calls the
 * AlbumViewModel constructor, so every call yields a new view model. Whether the repositories
 * themselves are shared depends on how their providers are scoped.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.album;

import ai.evtalix.aircontrol2.feature.media_library.components.album.repository.MediaAlbumRepository;
import ai.evtalix.aircontrol2.feature.media_library.repository.SharedMediaRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlbumViewModel_Factory implements Factory<AlbumViewModel> {
  private final Provider<MediaAlbumRepository> mediaAlbumRepositoryProvider;

  private final Provider<SharedMediaRepository> sharedMediaRepositoryProvider;

  public AlbumViewModel_Factory(Provider<MediaAlbumRepository> mediaAlbumRepositoryProvider,
      Provider<SharedMediaRepository> sharedMediaRepositoryProvider) {
    this.mediaAlbumRepositoryProvider = mediaAlbumRepositoryProvider;
    this.sharedMediaRepositoryProvider = sharedMediaRepositoryProvider;
  }

  @Override
  public AlbumViewModel get() {
    // The arguments are resolved album repository first, matching the parameter order of the view
    // model constructor.
    return newInstance(mediaAlbumRepositoryProvider.get(), sharedMediaRepositoryProvider.get());
  }

  public static AlbumViewModel_Factory create(
      Provider<MediaAlbumRepository> mediaAlbumRepositoryProvider,
      Provider<SharedMediaRepository> sharedMediaRepositoryProvider) {
    return new AlbumViewModel_Factory(mediaAlbumRepositoryProvider, sharedMediaRepositoryProvider);
  }

  /**
   * Static, so it can be called without a factory instance when both repositories are already
   * resolved.
   */
  public static AlbumViewModel newInstance(MediaAlbumRepository mediaAlbumRepository,
      SharedMediaRepository sharedMediaRepository) {
    return new AlbumViewModel(mediaAlbumRepository, sharedMediaRepository);
  }
}
