/*
 * Builds ImportAudioDialogViewModel instances for Dagger from three providers: the Application,
 * SavedAudioDao and EvtalixAccountRepository. The constructor and create only keep the providers.
 * Every get call resolves each one afresh and forwards the values to newInstance, so sharing of
 * dependencies between view models follows the providers' own scoping.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.import_dialog;

import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository;
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.room.SavedAudioDao;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImportAudioDialogViewModel_Factory implements Factory<ImportAudioDialogViewModel> {
  /**
   * Gives the Application object that is handed to the view model as its context argument.
   */
  private final Provider<Application> contextProvider;

  private final Provider<SavedAudioDao> savedAudioDaoProvider;

  private final Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider;

  public ImportAudioDialogViewModel_Factory(Provider<Application> contextProvider,
      Provider<SavedAudioDao> savedAudioDaoProvider,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.savedAudioDaoProvider = savedAudioDaoProvider;
    this.evtalixAccountRepositoryProvider = evtalixAccountRepositoryProvider;
  }

  @Override
  public ImportAudioDialogViewModel get() {
    // Resolves dependencies in constructor order: application, then dao, then repository; the
    // field order differs from the other view model factories, so keep this order tied to
    // ImportAudioDialogViewModel's constructor.
    return newInstance(contextProvider.get(), savedAudioDaoProvider.get(), evtalixAccountRepositoryProvider.get());
  }

  public static ImportAudioDialogViewModel_Factory create(Provider<Application> contextProvider,
      Provider<SavedAudioDao> savedAudioDaoProvider,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider) {
    return new ImportAudioDialogViewModel_Factory(contextProvider, savedAudioDaoProvider, evtalixAccountRepositoryProvider);
  }

  /**
   * Single place that calls the ImportAudioDialogViewModel constructor, usable directly when the
   * three dependencies are already at hand.
   */
  public static ImportAudioDialogViewModel newInstance(Application context,
      SavedAudioDao savedAudioDao, EvtalixAccountRepository evtalixAccountRepository) {
    return new ImportAudioDialogViewModel(context, savedAudioDao, evtalixAccountRepository);
  }
}
