/*
 * Registers CreateEditWaypointFlightPlanViewModel with Hilt's view model lookup under its fully
 * qualified class name. KeyModule contributes that name to the key set, and BindsModule maps the
 * same name to the view model, typed as ViewModel. A mismatch between the two strings would leave
 * the key without a binding.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.waypoint;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CreateEditWaypointFlightPlanViewModel_HiltModules {
  private CreateEditWaypointFlightPlanViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the StringKey on binds below.
      return "ai.evtalix.aircontrol2.feature.flight_plan.waypoint.CreateEditWaypointFlightPlanViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("ai.evtalix.aircontrol2.feature.flight_plan.waypoint.CreateEditWaypointFlightPlanViewModel")
    public abstract ViewModel binds(CreateEditWaypointFlightPlanViewModel vm);
  }
}
