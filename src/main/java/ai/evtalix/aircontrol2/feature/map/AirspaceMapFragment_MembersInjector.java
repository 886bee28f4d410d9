/*
 * Fills AirspaceMapFragment's injected field from a provider: injectMembers() reads the provider
 * and hands the value to the static field writer, which can also be called directly.
 */
package ai.evtalix.aircontrol2.feature.map;

import ai.evtalix.aircontrol2.feature.map.laanc_repository.EvtalixLaancRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AirspaceMapFragment_MembersInjector implements MembersInjector<AirspaceMapFragment> {
  /**
   * Read once per injectMembers() call, not at construction.
   */
  private final Provider<EvtalixLaancRepository> evtalixLaancRepositoryProvider;

  public AirspaceMapFragment_MembersInjector(
      Provider<EvtalixLaancRepository> evtalixLaancRepositoryProvider) {
    this.evtalixLaancRepositoryProvider = evtalixLaancRepositoryProvider;
  }

  public static MembersInjector<AirspaceMapFragment> create(
      Provider<EvtalixLaancRepository> evtalixLaancRepositoryProvider) {
    return new AirspaceMapFragment_MembersInjector(evtalixLaancRepositoryProvider);
  }

  /**
   * Running this again on the same fragment replaces the field with whatever the provider returns
   * next.
   */
  @Override
  public void injectMembers(AirspaceMapFragment instance) {
    injectEvtalixLaancRepository(instance, evtalixLaancRepositoryProvider.get());
  }

  /**
   * Writes the field directly, so evtalixLaancRepository must stay visible to this package.
   */
  public static void injectEvtalixLaancRepository(AirspaceMapFragment instance,
      EvtalixLaancRepository evtalixLaancRepository) {
    instance.evtalixLaancRepository = evtalixLaancRepository;
  }
}
