/*
 * Registers CreateEditAreaFlightPlanViewModel with Hilt's view model lookup under its fully
 * qualified class name. KeyModule adds that name to the key set, and BindsModule maps the same
 * name to the view model as a ViewModel. The two strings must stay identical for the lookup to
 * resolve.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.area;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CreateEditAreaFlightPlanViewModel_HiltModules {
  private CreateEditAreaFlightPlanViewModel_HiltModules() {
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
      return "ai.evtalix.aircontrol2.feature.flight_plan.area.CreateEditAreaFlightPlanViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("ai.evtalix.aircontrol2.feature.flight_plan.area.CreateEditAreaFlightPlanViewModel")
    public abstract ViewModel binds(CreateEditAreaFlightPlanViewModel vm);
  }
}
