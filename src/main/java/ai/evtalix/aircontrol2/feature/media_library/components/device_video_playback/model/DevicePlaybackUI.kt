/*
 * Playback snapshot: position and duration in milliseconds, plus the current state.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.device_video_playback.model

data class DevicePlaybackUI(
    val currentSeek: Int,

    val maxSeek: Int,

    val playbackState: PlaybackState
)
