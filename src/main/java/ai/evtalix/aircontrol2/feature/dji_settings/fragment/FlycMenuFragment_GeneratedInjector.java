package ai.evtalix.aircontrol2.feature.dji_settings.fragment;

/**
 * Hilt calls this to inject fields into a FlycMenuFragment; Hilt_FlycMenuFragment calls it once, from onAttach.
 */
public interface FlycMenuFragment_GeneratedInjector {
  void injectFlycMenuFragment(FlycMenuFragment flycMenuFragment);
}
