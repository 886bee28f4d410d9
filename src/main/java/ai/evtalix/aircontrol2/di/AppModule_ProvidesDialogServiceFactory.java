package ai.evtalix.aircontrol2.di;

import ai.evtalix.aircontrol2.services.dialog.DialogService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesDialogServiceFactory implements Factory<DialogService> {
  private final AppModule module;

  public AppModule_ProvidesDialogServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DialogService get() {
    return providesDialogService(module);
  }

  public static AppModule_ProvidesDialogServiceFactory create(AppModule module) {
    return new AppModule_ProvidesDialogServiceFactory(module);
  }

  public static DialogService providesDialogService(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesDialogService());
  }
}
