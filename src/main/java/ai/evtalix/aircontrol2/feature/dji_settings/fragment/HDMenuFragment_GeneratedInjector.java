package ai.evtalix.aircontrol2.feature.dji_settings.fragment;

/**
 * Hilt calls this to inject fields into a HDMenuFragment; Hilt_HDMenuFragment calls it once, from onAttach.
 */
public interface HDMenuFragment_GeneratedInjector {
  void injectHDMenuFragment(HDMenuFragment hDMenuFragment);
}
