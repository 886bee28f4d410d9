/*
 * Holds one playback update for the UI: position, total length, SDK player state and end flag.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.aircraft_video_playback.model

import dji.v5.manager.datacenter.media.VideoPlayState

data class PlaybackState(
    val progress: Int,
    val total: Int,
    val state: VideoPlayState,
    val finished: Boolean
)
