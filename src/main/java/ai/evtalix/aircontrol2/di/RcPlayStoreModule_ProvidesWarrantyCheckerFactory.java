package ai.evtalix.aircontrol2.di;

import ai.evtalix.aircontrol2.feature.warranty.WarrantyChecker;
import ai.evtalix.aircontrol2.managers.DJIManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RcPlayStoreModule_ProvidesWarrantyCheckerFactory implements Factory<WarrantyChecker> {
  private final RcPlayStoreModule module;

  private final Provider<DJIManager> djiManagerProvider;

  public RcPlayStoreModule_ProvidesWarrantyCheckerFactory(RcPlayStoreModule module,
      Provider<DJIManager> djiManagerProvider) {
    this.module = module;
    this.djiManagerProvider = djiManagerProvider;
  }

  @Override
  public WarrantyChecker get() {
    return providesWarrantyChecker(module, djiManagerProvider.get());
  }

  public static RcPlayStoreModule_ProvidesWarrantyCheckerFactory create(RcPlayStoreModule module,
      Provider<DJIManager> djiManagerProvider) {
    return new RcPlayStoreModule_ProvidesWarrantyCheckerFactory(module, djiManagerProvider);
  }

  public static WarrantyChecker providesWarrantyChecker(RcPlayStoreModule instance,
      DJIManager djiManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesWarrantyChecker(djiManager));
  }
}
