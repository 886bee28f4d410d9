/*
 * Plays a video file, whose path comes from the fragment arguments, on a SurfaceView with a seek
 * bar, elapsed and total time labels, and tap-to-pause. The surface callbacks control the player's
 * lifetime: the view model builds the player once the surface exists and destroys it when the
 * surface goes away. While the fragment is resumed, it collects the view model's playback state
 * and copies it into the views. The seek bar sends a new position back only when the user releases
 * it. A finished state closes the screen.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.device_video_playback

import ai.evtalix.aircontrol2.databinding.FragmentVideoPlaybackBinding
import ai.evtalix.aircontrol2.feature.media_library.components.device_video_playback.model.PlaybackState
import ai.evtalix.aircontrol2.util.launchUntilPaused
import ai.evtalix.aircontrol2.util.v1_utils.DateUtils

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

@AndroidEntryPoint
class DeviceVideoPlaybackFragment : Hilt_DeviceVideoPlaybackFragment(), SurfaceHolder.Callback {

    companion object {
        private const val TAG = "VideoPlaybackFragment"
    }

    lateinit var binding: FragmentVideoPlaybackBinding
    private var filePath: String? = null
    internal val viewModel: DeviceVideoPlaybackViewModel by viewModels()
    /**
     * True from the start to the end of a seek-bar touch. The state collector reads it so incoming
     * positions don't move the thumb while it is being dragged.
     */
    var isUserInteracting: Boolean = false

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentVideoPlaybackBinding.inflate(inflater, container, false)
        // If this is null, surfaceCreated never sets up a player and the surface stays blank.
        filePath = arguments?.getString("filePath", null)
        // Bundle.getLong returns 0 for a missing key, so whenever arguments exist the title is
        // set, even without a date.
        arguments?.getLong("date")?.let {
            binding.title.text = DateUtils.formatAlbumPreviewDate(it)
        }
        val holder = binding.surfaceView.holder
        holder.addCallback(this)
        binding.surfaceView.setOnClickListener {
            // A null state, before the first update arrives, counts as not playing, so a tap calls
            // resume.
            if (viewModel.playbackUI.value?.playbackState == PlaybackState.PLAYING) {
                viewModel.pause()
            } else {
                viewModel.resume()
            }
        }
        setupSeekBarListener()
        binding.back.setOnClickListener {
            findNavController().popBackStack()
        }

        return binding.root
    }


    override fun surfaceCreated(holder: SurfaceHolder) {
        // The player renders into this holder, so it can only be set up once the surface exists.
        // This runs again each time the surface is recreated.
        filePath?.let { viewModel.setupMediaPlayer(holder, it) }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        viewModel.destroyMediaPlayer()
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launchUntilPaused(this) {
            launch {
                viewModel.playbackUI.collect { uiState ->
                    uiState?.let {
                        // Integer division truncates, so 125400 becomes 125. The seek bar, the
                        // labels and viewModel.seek all work in this divided unit.
                        val maxDuration = uiState.maxSeek / 1000
                        binding.seekBar.max = maxDuration
                        binding.totalDuration.text = viewModel.showTime(maxDuration)
                        when (uiState.playbackState) {
                            PlaybackState.PLAYING -> {
                                binding.playIcon.visibility = View.INVISIBLE
                                val seek = uiState.currentSeek / 1000
                                // While dragging, the label and progress are left to the seek bar
                                // listener.
                                if (!isUserInteracting) {
                                    binding.currentDuration.text = viewModel.showTime(seek)
                                    binding.seekBar.progress = seek
                                }
                            }
                            PlaybackState.PAUSED -> {
                                binding.playIcon.visibility = View.VISIBLE
                            }
                            PlaybackState.FINISHED -> {
                                // The player is released before leaving so it doesn't outlive the
                                // screen.
                                viewModel.destroyMediaPlayer()
                                findNavController().popBackStack()
                            }
                            else -> {
                                // No op
                            }
                        }
                    }
                }
            }
        }
    }

    private fun setupSeekBarListener() {
        binding.seekBar.setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Only user moves update the label here, because programmatic progress changes
                    // already set the text in the collector.
                    binding.currentDuration.text = viewModel.showTime(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                isUserInteracting = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // The seek is sent once on release, not on every progress change. The flag is
                // cleared afterwards so the following state updates move the bar again.
                viewModel.seek(seekBar.progress)
                isUserInteracting = false
            }
        })
    }

    /**
     * Overrides the base fragment's orientation hook to keep this screen in landscape.
     */
    override fun getScreenOrientation(): Int {
        return ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
    }
}
