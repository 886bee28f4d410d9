/*
 * States the view model sets on start or resume, pause and completion.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.device_video_playback.model

enum class PlaybackState {
    PLAYING, PAUSED, FINISHED
}
