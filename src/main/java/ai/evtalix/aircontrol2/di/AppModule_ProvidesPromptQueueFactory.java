package ai.evtalix.aircontrol2.di;

import ai.evtalix.aircontrol2.managers.prompt_queue.PromptQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesPromptQueueFactory implements Factory<PromptQueue> {
  private final AppModule module;

  public AppModule_ProvidesPromptQueueFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public PromptQueue get() {
    return providesPromptQueue(module);
  }

  public static AppModule_ProvidesPromptQueueFactory create(AppModule module) {
    return new AppModule_ProvidesPromptQueueFactory(module);
  }

  public static PromptQueue providesPromptQueue(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesPromptQueue());
  }
}
