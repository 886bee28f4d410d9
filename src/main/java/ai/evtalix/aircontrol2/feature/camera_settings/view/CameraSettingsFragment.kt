/*
 * Hosts the camera settings screen: the camera, video, common and back buttons only send
 * navigation requests to CameraViewModel, and the screen changes when the view model's state comes
 * back. While the fragment is resumed it combines the current setting with the list of disabled
 * settings and calls setFragment on each emission. setFragment tints the three buttons, switches
 * the header between the button row and a title row for nested settings, and swaps the matching
 * sub-screen into the child container. onCreateView must run before setFragment, since it fills
 * every lateinit view field.
 */
package ai.evtalix.aircontrol2.feature.camera_settings.view

import ai.evtalix.aircontrol.R
import ai.evtalix.aircontrol2.databinding.FragmentCameraSettingsBinding
import ai.evtalix.aircontrol2.feature.camera_settings.model.DJICameraSetting
import ai.evtalix.aircontrol2.feature.camera_settings.view.sub_views.CameraCommonFragment
import ai.evtalix.aircontrol2.feature.camera_settings.view.sub_views.CustomizeTimestampFragment
import ai.evtalix.aircontrol2.feature.camera_settings.view.sub_views.GridFragment
import ai.evtalix.aircontrol2.feature.camera_settings.view.sub_views.ImageFormatFragment
import ai.evtalix.aircontrol2.feature.camera_settings.view.sub_views.ImageFragment
import ai.evtalix.aircontrol2.feature.camera_settings.view.sub_views.LaserModuleFragment
import ai.evtalix.aircontrol2.feature.camera_settings.view.sub_views.NightModeFragment
import ai.evtalix.aircontrol2.feature.camera_settings.view.sub_views.SavePhotoFragment
import ai.evtalix.aircontrol2.feature.camera_settings.view.sub_views.SaveVideoFragment
import ai.evtalix.aircontrol2.feature.camera_settings.view.sub_views.VideoFragment
import ai.evtalix.aircontrol2.util.launchUntilPaused

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import dagger.hilt.android.AndroidEntryPoint

import dji.sdk.keyvalue.value.camera.CameraMode

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * Camera Settings Fragment - Display and edit camera settings.
 */
@AndroidEntryPoint
class CameraSettingsFragment : Hilt_CameraSettingsFragment() {
    /**
     * The view model is created lazily on first access and is scoped to this fragment.
     */
    internal val viewModel by viewModels<CameraViewModel>()

    /**
     * Set in onCreateView; reading it or any view field below before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentCameraSettingsBinding

    private lateinit var backButton: ImageView
    private lateinit var cameraButton: ImageView
    private lateinit var videoButton: ImageView
    private lateinit var commonButton: ImageView

    private lateinit var actionsContainer: LinearLayout
    private lateinit var titleContainer: ConstraintLayout
    private lateinit var titleView: TextView

    private lateinit var fragmentContainerView: FragmentContainerView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        binding = FragmentCameraSettingsBinding.inflate(inflater, container, false)
        cameraButton = binding.camera
        videoButton = binding.video
        commonButton = binding.common
        actionsContainer = binding.actionsContainer
        titleContainer = binding.titleContainer
        backButton = binding.backButton
        titleView = binding.title
        fragmentContainerView = binding.fragmentContainerView

        // A click changes no view here; the new screen appears when currentSetting emits and
        // reaches setFragment through the collector started in onResume.
        cameraButton.setOnClickListener {
            viewModel.navigate(DJICameraSetting.Image)
        }

        videoButton.setOnClickListener {
            viewModel.navigate(DJICameraSetting.Video)
        }

        commonButton.setOnClickListener {
            viewModel.navigate(DJICameraSetting.Common)
        }

        backButton.setOnClickListener {
            viewModel.navigateBack()
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Collection is started again on every onResume, so the screen is redrawn from the current
        // view model state each time the fragment comes back.
        lifecycleScope.launchUntilPaused(this) {
            launch {
                // combine waits until both flows have emitted once, then re-runs on a change to
                // either, so a change in the disabled list alone also rebuilds the sub-screen. The
                // terminal collect() with no action only drives the flow; setFragment runs as a
                // side effect inside the transform.
                combine(
                    viewModel.currentSetting, viewModel.disabledSettings
                ) { setting, disabledSettings ->
                    setFragment(setting, disabledSettings)
                }.collect()
            }
        }
    }

    /**
     * Every call builds a new sub-fragment and replaces the old one, so state held by a sub-screen
     * does not survive a new emission.
     */
    internal fun setFragment(integerFragment: DJICameraSetting, disabledSettings: List<DJICameraSetting?>) {
        // View configuration
        var disabledColor: Int = requireContext().getColor(R.color.uxsdk_white_10_percent)
        // Full white marks the active tab and 33 percent white the others. For example, SavePhoto
        // lights the camera button so the save screen reads as part of the photo tab, while Common
        // and every other nested setting fall to the else branch and light the third button.
        var (unselectedCameraButtonColor, unselectedVideoButtonColor, unselectedLastButtonColor) = when (integerFragment) {
            DJICameraSetting.Image, DJICameraSetting.SavePhoto -> Triple(
                requireContext().getColor(R.color.uxsdk_white),
                requireContext().getColor(R.color.uxsdk_white_33_percent),
                requireContext().getColor(R.color.uxsdk_white_33_percent)
            )

            DJICameraSetting.Video, DJICameraSetting.SaveVideo -> Triple(
                requireContext().getColor(R.color.uxsdk_white_33_percent),
                requireContext().getColor(R.color.uxsdk_white),
                requireContext().getColor(R.color.uxsdk_white_33_percent)
            )

            else -> Triple(
                requireContext().getColor(R.color.uxsdk_white_33_percent),
                requireContext().getColor(R.color.uxsdk_white_33_percent),
                requireContext().getColor(R.color.uxsdk_white)
            )
        }

        // Disabled wins over selection: if Image is both current and disabled, the camera button
        // still gets the 10 percent color.
        val cameraButtonColor = if (disabledSettings.contains(DJICameraSetting.Image)) disabledColor else unselectedCameraButtonColor
        val videoButtonColor = if (disabledSettings.contains(DJICameraSetting.Video)) disabledColor else unselectedVideoButtonColor
        val commonButtonColor = if (disabledSettings.contains(DJICameraSetting.Common)) disabledColor else unselectedLastButtonColor

        // MULTIPLY scales each icon pixel by the color, so plain white leaves the icon unchanged
        // and the lower-alpha whites dim it.
        cameraButton.setColorFilter(cameraButtonColor, PorterDuff.Mode.MULTIPLY)
        videoButton.setColorFilter(videoButtonColor, PorterDuff.Mode.MULTIPLY)
        commonButton.setColorFilter(commonButtonColor, PorterDuff.Mode.MULTIPLY)

        // The transaction goes through childFragmentManager, so the container id is looked up in
        // this fragment's own view and the sub-screen is restored together with it.
        val ft = childFragmentManager.beginTransaction()

        // The when has no else branch, so a new DJICameraSetting entry fails to compile until it
        // is given a sub-screen here.
        val fragment = when (integerFragment) {
            DJICameraSetting.Image -> ImageFragment()
            DJICameraSetting.Video -> VideoFragment()
            DJICameraSetting.SavePhoto -> SavePhotoFragment()
            DJICameraSetting.SaveVideo -> SaveVideoFragment()
            DJICameraSetting.Common -> CameraCommonFragment()
            DJICameraSetting.NightMode -> NightModeFragment()
            DJICameraSetting.Grid -> GridFragment()
            DJICameraSetting.LaserModule -> LaserModuleFragment()
            DJICameraSetting.CustomizeTimestamp -> CustomizeTimestampFragment()
            DJICameraSetting.ImageFormat -> ImageFormatFragment()
        }

        // Nested settings hide the tab buttons and show a title row with the back button; the
        // title comes from the string resource when one is set, otherwise from the setting's tag.
        if (integerFragment.nested) {
            val title = if (integerFragment.title != null) {
                requireContext().getString(integerFragment.title!!)
            } else {
                integerFragment.tag
            }
            titleView.text = title!!
            // INVISIBLE rather than GONE keeps each row's layout space while it is hidden.
            actionsContainer.visibility = View.INVISIBLE
            titleContainer.visibility = View.VISIBLE
        } else {
            titleContainer.visibility = View.INVISIBLE
            actionsContainer.visibility = View.VISIBLE
        }

        ft.setReorderingAllowed(true)
        // The setting's tag becomes the fragment tag, so the shown sub-screen can be looked up by
        // that tag.
        ft.replace(fragmentContainerView.id, fragment, integerFragment.tag)
        // commit only schedules the transaction on the main thread; the new fragment is not
        // attached when this method returns.
        ft.commit()
    }

    /**
     * Only VIDEO_NORMAL leads to the video save screen; any other camera mode opens the photo save
     * screen.
     */
    fun gotoSaveMediaFragment() {
        when (viewModel.cameraMode.value) {
            CameraMode.VIDEO_NORMAL -> viewModel.navigate(DJICameraSetting.SaveVideo)
            else -> viewModel.navigate(DJICameraSetting.SavePhoto)
        }
    }

    /**
     * Same rule as gotoSaveMediaFragment: VIDEO_NORMAL opens the video tab, and every other mode
     * opens the image tab.
     */
    fun gotoCameraSettings() {
        when (viewModel.cameraMode.value) {
            CameraMode.VIDEO_NORMAL -> viewModel.navigate(DJICameraSetting.Video)
            else -> viewModel.navigate(DJICameraSetting.Image)
        }
    }
}
