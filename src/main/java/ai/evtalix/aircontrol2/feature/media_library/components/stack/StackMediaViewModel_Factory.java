/*
 * Builds StackMediaViewModel instances for Dagger from four providers: Gson, the shared media
 * repository, the album repository and the database. get() resolves each provider and forwards the
 * values to newInstance, which calls the constructor. create() wraps a set of providers in a new
 * factory. No instance is cached between calls.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.stack;

import ai.evtalix.aircontrol2.AppDatabase;
import ai.evtalix.aircontrol2.feature.media_library.components.album.repository.MediaAlbumRepository;
import ai.evtalix.aircontrol2.feature.media_library.repository.SharedMediaRepository;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StackMediaViewModel_Factory implements Factory<StackMediaViewModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<SharedMediaRepository> sharedMediaRepositoryProvider;

  private final Provider<MediaAlbumRepository> mediaAlbumRepositoryProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public StackMediaViewModel_Factory(Provider<Gson> gsonProvider,
      Provider<SharedMediaRepository> sharedMediaRepositoryProvider,
      Provider<MediaAlbumRepository> mediaAlbumRepositoryProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    this.gsonProvider = gsonProvider;
    this.sharedMediaRepositoryProvider = sharedMediaRepositoryProvider;
    this.mediaAlbumRepositoryProvider = mediaAlbumRepositoryProvider;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public StackMediaViewModel get() {
    // The arguments follow the constructor's order (Gson, shared media, album, database), and
    // every provider is queried again on each call.
    return newInstance(gsonProvider.get(), sharedMediaRepositoryProvider.get(), mediaAlbumRepositoryProvider.get(), appDatabaseProvider.get());
  }

  public static StackMediaViewModel_Factory create(Provider<Gson> gsonProvider,
      Provider<SharedMediaRepository> sharedMediaRepositoryProvider,
      Provider<MediaAlbumRepository> mediaAlbumRepositoryProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    return new StackMediaViewModel_Factory(gsonProvider, sharedMediaRepositoryProvider, mediaAlbumRepositoryProvider, appDatabaseProvider);
  }

  /**
   * Static path that builds the view model from dependencies already in hand, with no providers or
   * null checks involved.
   */
  public static StackMediaViewModel newInstance(Gson gson,
      SharedMediaRepository sharedMediaRepository, MediaAlbumRepository mediaAlbumRepository,
      AppDatabase appDatabase) {
    return new StackMediaViewModel(gson, sharedMediaRepository, mediaAlbumRepository, appDatabase);
  }
}
