/*
 * Gives MainApplication its ProcessLogWorkerFactory: injectMembers asks the provider once and
 * stores the result through injectWorkerFactory.
 */
package ai.evtalix.aircontrol2;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of a MainApplication that already exists. It does not construct the
 * application.
 */
public final class MainApplication_MembersInjector implements MembersInjector<MainApplication> {
  private final Provider<ProcessLogWorkerFactory> workerFactoryProvider;

  public MainApplication_MembersInjector(Provider<ProcessLogWorkerFactory> workerFactoryProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
  }

  public static MembersInjector<MainApplication> create(
      Provider<ProcessLogWorkerFactory> workerFactoryProvider) {
    return new MainApplication_MembersInjector(workerFactoryProvider);
  }

  @Override
  public void injectMembers(MainApplication instance) {
    injectWorkerFactory(instance, workerFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so MainApplication.workerFactory must be visible within this
   * package and not private; the value is stored without a null check.
   */
  public static void injectWorkerFactory(MainApplication instance, ProcessLogWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }
}
