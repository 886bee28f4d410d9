/*
 * Controls playback of a video stored on the aircraft through the DJI SDK's shared media manager,
 * and exposes the chosen file and playback progress as state flows. setMediaFile turns a file
 * index into a MediaFile in the background. addVideoPlayStateListener then turns each SDK
 * play-state update into a PlaybackState. seek, pause, resume and stop pass commands straight to
 * the SDK. removeAllListener resets both flows and detaches the play-state listeners.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.aircraft_video_playback

import ai.evtalix.aircontrol2.feature.media_library.components.aircraft_video_playback.model.PlaybackState
import ai.evtalix.aircontrol2.managers.DJIManager
import ai.evtalix.aircontrol2.util.v1_utils.DateUtils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.manager.datacenter.MediaDataCenter
import dji.v5.manager.datacenter.media.MediaFile

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AircraftVideoPlaybackViewModel @Inject constructor(
    private val djiManager: DJIManager
): ViewModel() {

    /**
     * Stays null until a listener delivers its first update, and goes back to null after
     * removeAllListener.
     */
    private val _videoPlayStatus = MutableStateFlow<PlaybackState?>(null)
    val videoPlayStatus: StateFlow<PlaybackState?> = _videoPlayStatus.asStateFlow()

    private val _mediaFileToPlay = MutableStateFlow<MediaFile?>(null)
    val mediaFileToPlay: StateFlow<MediaFile?> = _mediaFileToPlay.asStateFlow()

    companion object {
        private const val TAG = "VideoPlaybackViewModel"
    }

    /**
     * The duration is read from the file passed in here, not from mediaFileToPlay, so every update
     * uses this one file's length.
     */
    fun addVideoPlayStateListener(mediaFile: MediaFile) {
        MediaDataCenter.getInstance().mediaManager.addVideoPlayStateListener { videoPlayState ->

            val totalDuration = (mediaFile.duration?.toInt() ?: 0) / 1000

            _videoPlayStatus.value = PlaybackState(
                progress =  videoPlayState.playingPosition.toInt(),
                total = totalDuration,
                state = videoPlayState.state,
                finished = videoPlayState.playingPosition.toInt() == totalDuration
            )
        }
    }

    /**
     * Removes every play-state listener on the shared manager, not only the one added here.
     */
    fun removeAllListener() {
        _videoPlayStatus.value = null
        _mediaFileToPlay.value = null
        MediaDataCenter.getInstance().mediaManager.removeAllVideoPlayStateListener()
    }

    fun seek(position: Int) {
        // Both callbacks are empty, so success or failure is seen only through later play-state
        // updates.
        MediaDataCenter.getInstance().mediaManager.seekVideo(position, object: CommonCallbacks.CompletionCallback {
            override fun onSuccess() { }

            override fun onFailure(error: IDJIError) { }
        })
    }

    fun pause() {
        MediaDataCenter.getInstance().mediaManager.pauseVideo(object: CommonCallbacks.CompletionCallback {
            override fun onSuccess() { }

            override fun onFailure(error: IDJIError) { }
        })
    }

    fun resume() {
        MediaDataCenter.getInstance().mediaManager.resumeVideo(object: CommonCallbacks.CompletionCallback {
            override fun onSuccess() { }

            override fun onFailure(error: IDJIError) { }
        })
    }

    fun stop() {
        MediaDataCenter.getInstance().mediaManager.stopVideo(object: CommonCallbacks.CompletionCallback {
            override fun onSuccess() { }

            override fun onFailure(error: IDJIError) { }
        })
    }

    /**
     * Multiplies seconds by 1000 using a Long, so 75 becomes 75000 before formatting.
     */
    fun showTime(time: Int): String {
        val timeMs = time * 1000L
        return DateUtils.formatDurationChronometer(timeMs)
    }


    /**
     * Runs on the IO dispatcher. If the pull returns null or an empty list, mediaFileToPlay keeps
     * its previous value.
     */
    fun setMediaFile(fileIndex: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            djiManager.mediaManager.pullMediaFileFromList(listOf(fileIndex))?.firstOrNull()?.let {  mediaFile ->
                _mediaFileToPlay.value = mediaFile
            }
        }
    }
}
