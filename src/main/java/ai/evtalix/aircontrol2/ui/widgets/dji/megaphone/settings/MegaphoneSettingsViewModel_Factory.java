/*
 * Builds MegaphoneSettingsViewModel instances for Dagger from two providers, one for SavedAudioDao
 * and one for EvtalixAccountRepository. The constructor and create only store the providers, and
 * nothing is resolved until get runs. Each get call then asks both providers again, so whether the
 * view model shares a dao or repository with others depends on how those providers are scoped.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings;

import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository;
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.room.SavedAudioDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MegaphoneSettingsViewModel_Factory implements Factory<MegaphoneSettingsViewModel> {
  private final Provider<SavedAudioDao> savedAudioDaoProvider;

  private final Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider;

  public MegaphoneSettingsViewModel_Factory(Provider<SavedAudioDao> savedAudioDaoProvider,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider) {
    this.savedAudioDaoProvider = savedAudioDaoProvider;
    this.evtalixAccountRepositoryProvider = evtalixAccountRepositoryProvider;
  }

  @Override
  public MegaphoneSettingsViewModel get() {
    // Resolves both dependencies at call time, dao first and repository second, matching the view
    // model's constructor order, and passes them to newInstance.
    return newInstance(savedAudioDaoProvider.get(), evtalixAccountRepositoryProvider.get());
  }

  public static MegaphoneSettingsViewModel_Factory create(
      Provider<SavedAudioDao> savedAudioDaoProvider,
      Provider<EvtalixAccountRepository> evtalixAccountRepositoryProvider) {
    return new MegaphoneSettingsViewModel_Factory(savedAudioDaoProvider, evtalixAccountRepositoryProvider);
  }

  /**
   * Single place that calls the view model constructor, so a change to its parameters needs
   * matching changes here and in get.
   */
  public static MegaphoneSettingsViewModel newInstance(SavedAudioDao savedAudioDao,
      EvtalixAccountRepository evtalixAccountRepository) {
    return new MegaphoneSettingsViewModel(savedAudioDao, evtalixAccountRepository);
  }
}
