package ai.evtalix.aircontrol2.di;

import ai.evtalix.aircontrol2.feature.camera_settings.repository.CameraSettingsRepository;
import ai.evtalix.aircontrol2.managers.DJIManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesDJICameraSettingRepositoryFactory implements Factory<CameraSettingsRepository> {
  private final AppModule module;

  private final Provider<DJIManager> djiManagerProvider;

  public AppModule_ProvidesDJICameraSettingRepositoryFactory(AppModule module,
      Provider<DJIManager> djiManagerProvider) {
    this.module = module;
    this.djiManagerProvider = djiManagerProvider;
  }

  @Override
  public CameraSettingsRepository get() {
    return providesDJICameraSettingRepository(module, djiManagerProvider.get());
  }

  public static AppModule_ProvidesDJICameraSettingRepositoryFactory create(AppModule module,
      Provider<DJIManager> djiManagerProvider) {
    return new AppModule_ProvidesDJICameraSettingRepositoryFactory(module, djiManagerProvider);
  }

  public static CameraSettingsRepository providesDJICameraSettingRepository(AppModule instance,
      DJIManager djiManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesDJICameraSettingRepository(djiManager));
  }
}
