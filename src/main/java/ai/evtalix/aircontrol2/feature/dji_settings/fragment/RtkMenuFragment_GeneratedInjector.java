package ai.evtalix.aircontrol2.feature.dji_settings.fragment;

/**
 * Hilt calls this to inject fields into a RtkMenuFragment; Hilt_RtkMenuFragment calls it once, from onAttach.
 */
public interface RtkMenuFragment_GeneratedInjector {
  void injectRtkMenuFragment(RtkMenuFragment rtkMenuFragment);
}
