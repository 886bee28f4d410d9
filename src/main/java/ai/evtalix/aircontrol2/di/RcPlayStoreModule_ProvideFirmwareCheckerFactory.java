package ai.evtalix.aircontrol2.di;

import ai.evtalix.aircontrol2.feature.firmware_upgrade.FirmwareChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RcPlayStoreModule_ProvideFirmwareCheckerFactory implements Factory<FirmwareChecker> {
  private final RcPlayStoreModule module;

  public RcPlayStoreModule_ProvideFirmwareCheckerFactory(RcPlayStoreModule module) {
    this.module = module;
  }

  @Override
  public FirmwareChecker get() {
    return provideFirmwareChecker(module);
  }

  public static RcPlayStoreModule_ProvideFirmwareCheckerFactory create(RcPlayStoreModule module) {
    return new RcPlayStoreModule_ProvideFirmwareCheckerFactory(module);
  }

  public static FirmwareChecker provideFirmwareChecker(RcPlayStoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFirmwareChecker());
  }
}
