/*
 * Plays a local video file into a SurfaceHolder with MediaPlayer and publishes its progress as a
 * StateFlow of DevicePlaybackUI. setupMediaPlayer has to run first: it creates and prepares the
 * player, seeds the state, starts a polling job and begins playback. destroyMediaPlayer cancels
 * that job and releases the player. pause, resume and seek act on the player and then copy the
 * current state, so they change nothing while the state is still null. Positions held in the state
 * are milliseconds, while seek and showTime take seconds.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.device_video_playback

import ai.evtalix.aircontrol2.feature.media_library.components.device_video_playback.model.DevicePlaybackUI
import ai.evtalix.aircontrol2.feature.media_library.components.device_video_playback.model.PlaybackState
import ai.evtalix.aircontrol2.util.v1_utils.DateUtils
import android.app.Application
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor
import android.view.SurfaceHolder
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class DeviceVideoPlaybackViewModel @Inject constructor(
    private val application: Application
) : AndroidViewModel(application) {

    companion object {
        private const val TAG = "DeviceVideoPlaybackView"
    }

    private var mediaPlayer: MediaPlayer? = null

    private var updateJob: Job? = null

    private val _playbackUI = MutableStateFlow<DevicePlaybackUI?>(null)
    val playbackUI: StateFlow<DevicePlaybackUI?> = _playbackUI.asStateFlow()

    // region Setup/Destroy

    private fun setupMediaListenerJob() {
        // Every 500 ms this copies the player's position into the state, until destroyMediaPlayer
        // cancels it or the view model scope ends.
        updateJob = viewModelScope.launch {
            while (true) {
                _playbackUI.value = playbackUI.value?.copy(
                    currentSeek = mediaPlayer?.currentPosition ?: 0
                )

                delay(500L)
            }
        }
    }

    fun setupMediaPlayer(holder: SurfaceHolder, filePath: String) {
        mediaPlayer = MediaPlayer().also {
            it.setDisplay(holder)
        }

        // Sets FINISHED at the end of playback; before the first state is set below, the copy on
        // null stays null.
        mediaPlayer?.setOnCompletionListener {
            _playbackUI.value = playbackUI.value?.copy(
                playbackState = PlaybackState.FINISHED
            )
        }

        /* Set the source of the media player to the provided file path */
        var parcel: ParcelFileDescriptor? = null
        try {
            // A null descriptor returns early, leaving a player with no state and no playback.
            parcel = application.contentResolver.openFileDescriptor(Uri.parse(filePath), "r") ?: return

            mediaPlayer?.setDataSource(parcel.fileDescriptor)
            mediaPlayer?.prepare()

            // Set before the polling job starts, because the job only updates a non-null state;
            // maxSeek is the duration in milliseconds.
            _playbackUI.value = DevicePlaybackUI(
                currentSeek = 0,
                maxSeek = mediaPlayer?.duration ?: 0,
                playbackState = PlaybackState.PLAYING
            )

            setupMediaListenerJob()

            mediaPlayer?.start()
        } catch (e: IOException) {
            // An I/O failure is only printed, so the state stays as it was and nothing plays.
            e.printStackTrace()
        } finally {
            parcel?.close()
        }
    }

    fun destroyMediaPlayer() {
        // Cancelling polling first stops the loop from reading the player once it is released; the
        // state keeps its last value.
        updateJob?.cancel()
        mediaPlayer?.also { it.release() }
        mediaPlayer = null
    }

    // endregion

    // region Actions

    fun pause() {
        mediaPlayer?.pause()
        _playbackUI.value = playbackUI.value?.copy(
            playbackState = PlaybackState.PAUSED
        )
    }

    fun resume() {
        mediaPlayer?.start()
        _playbackUI.value = playbackUI.value?.copy(
            playbackState = PlaybackState.PLAYING
        )
    }

    fun seek(position: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Position is in seconds, so 12 becomes 12000 ms; from API 26 this seeks to the
            // closest frame.
            mediaPlayer?.seekTo(position * 1000L, MediaPlayer.SEEK_CLOSEST)
        } else {
            mediaPlayer?.seekTo(position * 1000)
        }

        // The state's position changes only once the player reports the seek as done.
        mediaPlayer?.setOnSeekCompleteListener {
            _playbackUI.value = playbackUI.value?.copy(
                currentSeek = position * 1000
            )
        }
    }

    // endregion

    // region Helpers

    fun showTime(time: Int) : String {
        // Takes seconds and converts them to milliseconds before formatting.
        return DateUtils.formatDurationChronometer(time * 1000L)
    }

    // endregion
}
