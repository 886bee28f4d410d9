/*
 * Dagger calls create once with the two providers and then calls get() each time a
 * MediaDownloadScreenViewModel is needed. get() resolves both providers and passes their values to
 * newInstance, which is the only place the constructor is called.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.download;

import ai.evtalix.aircontrol2.feature.media_library.components.download.repository.DownloadFolderRepository;
import ai.evtalix.aircontrol2.feature.media_library.repository.SharedMediaRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a MediaDownloadScreenViewModel from 2 providers; each get() pulls fresh dependencies, so
 * scoping is decided by the providers, not here.
 */
public final class MediaDownloadScreenViewModel_Factory implements Factory<MediaDownloadScreenViewModel> {
  /**
   * Asked for a value on every get(), so whether the repository is shared is decided by this
   * provider's binding.
   */
  private final Provider<DownloadFolderRepository> downloadFolderRepositoryProvider;

  private final Provider<SharedMediaRepository> sharedMediaRepositoryProvider;

  public MediaDownloadScreenViewModel_Factory(
      Provider<DownloadFolderRepository> downloadFolderRepositoryProvider,
      Provider<SharedMediaRepository> sharedMediaRepositoryProvider) {
    this.downloadFolderRepositoryProvider = downloadFolderRepositoryProvider;
    this.sharedMediaRepositoryProvider = sharedMediaRepositoryProvider;
  }

  @Override
  public MediaDownloadScreenViewModel get() {
    // Providers are resolved in constructor order: the download folder repository first, then the
    // shared media repository.
    return newInstance(downloadFolderRepositoryProvider.get(), sharedMediaRepositoryProvider.get());
  }

  public static MediaDownloadScreenViewModel_Factory create(
      Provider<DownloadFolderRepository> downloadFolderRepositoryProvider,
      Provider<SharedMediaRepository> sharedMediaRepositoryProvider) {
    return new MediaDownloadScreenViewModel_Factory(downloadFolderRepositoryProvider, sharedMediaRepositoryProvider);
  }

  /**
   * Builds the object straight from resolved dependencies, in the order of the constructor.
   */
  public static MediaDownloadScreenViewModel newInstance(
      DownloadFolderRepository downloadFolderRepository,
      SharedMediaRepository sharedMediaRepository) {
    // Callers that already hold both repositories can use this directly and skip the providers.
    return new MediaDownloadScreenViewModel(downloadFolderRepository, sharedMediaRepository);
  }
}
