/*
 * Shows the camera image settings as three key/value rows: image ratio, image format and save
 * photo. onCreateView inflates the layout, labels the rows, sends format and save-photo taps to
 * the view model's navigate, and hides the save-photo row for camera types in
 * SdcardConstants.unsupportedDrones. onResume then keeps the ratio and format value texts in step
 * with the view model through launchUntilPaused, so the row bindings must already be set by
 * onCreateView.
 */
package ai.evtalix.aircontrol2.feature.camera_settings.view.sub_views

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.databinding.FragmentCameraImageSettingsBinding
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

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ImageFragment : Hilt_ImageFragment() {

    /**
     * by viewModels() gives a CameraViewModel scoped to this fragment.
     */
    private val viewModel: CameraViewModel by viewModels()
    /**
     * These row bindings are assigned in onCreateView; touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var imageRatio: ItemDjiKeyValueBinding
    lateinit var imageFormat: ItemDjiKeyValueBinding
    private lateinit var savePhoto: ItemDjiKeyValueBinding
    private lateinit var binding: FragmentCameraImageSettingsBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentCameraImageSettingsBinding.inflate(inflater, container, false)

         imageRatio = binding.imageRatio
         imageFormat = binding.imageFormat
         savePhoto = binding.savePhoto

        savePhoto.container.setOnClickListener { viewModel.navigate(DJICameraSetting.SavePhoto) }
        imageRatio.key.text = requireContext().getString(R.string.image_ratio)
        imageRatio.value.visibility = View.VISIBLE

        imageFormat.key.text = requireContext().getString(R.string.image_format)
        imageFormat.value.visibility = View.VISIBLE
        imageFormat.container.setOnClickListener { viewModel.navigate(DJICameraSetting.ImageFormat) }


        // cameraType is read once here, so the row is not shown or hidden again if the type
        // changes later; GONE also removes the row's space.
        if (!SdcardConstants.unsupportedDrones.contains(viewModel.cameraType.value)) {
            savePhoto.key.text = requireContext().getString(R.string.save_photo)
            savePhoto.chevron.visibility = View.VISIBLE
        } else {
            savePhoto.container.visibility = View.GONE
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        lifecycleScope.launchUntilPaused(this) {

            launch {
                // Observe imageFormat and imageRatio and display their current values

                combine(viewModel.imageFormat, viewModel.imageRatio, ::Pair).collect { pair ->
                    imageFormat.value.text = pair.first.toReadableString()
                    imageRatio.value.text = pair.second.toReadableString()
                }
            }
        }
    }
}
