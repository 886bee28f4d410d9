/*
 * Dagger factory for CameraViewModel. The constructor, or the equivalent create, stores four
 * providers. get resolves each provider and passes the results to newInstance, which calls the
 * view model's constructor. Nothing is cached here, so each call to get returns a new
 * CameraViewModel.
 */
package ai.evtalix.aircontrol2.feature.camera_settings.view;

import ai.evtalix.aircontrol2.feature.camera_settings.repository.CameraSettingsRepository;
import ai.evtalix.aircontrol2.managers.DJIManager;
import ai.evtalix.aircontrol2.services.application.DJIApplicationActionsService;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a CameraViewModel from 4 providers; each get() pulls fresh dependencies, so scoping is
 * decided by the providers, not here.
 */
public final class CameraViewModel_Factory implements Factory<CameraViewModel> {
  /**
   * Providers are held instead of values, so no dependency is resolved until get runs.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<DJIManager> djiManagerProvider;

  private final Provider<CameraSettingsRepository> cameraSettingsRepositoryProvider;

  private final Provider<DJIApplicationActionsService> djiApplicationActionsServiceProvider;

  public CameraViewModel_Factory(
      Provider<Application> applicationProvider, Provider<DJIManager> djiManagerProvider,
      Provider<CameraSettingsRepository> cameraSettingsRepositoryProvider,
      Provider<DJIApplicationActionsService> djiApplicationActionsServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.djiManagerProvider = djiManagerProvider;
    this.cameraSettingsRepositoryProvider = cameraSettingsRepositoryProvider;
    this.djiApplicationActionsServiceProvider = djiApplicationActionsServiceProvider;
  }

  @Override
  public CameraViewModel get() {
    // Providers are asked in constructor-parameter order: application, DJI manager, repository,
    // actions service. If one throws, the later ones are never asked.
    return newInstance(applicationProvider.get(), djiManagerProvider.get(), cameraSettingsRepositoryProvider.get(), djiApplicationActionsServiceProvider.get());
  }

  public static CameraViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<DJIManager> djiManagerProvider,
      Provider<CameraSettingsRepository> cameraSettingsRepositoryProvider,
      Provider<DJIApplicationActionsService> djiApplicationActionsServiceProvider) {
    // Same effect as the constructor. No argument is checked here, so a null provider only shows
    // up when get calls it.
    return new CameraViewModel_Factory(applicationProvider, djiManagerProvider, cameraSettingsRepositoryProvider, djiApplicationActionsServiceProvider);
  }

  /**
   * Builds the object straight from resolved dependencies, in the order of the constructor.
   */
  public static CameraViewModel newInstance(
      Application application, DJIManager djiManager,
      CameraSettingsRepository cameraSettingsRepository,
      DJIApplicationActionsService djiApplicationActionsService) {
    return new CameraViewModel(application, djiManager, cameraSettingsRepository, djiApplicationActionsService);
  }
}
