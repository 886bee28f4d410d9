/*
 * Declares the member-injection entry point that fills the playback fragment's injected fields.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.aircraft_video_playback;

public interface AircraftVideoPlaybackFragment_GeneratedInjector {
  void injectAircraftVideoPlaybackFragment(AircraftVideoPlaybackFragment aircraftVideoPlaybackFragment);
}
