/*
 * Supplies FlightWorkflowContainerViewModel's key string to Dagger; the factory holds no state, so
 * create() always returns one shared object.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.workflow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FlightWorkflowContainerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // Delegates to the static provide, so instance and static callers get the same checked value.
    return provide();
  }

  public static FlightWorkflowContainerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails with NullPointerException if KeyModule.provide returns null.
    return Preconditions.checkNotNullFromProvides(FlightWorkflowContainerViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FlightWorkflowContainerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FlightWorkflowContainerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
