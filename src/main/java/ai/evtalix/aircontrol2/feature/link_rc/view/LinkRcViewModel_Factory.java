/*
 * Builds LinkRcViewModel instances for Dagger from an Application and a DJIManager, each held as
 * its own Provider. create and the constructor only store the two providers. Nothing is resolved
 * until get runs, and get then pulls one value from each provider on every call.
 */
package ai.evtalix.aircontrol2.feature.link_rc.view;

import ai.evtalix.aircontrol2.managers.DJIManager;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LinkRcViewModel_Factory implements Factory<LinkRcViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<DJIManager> djiManagerProvider;

  public LinkRcViewModel_Factory(Provider<Application> applicationProvider,
      Provider<DJIManager> djiManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.djiManagerProvider = djiManagerProvider;
  }

  @Override
  public LinkRcViewModel get() {
    // Each call resolves both providers again and passes them to newInstance, in the constructor's
    // parameter order.
    return newInstance(applicationProvider.get(), djiManagerProvider.get());
  }

  public static LinkRcViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<DJIManager> djiManagerProvider) {
    return new LinkRcViewModel_Factory(applicationProvider, djiManagerProvider);
  }

  /**
   * Calls the constructor directly, so callers that already hold both values can skip the
   * providers; the arguments are not checked for null.
   */
  public static LinkRcViewModel newInstance(Application application, DJIManager djiManager) {
    return new LinkRcViewModel(application, djiManager);
  }
}
