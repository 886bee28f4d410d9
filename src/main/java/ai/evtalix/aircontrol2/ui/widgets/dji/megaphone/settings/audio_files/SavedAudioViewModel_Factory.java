/*
 * Builds SavedAudioViewModel instances for Dagger from four providers: the Application,
 * DJIManager, EvtalixAccountRepository and SavedAudioDao. The constructor and create only store
 * the providers, and nothing is resolved until get runs. Each get call pulls one value from every
 * provider and passes them to newInstance.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.audio_files;

import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository;
import ai.evtalix.aircontrol2.managers.DJIManager;
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.room.SavedAudioDao;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavedAudioViewModel_Factory implements Factory<SavedAudioViewModel> {
  /**
   * Gives the Application object that newInstance passes on as the view model's context argument.
   */
  private final Provider<Application> contextProvider;

  private final Provider<DJIManager> djiManagerProvider;

  private final Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider;

  private final Provider<SavedAudioDao> savedAudioDaoProvider;

  public SavedAudioViewModel_Factory(Provider<Application> contextProvider,
      Provider<DJIManager> djiManagerProvider,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider,
      Provider<SavedAudioDao> savedAudioDaoProvider) {
    this.contextProvider = contextProvider;
    this.djiManagerProvider = djiManagerProvider;
    this.evtalixAccountRepositoryProvider = evtalixAccountRepositoryProvider;
    this.savedAudioDaoProvider = savedAudioDaoProvider;
  }

  @Override
  public SavedAudioViewModel get() {
    // Resolves one dependency from each provider in the order of the view model's constructor
    // parameters: application, manager, repository, dao.
    return newInstance(contextProvider.get(), djiManagerProvider.get(), evtalixAccountRepositoryProvider.get(), savedAudioDaoProvider.get());
  }

  public static SavedAudioViewModel_Factory create(Provider<Application> contextProvider,
      Provider<DJIManager> djiManagerProvider,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider,
      Provider<SavedAudioDao> savedAudioDaoProvider) {
    return new SavedAudioViewModel_Factory(contextProvider, djiManagerProvider, evtalixAccountRepositoryProvider, savedAudioDaoProvider);
  }

  /**
   * Single place that calls the SavedAudioViewModel constructor, so a change to its parameter list
   * needs matching edits to this method, get, the fields and create.
   */
  public static SavedAudioViewModel newInstance(Application context, DJIManager djiManager,
      EvtalixAccountRepository evtalixAccountRepository, SavedAudioDao savedAudioDao) {
    return new SavedAudioViewModel(context, djiManager, evtalixAccountRepository, savedAudioDao);
  }
}
