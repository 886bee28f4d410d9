/*
 * Declares the single injection entry point for a MissionTabFragment instance.
 */
package ai.evtalix.aircontrol2.feature.map.tabs;

public interface MissionTabFragment_GeneratedInjector {
  void injectMissionTabFragment(MissionTabFragment missionTabFragment);
}
