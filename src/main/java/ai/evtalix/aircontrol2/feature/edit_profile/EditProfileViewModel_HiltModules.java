package ai.evtalix.aircontrol2.feature.edit_profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * This class is never instantiated.
 * <p>
 * {@link EditProfileViewModel_HiltModules.BindsModule#binds} is used to inject into a
 * {@code Map<String, Provider<ViewModel>>}.
 */
@SuppressWarnings("KotlinInternal")
public final class EditProfileViewModel_HiltModules {
  private EditProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("ai.evtalix.aircontrol2.feature.edit_profile.EditProfileViewModel")
    public abstract ViewModel binds(EditProfileViewModel vm);
  }

  /**
   * This module is declared, but an instance is never created.
   * <p>
   * {@link EditProfileViewModel_HiltModules.KeyModule#provide} is used to inject into a
   * {@code Set<String>}.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must stay identical to the StringKey on BindsModule.binds above.
      return "ai.evtalix.aircontrol2.feature.edit_profile.EditProfileViewModel";
    }
  }
}
