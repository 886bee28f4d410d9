/*
 * Builds RtkMenuViewModel for Dagger from a DJIManager provider; get resolves the provider on each
 * call, and newInstance constructs directly from a DJIManager already in hand.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.rtk_connection;

import ai.evtalix.aircontrol2.managers.DJIManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RtkMenuViewModel_Factory implements Factory<RtkMenuViewModel> {
  private final Provider<DJIManager> djiManagerProvider;

  public RtkMenuViewModel_Factory(Provider<DJIManager> djiManagerProvider) {
    this.djiManagerProvider = djiManagerProvider;
  }

  @Override
  public RtkMenuViewModel get() {
    // Builds a new view model on every call; the DJIManager may be shared, depending on its
    // binding.
    return newInstance(djiManagerProvider.get());
  }

  public static RtkMenuViewModel_Factory create(Provider<DJIManager> djiManagerProvider) {
    return new RtkMenuViewModel_Factory(djiManagerProvider);
  }

  public static RtkMenuViewModel newInstance(DJIManager djiManager) {
    return new RtkMenuViewModel(djiManager);
  }
}
