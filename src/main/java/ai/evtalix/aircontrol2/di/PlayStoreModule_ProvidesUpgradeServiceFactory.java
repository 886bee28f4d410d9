package ai.evtalix.aircontrol2.di;

import ai.evtalix.aircontrol2.services.upgrade.UpgradeService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayStoreModule_ProvidesUpgradeServiceFactory implements Factory<UpgradeService> {
  private final PlayStoreModule module;

  public PlayStoreModule_ProvidesUpgradeServiceFactory(PlayStoreModule module) {
    this.module = module;
  }

  @Override
  public UpgradeService get() {
    return providesUpgradeService(module);
  }

  public static PlayStoreModule_ProvidesUpgradeServiceFactory create(PlayStoreModule module) {
    return new PlayStoreModule_ProvidesUpgradeServiceFactory(module);
  }

  public static UpgradeService providesUpgradeService(PlayStoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesUpgradeService());
  }
}
