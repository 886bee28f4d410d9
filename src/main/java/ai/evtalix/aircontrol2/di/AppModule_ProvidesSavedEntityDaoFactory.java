package ai.evtalix.aircontrol2.di;

import ai.evtalix.aircontrol2.AppDatabase;
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.room.SavedAudioDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesSavedEntityDaoFactory implements Factory<SavedAudioDao> {
  private final AppModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public AppModule_ProvidesSavedEntityDaoFactory(AppModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public SavedAudioDao get() {
    return providesSavedEntityDao(module, appDatabaseProvider.get());
  }

  public static AppModule_ProvidesSavedEntityDaoFactory create(AppModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new AppModule_ProvidesSavedEntityDaoFactory(module, appDatabaseProvider);
  }

  public static SavedAudioDao providesSavedEntityDao(AppModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.providesSavedEntityDao(appDatabase));
  }
}
