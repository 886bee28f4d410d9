/*
 * Registers FlightWorkflowContainerViewModel with Hilt: BindsModule adds it to the ViewModel map
 * under its fully qualified class name, and KeyModule adds that same name to the key set.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.workflow;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FlightWorkflowContainerViewModel_HiltModules {
  private FlightWorkflowContainerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete type as ViewModel; the StringKey value and KeyModule's returned string
     * must stay identical.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("ai.evtalix.aircontrol2.feature.flight_session.view.workflow.FlightWorkflowContainerViewModel")
    public abstract ViewModel binds(FlightWorkflowContainerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "ai.evtalix.aircontrol2.feature.flight_session.view.workflow.FlightWorkflowContainerViewModel";
    }
  }
}
