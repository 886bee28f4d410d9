/*
 * Builds the common camera-settings screen from rows of one shared key/value item layout, and
 * wires each row to a CameraViewModel action. Switch rows call toggle methods, chevron rows ask
 * the view model to navigate to a sub-setting, and two plain rows reset the camera settings or
 * format the memory card. onCreateView only sets labels and input handlers. onResume starts
 * collectors that write view-model state back into the switches, enable or disable the night-scene
 * row by camera type, and show or hide the mechanical-shutter and timestamp-customize rows.
 */
package ai.evtalix.aircontrol2.feature.camera_settings.view.sub_views

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.databinding.FragmentCameraCommonSettingsBinding
import ai.evtalix.aircontrol2.databinding.ItemDjiKeyValueBinding
import ai.evtalix.aircontrol2.feature.camera_settings.model.DJICameraSetting
import ai.evtalix.aircontrol2.feature.camera_settings.view.CameraViewModel
import ai.evtalix.aircontrol2.util.launchUntilPaused
import ai.evtalix.aircontrol2.util.ext.createToast

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import dagger.hilt.android.AndroidEntryPoint

import dji.sdk.keyvalue.value.camera.CameraType
import dji.v5.utils.common.ThreadUtil

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CameraCommonFragment: Hilt_CameraCommonFragment() {

    /**
     * Inflated in onCreateView. The row fields below are aliases into it, and every one is
     * assigned before any listener or collector touches it; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentCameraCommonSettingsBinding

    private lateinit var createFolder: ItemDjiKeyValueBinding
    private lateinit var videoCaption: ItemDjiKeyValueBinding
    private lateinit var ledOff: ItemDjiKeyValueBinding
    private lateinit var nightSceneMode: ItemDjiKeyValueBinding
    private lateinit var lockGimbal: ItemDjiKeyValueBinding
    private lateinit var timestamp: ItemDjiKeyValueBinding
    private lateinit var timestampCustomize: ItemDjiKeyValueBinding
    private lateinit var grid: ItemDjiKeyValueBinding
    private lateinit var laserModule: ItemDjiKeyValueBinding
    private lateinit var mechanicalSwitch: ItemDjiKeyValueBinding
    private lateinit var resetCameraSettings: ItemDjiKeyValueBinding
    private lateinit var formatMemoryCard: ItemDjiKeyValueBinding

    companion object {
        private const val TAG = "CameraCommonFragment"
    }

    /**
     * viewModels() with no owner argument scopes the view model to this fragment, so each fragment
     * instance gets its own CameraViewModel rather than one shared with the activity.
     */
    private val viewModel: CameraViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = FragmentCameraCommonSettingsBinding.inflate(inflater, container, false)

        createFolder = binding.createFolder
        videoCaption = binding.videoCaption
        ledOff = binding.ledOff
        nightSceneMode = binding.nightScene
        lockGimbal = binding.lockGimbal
        timestamp = binding.timestamp
        timestampCustomize = binding.timestampCustomize
        grid = binding.grid
        laserModule = binding.laserModule
        resetCameraSettings = binding.resetCameraSettings
        formatMemoryCard = binding.formatMemoryCard
        mechanicalSwitch = binding.mechanicalSwitch

        createFolder.key.text = requireContext().getString(R.string.create_folder)
        createFolder.container.setOnClickListener {
            // The dialog is shown through the activity's fragment manager, so it is attached to
            // the activity rather than to this fragment.
            CreateFolderDialogFragment().show(requireActivity().supportFragmentManager, "CreateFolderDialogFragm")
        }

        videoCaption.key.text = requireContext().getString(R.string.video_caption)
        videoCaption.djiSwitch.visibility = View.VISIBLE
        // The listener sees every event of a tap's gesture, so it toggles on ACTION_DOWN only:
        // once per tap. The switch is made non-clickable, so it does not toggle itself but shows
        // the value the view model reports back.
        videoCaption.djiSwitch.setOnTouchListener { _, event ->
            if (event.action != MotionEvent.ACTION_DOWN) return@setOnTouchListener false
            videoCaption.djiSwitch.isClickable = false
            viewModel.toggleVideoCaption()
            false
        }

        ledOff.key.text = requireContext().getString(R.string.led_off)
        ledOff.djiSwitch.visibility = View.VISIBLE
        ledOff.djiSwitch.setOnTouchListener { _, event ->
            if (event.action != MotionEvent.ACTION_DOWN) return@setOnTouchListener false
            // Follows the same pattern as the video caption row: the tap only calls the view
            // model, and the checked state is set later by the ledsOffWhileShooting collector in
            // onResume.
            ledOff.djiSwitch.isClickable = false
            viewModel.toggleLedsOffWhileShooting()
            false
        }

        nightSceneMode.key.text = requireContext().getString(R.string.night_scene_mode)
        // No click listener is set here. The listener is attached in onResume once cameraType
        // emits, so until then tapping this row does nothing.
        nightSceneMode.chevron.visibility = View.VISIBLE

        lockGimbal.key.text = requireContext().getString(R.string.lock_gimbal)
        lockGimbal.djiSwitch.visibility = View.VISIBLE
        lockGimbal.djiSwitch.setOnTouchListener { _, event ->
            if (event.action != MotionEvent.ACTION_DOWN) return@setOnTouchListener false
            lockGimbal.djiSwitch.isClickable = false
            viewModel.toggleLockGimbalWhileShooting()
            false
        }

        timestamp.key.text = requireContext().getString(R.string.timestamp)
        timestamp.djiSwitch.visibility = View.VISIBLE
        timestamp.djiSwitch.setOnTouchListener { _, event ->
            if (event.action != MotionEvent.ACTION_DOWN) return@setOnTouchListener false
            timestamp.djiSwitch.isClickable = false
            viewModel.toggleWatermarkEnabled()
            false
        }

        grid.key.text = requireContext().getString(R.string.grid)
        grid.chevron.visibility = View.VISIBLE
        grid.container.setOnClickListener {
            // The fragment only reports the chosen setting; it does not move between screens
            // itself, and the view model's navigate call receives the request.
            viewModel.navigate(DJICameraSetting.Grid)
        }

        laserModule.key.text = requireContext().getString(R.string.laser_module)
        laserModule.chevron.visibility = View.VISIBLE
        laserModule.container.setOnClickListener {
            viewModel.navigate(DJICameraSetting.LaserModule)
        }

        mechanicalSwitch.key.text = requireContext().getString(R.string.mechanical_shutter)
        mechanicalSwitch.djiSwitch.visibility = View.VISIBLE
        mechanicalSwitch.djiSwitch.setOnTouchListener { _, event ->
            if (event.action != MotionEvent.ACTION_DOWN) return@setOnTouchListener false
            mechanicalSwitch.djiSwitch.isClickable = false
            viewModel.toggleMechanicalEnabled()
            false
        }

        resetCameraSettings.key.text = requireContext().getString(R.string.reset_camera_settings)
        resetCameraSettings.container.setOnClickListener {
            // Runs as soon as the row is tapped, with no confirmation step, unlike the memory-card
            // row below.
            viewModel.resetCameraSettings()
        }

        formatMemoryCard.key.text = requireContext().getString(R.string.format_sd_card)
        formatMemoryCard.container.setOnClickListener {
            // The theme and strings come from ai.evtalix.aircontrol.R, not the R imported at the
            // top, so those resources must exist in that package.
            val builder = AlertDialog.Builder(requireContext(), ai.evtalix.aircontrol.R.style.UXSDKDialogTheme)
            builder.setIcon(2131231480)
            builder.setTitle(ai.evtalix.aircontrol.R.string.uxsdk_alert)
            builder.setCancelable(true)
            builder.setMessage(ai.evtalix.aircontrol.R.string.uxsdk_sd_card_format_confirmation)
            builder.setPositiveButton(
                getString(ai.evtalix.aircontrol.R.string.uxsdk_app_ok)
            ) { _, _ ->
                viewModel.formatSdCard()
            }
            builder.setNegativeButton(getString(ai.evtalix.aircontrol.R.string.uxsdk_app_cancel), null)
            builder.show()
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Each child launch below is its own coroutine, because collect suspends until its flow
        // ends; putting two collectors in one coroutine would keep the second from ever starting.
        // The collectors are started again on every resume.
        lifecycleScope.launchUntilPaused(this) {

            launch {
                viewModel.cameraType
                    .collect { type ->
                        when (type) {
                            // Only the three H20 variants enable night mode. For example,
                            // ZENMUSE_H20T gives white text and a tap that navigates to NightMode,
                            // while any other type gives the disabled colour and a toast. The
                            // listener is replaced on each emission, so only the latest camera
                            // type decides what a tap does.
                            CameraType.ZENMUSE_H20,
                            CameraType.ZENMUSE_H20N,
                            CameraType.ZENMUSE_H20T -> {
                                nightSceneMode.key.setTextColor(resources.getColor(R.color.white, null))
                                nightSceneMode.container.setOnClickListener {
                                    viewModel.navigate(DJICameraSetting.NightMode)
                                }
                            }
                            else -> {
                                nightSceneMode.key.setTextColor(resources.getColor(R.color.button_disabled_card, null))
                                nightSceneMode.container.setOnClickListener {
                                    // context? skips the toast when the fragment is no longer
                                    // attached, so a tap then does nothing.
                                    ThreadUtil.runOnUiThread {
                                        context?.createToast(getString(R.string.feature_not_supported))
                                    }
                                }
                            }
                        }

                    }
            }

            launch {
                viewModel.videoCaptionEnabled
                    .collect { enabled ->
                        videoCaption.djiSwitch.isChecked = enabled
                    }
            }

            launch {
                // combine emits only after both cameraType and lensType have produced a value,
                // then again whenever either changes. Its block returns Unit, and the bare
                // collect() just keeps it running. GONE removes the row from the layout instead of
                // leaving a blank gap.
                combine(viewModel.cameraType, viewModel.lensType) { cameraType, lensType ->
                    val mechanicalSupported = viewModel.isMechanicalSupported(cameraType, lensType)
                    if (mechanicalSupported) {
                        mechanicalSwitch.container.visibility = View.VISIBLE
                    } else {
                        mechanicalSwitch.container.visibility = View.GONE
                    }
                }
                    .collect()
            }

            launch {
                viewModel.mechanicalShutterEnabled
                    .collect { enabled ->
                        mechanicalSwitch.djiSwitch.isChecked = enabled
                    }
            }

            launch {
                viewModel.ledsOffWhileShooting
                    .collect { enabled ->
                        ledOff.djiSwitch.isChecked = enabled
                    }
            }

            launch {
                viewModel.lockGimbalWhileShooting
                    .collect { enabled ->
                        lockGimbal.djiSwitch.isChecked = enabled
                    }
            }

            launch {
                viewModel.watermarkEnabled
                    .collect { enabled ->
                        timestamp.djiSwitch.isChecked = enabled
                        // The customize row depends on the timestamp switch. When enabled, its
                        // label, chevron and listener are set again on each emission, which is
                        // harmless because each call repeats the same values. When disabled, the
                        // row collapses with GONE. Until the first emission, the row keeps
                        // whatever visibility the layout gives it.
                        if (enabled) {
                            timestampCustomize.key.text = requireContext().getText(R.string.customize_timestamp)
                            timestampCustomize.chevron.visibility = View.VISIBLE
                            timestampCustomize.container.setOnClickListener {
                                viewModel.navigate(DJICameraSetting.CustomizeTimestamp)
                            }
                            timestampCustomize.container.visibility = View.VISIBLE
                        } else {
                            timestampCustomize.container.visibility = View.GONE
                        }
                    }
            }
        }
    }
}
