/*
 * Hands the LinkRcViewModel key string to Dagger by delegating to KeyModule.provide. The factory
 * holds no state, so create returns one shared instance.
 */
package ai.evtalix.aircontrol2.feature.link_rc.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LinkRcViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LinkRcViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method ever returns null, since a @Provides result may not be null.
    return Preconditions.checkNotNullFromProvides(LinkRcViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers creating the shared instance until create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final LinkRcViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LinkRcViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
