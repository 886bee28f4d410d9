/*
 * Builds CameraStreamViewModel objects for Dagger. get() asks the stored provider for an
 * Application on each call and passes it to newInstance, which calls the constructor. create()
 * only wraps a provider in a new factory.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.camera_stream;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraStreamViewModel_Factory implements Factory<CameraStreamViewModel> {
  private final Provider<Application> applicationProvider;

  public CameraStreamViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CameraStreamViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static CameraStreamViewModel_Factory create(Provider<Application> applicationProvider) {
    return new CameraStreamViewModel_Factory(applicationProvider);
  }

  public static CameraStreamViewModel newInstance(Application application) {
    return new CameraStreamViewModel(application);
  }
}
