/*
 * Supplies FlightReviewViewModel's key string to Dagger through a single shared factory object,
 * since the factory keeps no state.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.flight_review;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FlightReviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FlightReviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Any null from KeyModule.provide is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(FlightReviewViewModel_HiltModules.KeyModule.provide());
  }

  // Lazily creates the shared instance on first use of InstanceHolder.
  private static final class InstanceHolder {
    private static final FlightReviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FlightReviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
