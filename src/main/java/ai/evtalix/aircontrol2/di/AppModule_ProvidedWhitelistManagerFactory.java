package ai.evtalix.aircontrol2.di;

import ai.evtalix.aircontrol2.managers.whitelist.WhitelistManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidedWhitelistManagerFactory implements Factory<WhitelistManager> {
  private final AppModule module;

  public AppModule_ProvidedWhitelistManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public WhitelistManager get() {
    return providedWhitelistManager(module);
  }

  public static AppModule_ProvidedWhitelistManagerFactory create(AppModule module) {
    return new AppModule_ProvidedWhitelistManagerFactory(module);
  }

  public static WhitelistManager providedWhitelistManager(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providedWhitelistManager());
  }
}
