/*
 * Builds the camera video settings screen from an inflated binding with two key-value rows. The
 * video format row shows a value whose text follows the view model's videoFormat flow, which is
 * collected on every resume through launchUntilPaused. The save-video row becomes a clickable
 * entry that asks the view model to navigate to the SaveVideo setting, unless the current camera
 * type is in the SD card unsupported set.
 */
package ai.evtalix.aircontrol2.feature.camera_settings.view.sub_views

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.databinding.FragmentCameraVideoSettingsBinding
import ai.evtalix.aircontrol2.databinding.ItemDjiKeyValueBinding
import ai.evtalix.aircontrol2.feature.camera_settings.model.DJICameraSetting
import ai.evtalix.aircontrol2.feature.camera_settings.view.CameraViewModel
import ai.evtalix.aircontrol2.ui.widgets.dji.sdcard.model.SdcardConstants
import ai.evtalix.aircontrol2.util.launchUntilPaused
import ai.evtalix.aircontrol2.util.ext.toReadableString

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VideoFragment : Hilt_VideoFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    private lateinit var binding: FragmentCameraVideoSettingsBinding
    private lateinit var saveVideo: ItemDjiKeyValueBinding

    private val viewModel: CameraViewModel by viewModels()
    /**
     * Set in onCreateView; onResume writes into its value view, which works because the fragment
     * lifecycle runs onCreateView before onResume.
     */
    internal lateinit var videoFormat: ItemDjiKeyValueBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentCameraVideoSettingsBinding.inflate(inflater, container, false)
        videoFormat = binding.videoFormat
        saveVideo = binding.saveVideo

        videoFormat.key.text = requireContext().getString(R.string.video_format)
        videoFormat.value.setVisibility(View.VISIBLE)

        // The save-video option is hidden for cameras without SD card support
        if (!SdcardConstants.unsupportedDrones.contains(viewModel.cameraType.value)) {
            // cameraType is read only once, at view creation, so a later camera type change does
            // not show or hide this row until the view is created again.
            saveVideo.let {
                it.key.text = requireContext().getString(R.string.save_video)
                it.chevron.setVisibility(View.VISIBLE)
                it.container.setOnClickListener {
                    viewModel.navigate(DJICameraSetting.SaveVideo)
                }
            }
        } else saveVideo.container.setVisibility(View.GONE)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launchUntilPaused(this) {
            viewModel.videoFormat.collect {
                // Each emitted format replaces the label text with its readable string form.
                videoFormat.value.text = it.toReadableString()
            }
        }
    }
}
