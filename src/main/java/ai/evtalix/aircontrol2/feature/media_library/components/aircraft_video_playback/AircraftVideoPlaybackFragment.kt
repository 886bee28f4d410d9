/*
 * Plays one aircraft media file onto a SurfaceView and mirrors its playback in a seek bar, a play
 * icon and time labels. onCreateView reads the file index and date from the arguments and hands
 * the index to the view model. onResume then collects two view model flows inside
 * launchUntilPaused. The selected-file flow sets up the seek bar, starts surface playback and
 * makes taps toggle pause. The debounced status flow drives the UI and leaves the screen when
 * playback finishes. isUserInteracting is shared by the seek bar listener and
 * updateSeekBarProgress, and seek bar units are whole seconds.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.aircraft_video_playback

import ai.evtalix.aircontrol2.databinding.FragmentVideoPlaybackBinding
import ai.evtalix.aircontrol2.util.launchUntilPaused
import ai.evtalix.aircontrol2.util.v1_utils.DateUtils
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import dji.v5.common.error.IDJIError
import dji.v5.manager.datacenter.MediaDataCenter
import dji.v5.manager.datacenter.camera.StreamInfo
import dji.v5.manager.datacenter.media.MediaFile
import dji.v5.manager.datacenter.media.VideoPlayState
import dji.v5.manager.interfaces.ICameraStreamManager
import dji.v5.manager.interfaces.IMediaManager
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

/**
 * This fragment will be used to play a video from the DJI Aircraft.
 */
@AndroidEntryPoint
class AircraftVideoPlaybackFragment : Hilt_AircraftVideoPlaybackFragment() {

    companion object {
        private const val TAG = "VideoPlaybackFragment"
    }

    private val viewModel: AircraftVideoPlaybackViewModel by viewModels()

    internal lateinit var binding: FragmentVideoPlaybackBinding
    /**
     * True from the start of a thumb drag until it is released; while it is true,
     * updateSeekBarProgress ignores playback updates so the thumb stays under the finger.
     */
    private var isUserInteracting = false


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentVideoPlaybackBinding.inflate(inflater, container, false)

        // Bundle.getInt also returns 0 for a missing key, so any absent index selects file 0.
        val fileIndex = arguments?.getInt("fileIndex") ?: 0

        // Set the date from the bundle as the title.
        val date = arguments?.getLong("date")
        // getLong returns 0 for a missing key, so date is null only when there are no arguments at
        // all; otherwise even a missing date is formatted as 0.
        date?.let {
            binding.title.text = DateUtils.formatAlbumPreviewDate(it)
        }

        viewModel.setMediaFile(fileIndex)

        binding.back.setOnClickListener {
            navigateBack()
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        lifecycleScope.launchUntilPaused(this) {

            launch {
                viewModel.mediaFileToPlay.collect { mediaFile ->
                    binding.seekBar.isEnabled = mediaFile != null
                    // Every non-null emission registers the seek bar listener again, starts
                    // playback again and replaces the tap listener. A tap calls resume for any
                    // state other than PLAYING, including a null status.
                    mediaFile?.let {
                        setupSeekBar(mediaFile)
                        playVideoToSurface(mediaFile)
                        binding.surfaceView.setOnClickListener {
                            if (viewModel.videoPlayStatus.value?.state == VideoPlayState.PLAYING) {
                                viewModel.pause()
                            } else {
                                viewModel.resume()
                            }
                        }
                    }
                }
            }

            launch {
                // debounce hands on a status only after 500 ms pass with no newer one.
                viewModel.videoPlayStatus.debounce(500).collect { mediaFilePlay ->
                    when (mediaFilePlay?.state) {
                        VideoPlayState.PLAYING -> {
                            binding.playIcon.visibility = View.INVISIBLE
                            // Progress is clamped to the range 0 to total; for example, progress
                            // 130 with total 120 gives 120.
                            val playPosition = getTimeForPlayingPosition(mediaFilePlay?.progress ?: 0, mediaFilePlay?.total ?: 0)
                            updateSeekBarProgress(playPosition)
                        }

                        VideoPlayState.PAUSED -> {
                            binding.playIcon.visibility = View.VISIBLE
                        }

                        VideoPlayState.STOPPED -> {
                            // A STOPPED status that is not finished leaves the UI as it is. A
                            // finished one fills the bar, removes the view model's listeners and
                            // pops back.
                            if (mediaFilePlay?.finished == true) {
                                updateSeekBarProgress(binding.seekBar.max)
                                viewModel.removeAllListener()
                                navigateBack()
                            }
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Lets the drone play the video to the surface view.
     */
    private fun playVideoToSurface(mediaFile: MediaFile) {
        lifecycleScope.launch {
            // The surface size is read when this call runs. The frame listener only logs errors
            // and discards raw stream bytes.
            MediaDataCenter.getInstance().mediaManager.playVideoToSurface(
                mediaFile,
                binding.surfaceView.holder.surface,
                binding.surfaceView.width,
                binding.surfaceView.height,
                ICameraStreamManager.ScaleType.CENTER_INSIDE,
                object : IMediaManager.MediaFrameListener {
                    override fun onError(error: IDJIError) {
                        Log.d(TAG, "onError: Failed to play video: ${error.description()}")
                    }

                    override fun onReceiveStream(
                        data: ByteArray?,
                        offset: Int,
                        length: Int,
                        info: StreamInfo
                    ) {

                    }
                }
            )
            // The play-state listener is added only after the playback call returns, in the same
            // coroutine.
            viewModel.addVideoPlayStateListener(mediaFile)
        }
    }

    private fun setupSeekBar(mediaFile: MediaFile) {
        // Integer division truncates the duration from milliseconds to seconds; 65,400 ms gives 65
        // for both the label and the bar maximum.
        val totalSeconds = (mediaFile.duration / 1000).toInt()
        binding.totalDuration.text = viewModel.showTime(totalSeconds)
        binding.seekBar.max = totalSeconds

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only drags update the label here; programmatic progress gets its label from
                // updateSeekBarProgress.
                if (fromUser) {
                    binding.currentDuration.text = viewModel.showTime(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Prevent seekBar thumb from resetting when user drags it.
                isUserInteracting = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // One second is added unless the thumb sits at the maximum. Releasing at 30 of 65
                // seeks to 31, and releasing at 65 seeks to 65.
                val newProgress = if (seekBar.max == seekBar.progress) seekBar.progress else
                    seekBar.progress + 1
                viewModel.seek(newProgress)
                isUserInteracting = false
            }
        })
    }

    /**
     * Update the progress bar and current duration text view to the new progress.
     * @param newProgress The new progress to set.
     */
    private fun updateSeekBarProgress(newProgress: Int) {
        // The whole update is skipped during a drag, so neither the label nor the thumb moves.
        if (!isUserInteracting) {
            binding.currentDuration.text = viewModel.showTime(newProgress)
            binding.seekBar.progress = newProgress
        }
    }

    private fun navigateBack() {
        lifecycleScope.launch {
            findNavController().popBackStack()
        }
    }

    /**
     * Return what time we want to use for playing.
     * @param currentPosition The current position of the video.
     * @param duration The total duration of the video.
     * @return the time we want to use for playing.
     */
    private fun getTimeForPlayingPosition(currentPosition: Int, duration: Int): Int {
        // Values below zero become 0 and values past the duration become the duration; for
        // example, (-5, 120) gives 0 and (200, 120) gives 120.
        return when {
            currentPosition <= 0 -> 0
            currentPosition >= duration -> duration
            else -> currentPosition
        }
    }

    override fun getScreenOrientation(): Int {
        return 0
    }
}
