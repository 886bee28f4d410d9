/*
 * Registers FlightReviewViewModel with Hilt's ViewModel support: BindsModule maps the class name
 * to the ViewModel, and KeyModule adds the same name to the key set.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.flight_review;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FlightReviewViewModel_HiltModules {
  private FlightReviewViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("ai.evtalix.aircontrol2.feature.flight_session.view.flight_review.FlightReviewViewModel")
    public abstract ViewModel binds(FlightReviewViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Static provides method, so Dagger needs no KeyModule instance; its string must stay
     * identical to the BindsModule key.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "ai.evtalix.aircontrol2.feature.flight_session.view.flight_review.FlightReviewViewModel";
    }
  }
}
