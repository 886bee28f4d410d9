package ai.evtalix.aircontrol2.feature.media_library.components.device_video_playback;

/**
 * Hilt calls this to inject fields into a DeviceVideoPlaybackFragment; Hilt_DeviceVideoPlaybackFragment calls it once, from onAttach.
 */
public interface DeviceVideoPlaybackFragment_GeneratedInjector {
  void injectDeviceVideoPlaybackFragment(DeviceVideoPlaybackFragment deviceVideoPlaybackFragment);
}
