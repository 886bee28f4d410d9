/*
 * Creates ComplianceViewModel instances from a single Application provider. create wraps a
 * provider in a new factory. get resolves the application on each call and passes it to
 * newInstance, which calls the constructor directly, so every get returns a new view model.
 */
package ai.evtalix.aircontrol2.feature.map.tabs.laanc.review_and_submit;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComplianceViewModel_Factory implements Factory<ComplianceViewModel> {
  private final Provider<Application> applicationProvider;

  public ComplianceViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ComplianceViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static ComplianceViewModel_Factory create(Provider<Application> applicationProvider) {
    return new ComplianceViewModel_Factory(applicationProvider);
  }

  public static ComplianceViewModel newInstance(Application application) {
    return new ComplianceViewModel(application);
  }
}
