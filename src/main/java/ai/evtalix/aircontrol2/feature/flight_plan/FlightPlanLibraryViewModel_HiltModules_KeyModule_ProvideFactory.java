/*
 * Dagger factory that yields the FlightPlanLibraryViewModel key string from KeyModule.provide(),
 * which Hilt collects into its view model key set; create() hands out one shared instance and
 * get() delegates to the static provide().
 */
package ai.evtalix.aircontrol2.feature.flight_plan;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FlightPlanLibraryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FlightPlanLibraryViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FlightPlanLibraryViewModel_HiltModules.KeyModule.provide());
  }

  // The JVM initializes this holder class on first access, so INSTANCE is created lazily and only
  // once.
  private static final class InstanceHolder {
    private static final FlightPlanLibraryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FlightPlanLibraryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
